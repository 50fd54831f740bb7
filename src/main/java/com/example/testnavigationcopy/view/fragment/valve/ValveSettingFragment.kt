/*
 * Reads a valve's settings from a data logger (DCU), lets the user change them, and posts the
 * result to a server. On view creation it sends command "07" and then "05", and fills the radio
 * buttons, driver dropdown, open/close fields and status buttons from SharedInfo.valveInfoModel.
 * User edits are copied back into that same shared model by getValveSettingFromUser, turned into a
 * payload by setPacketData, and sent through DcuHelper.isConnectedToDataLogger as command "08" or
 * "10". A successful send then posts a ValveSettingModel through ValveSettingViewModel. The
 * loading overlay is shown before each exchange and hidden on its failure path or once the buttons
 * are restyled.
 */
package com.example.testnavigationcopy.view.fragment.valve

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.databinding.FragmentValveSettingBinding
import com.example.testnavigationcopy.extension.hideLoadingExt
import com.example.testnavigationcopy.extension.observeOnce
import com.example.testnavigationcopy.extension.showLoadingExt
import com.example.testnavigationcopy.extension.showSuccessDialog
import com.example.testnavigationcopy.extension.showWarningDialog
import com.example.testnavigationcopy.model.datalogger.ValveSettingModel
import com.example.testnavigationcopy.repository.MySharedPref
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.utils.MyErrorHandler
import com.example.testnavigationcopy.utils.datalogger_connection.DcuHelper
import com.example.testnavigationcopy.viewmodel.others.ValveSettingViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Holds no valve state of its own: every read and write goes through SharedInfo.valveInfoModel, so
 * other screens sharing that object see the same values.
 */
class ValveSettingFragment : Fragment() {
    private lateinit var binding: FragmentValveSettingBinding
    /**
     * Becomes true only after a successful "08" send from the update button and is never reset, so
     * open/close posts made before any update show no success dialog, while those made after one
     * do.
     */
    var updateDataLoggerResult: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentValveSettingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //--> Intercept BackPressed
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back is blocked only while a packet is pending with command code "11"; with wait
                // true but code "10", for example, it still navigates away.
                if (SharedInfo.responseInformationPacket.wait && SharedInfo.responseInformationPacket.commandCode == "11"){
                    showWarningDialog(requireContext(), "لطفا تا پایان عملیات منتظر بمانید.")
                }
                else{
                    findNavController().navigate(R.id.action_valveSettingFragment_to_waterMeterListFragment)
                }
            }
        })

        binding.includedToolbarFrgValveSetting.tvPageTitleToolbar.text = getString(R.string.valve_setting)
        // Hidden again by checkValveStatusButtons once the form is filled, or by the establish
        // functions when a read fails.
        showProgressLoading()
        setDropdownMenus()
        binding.segmentedRbEnableValve.setTintColor(resources.getColor(R.color.orange))
        //-> Disable Enable Valve Radio Button and Close the Valve Setting Item Layout
        binding.rbEnableValveStatus.isChecked = false
        // These run before the enable listener is attached below, so they change the view without
        // sending any command.
        binding.groupTextInputLayout.visibility = View.GONE

        //---- Send Commands To DCU

        try {
            // The serial request starts only after the valve settings have been read, so the form
            // is filled from what the device sent; if that read fails, nothing is filled.
            MainScope().launch {
                // await suspends on the "07" Deferred; on false the "05" read is never started.
                if (!establishSessionForGetValveSetting().await()) return@launch
                // On failure the callback does nothing here;
                // establishSessionForGetWaterMeterSerial has already hidden the loading.
                establishSessionForGetWaterMeterSerial {serialResult ->
                    if (serialResult) {
                        Log.i("ValveSettingFragment", "onViewCreated-> serial = ${SharedInfo.waterMeterInfo.waterMeterSerial100}")
                        //---Fill Form
                        when (SharedInfo.valveInfoModel.valveEnable) {
                            //-- Disable valve
                            "0" -> {
                                Log.i("ValveSettingFragment", "valveEnable == 0")
                                binding.rbEnableValveStatus.isChecked = false
                                binding.rbDisableValveStatus.isChecked = true
                                binding.groupTextInputLayout.visibility = View.GONE
                            }
                            //-- Enable valve
                            "1" -> {
                                Log.i("ValveSettingFragment", "valveEnable == 1")
                                // Checking the box here fires its listener, which shows the
                                // loading and the form but sends nothing because the flag is
                                // already "1"; setEditTextValveItems then hides the loading. Any
                                // valveEnable other than "0" or "1" leaves the form hidden and
                                // unchecked.
                                binding.rbEnableValveStatus.isChecked = true
                                binding.rbDisableValveStatus.isChecked = false
                                binding.groupTextInputLayout.visibility = View.VISIBLE

                            }

                        }

                        //--- Set valveSettingModel Info in Items Value
                        setEditTextValveItems()

                    }

                }
            }


        } catch (exception: Exception) {
            hideProgressLoading()
            Log.i("ValveSettingFragment", "onViewCreated: ${exception.stackTraceToString()}")
        }

        //---- Logic
        binding.rbEnableValveStatus.setOnCheckedChangeListener { radioButton, isChecked ->
            showProgressLoading()
            // Fires for user and programmatic changes alike; the flag checks below make
            // programmatic syncs, where the flag already matches, send nothing.
            if (isChecked) {
                binding.groupTextInputLayout.visibility = View.VISIBLE
                // Example: flag "0" and the user checks the box, so the flag becomes "1" and an
                // "08" packet starting "100:1," is sent. A successful toggle only hides the
                // loading and posts nothing to the server.
                if (SharedInfo.valveInfoModel.valveEnable == "0") {
                    SharedInfo.valveInfoModel.valveEnable = "1"
                    // Before sending, this copies the current field texts into the shared model
                    // through getValveSettingFromUser.
                    establishSessionForSetValveSetting { result ->
                        if (result) {
                            hideProgressLoading()
                        } else {
                            // The device kept the old value, so the flag and the switch go back.
                            SharedInfo.valveInfoModel.valveEnable = "0"
                            binding.rbDisableValveStatus.isChecked = true
                        }
                    }
                }

            } else {
                // Unchecking with the flag at "1" sets it to "0" and sends "100:0,", since
                // setPacketData reads the box state.
                if (SharedInfo.valveInfoModel.valveEnable == "1") {
                    SharedInfo.valveInfoModel.valveEnable = "0"
                    establishSessionForSetValveSetting { result ->
                        if (result) {
                            hideProgressLoading()
                        } else {
                            SharedInfo.valveInfoModel.valveEnable = "1"
                            // The switch's listener shows the loading again and, with the flag
                            // back at "1", sends nothing, so the loading is hidden here.
                            binding.rbEnableValveStatus.isChecked = true
                            hideProgressLoading()
                        }

                    }
                }
                // Runs at once, before the launched send finishes, so the loading is hidden and
                // the status dialog appears while the packet is still in flight.
                checkValveStatusButtons()
                // Hidden regardless of the result; after a failure the box is rechecked and its
                // listener shows the form again.
                binding.groupTextInputLayout.visibility = View.GONE
            }
        }

        // Sends the form's values as command "08"; only on success is the flag set and the server
        // post made, and on failure the helper has already hidden the loading.
        binding.btnUpdateValveSetting.setOnClickListener {
            showProgressLoading()
            try {
                // The callback runs on lifecycleScope after the send; getValveSettingFromUser
                // returns true in every path, so this never returns early.
                establishSessionForSetValveSetting { result ->
                    if (result) {
                        Log.i("ValveSettingFragment", "btnUpdateValveSetting: Set Valve Setting Successful")
                        updateDataLoggerResult = true
                        sendValveSettingToServer()
                    }
                }
            } catch (exception: Exception) {
                Log.i("ValveSettingFragment", "onViewCreated: ${exception.stackTraceToString()}")
                hideProgressLoading()
            }
        }

        binding.btnOpenValve.setOnClickListener {
            showProgressLoading()
            // The dialog handle is kept so it can be dismissed on success; on failure it stays
            // open and only the loading is hidden by the helper.
            val warningDialog = showWarningDialog(requireContext(), "در حال باز کردن شیر... \nلطفا تا پایان عملیات منتظر بمانید.")
            // The open and close buttons send the toggle packet chosen from the current
            // valveStatus. When the status is "0" both buttons are enabled, so there the pressed
            // button decides: open sends "1," and close sends "2,".
            establishSessionForChangeValveStatus(closeValve = false) { result ->
                if (result) {
                    warningDialog.dismiss()
                    hideProgressLoading()
                    // The new status is set locally after the device accepted the packet, not read
                    // back from it.
                    SharedInfo.valveInfoModel.valveStatus = "1"
                    // Restyles the buttons, hides the loading and shows a status dialog before the
                    // server post starts.
                    checkValveStatusButtons()
                    sendValveSettingToServer()
                }
            }
        }

        binding.btnCloseValve.setOnClickListener {
            showProgressLoading()
            val warningDialog = showWarningDialog(requireContext(), "در حال بستن شیر... \nلطفا تا پایان عملیات منتظر بمانید.")
            // closeValve only changes the packet when valveStatus is "0"; for "1" or "2" the
            // packet is fixed by the status.
            establishSessionForChangeValveStatus(closeValve = true) { result ->
                if (result) {
                    warningDialog.dismiss()
                    hideProgressLoading()
                    SharedInfo.valveInfoModel.valveStatus = "2"
                    checkValveStatusButtons()
                    sendValveSettingToServer()
                }
            }
        }

        // Same destination as the back handler, but without its pending-packet check.
        binding.ivBackToLastPage.setOnClickListener {
            findNavController().navigate(R.id.action_valveSettingFragment_to_waterMeterListFragment)
        }
    }

    /**
     * Returns a Deferred so onViewCreated can wait for it; command "07" carries an empty payload.
     * On success the loading is left showing for the serial read that follows.
     */
    private fun establishSessionForGetValveSetting() =
        lifecycleScope.async {
            val packetData = setPacketData("getValveSetting")
            val socketStatus = DcuHelper.isConnectedToDataLogger(
                this@ValveSettingFragment.requireContext(),
                lifecycleScope,
                "07",
                packetData,
                DcuHelper.GET_VALVE_SETTING_DELAY
            )
            if (socketStatus) {
                //-- Connected Successfully
                Log.i("ValveSettingFragment", "Connect to DCU successful (07)")
            } else {
                //-- Connected Unsuccessfully
                Log.i("ValveSettingFragment", "Can not connect to DCU (07)")
                hideProgressLoading()
            }
            socketStatus
        }

    /**
     * Copies the form into the shared model first, so the payload and any later server post carry
     * the edited values. Failure hides the loading before callback(false), so callers only roll
     * back state.
     */
    private fun establishSessionForSetValveSetting(callback: (Boolean) -> Unit) {
        if (!getValveSettingFromUser()) {
            return
        }
        lifecycleScope.launch {
            val packetData = setPacketData("setValveSetting")
            val socketStatus = DcuHelper.isConnectedToDataLogger(
                this@ValveSettingFragment.requireContext(),
                lifecycleScope,
                "08",
                packetData,
                DcuHelper.SET_VALVE_SETTING_DELAY
            )
            if (socketStatus) {
                //-- Connected Successfully
                Log.i("ValveSettingFragment", "Connect to DCU successful (08)")
                callback(true)
            } else {
                //-- Connected Unsuccessfully
                Log.i("ValveSettingFragment", "Can not connect to DCU (08)")
                hideProgressLoading()
                callback(false)
            }
        }
    }

    /**
     * Unlike the set variant, this hides the loading itself when the form check fails. The
     * callback runs before the log line, so a callback that throws skips the log.
     */
    private fun establishSessionForChangeValveStatus(closeValve: Boolean, callback: (Boolean) -> Unit) {
        if (!getValveSettingFromUser()) {
            hideProgressLoading()
            return
        }

        lifecycleScope.launch {
            // The log label says serial, but it prints the toggle payload, e.g. "1," or "2,".
            val packetData = setPacketData("changeValveStatus", closeValve)
            Log.i("ValveSettingFragment", "packetDataGetSerial= $packetData")
            val socketStatus = DcuHelper.isConnectedToDataLogger(
                this@ValveSettingFragment.requireContext(),
                lifecycleScope,
                "10",
                packetData,
                DcuHelper.CHANGE_VALVE_SETTING_DELAY
            )
            if (socketStatus) {
                //-- Connected Successfully
                callback(true)
                Log.i("ValveSettingFragment", "connect to dcu successful (10)")

            } else {
                //-- Connected Unsuccessfully
                Log.i("ValveSettingFragment", "Can not to connect to dcu (10)")
                hideProgressLoading()
                callback(false)

            }
        }
    }

    /**
     * Command "05" with payload "100:0,"; the callback runs before the loading is hidden, so on
     * failure the caller sees the overlay still up.
     */
    private fun establishSessionForGetWaterMeterSerial(callback: (Boolean) -> Unit) {
        lifecycleScope.launch {
            val packetData = setPacketData("getWaterMeterSerial")
            val socketStatus = DcuHelper.isConnectedToDataLogger(
                this@ValveSettingFragment.requireContext(),
                lifecycleScope,
                "05",
                packetData,
                DcuHelper.GET_WATER_METER_SETTING_DELAY
            )
            if (socketStatus) {
                //-- Connected Successfully
                Log.i("ValveSettingFragment", "Connect to DCU successful (05)")
                callback(true)
            } else {
                //-- Connected Unsuccessfully
                Log.i("ValveSettingFragment", "Can not connect to DCU (05)")
                callback(false)
                hideProgressLoading()
            }
        }
    }

    /**
     * Builds the payload for one operation; "getValveSetting" and any unknown name give "".
     * Example: enabled, driver "1", open "30", close "40" gives "100:1,101:1,108:30,112:40,". It
     * reads the radio button, not valveEnable, so the two must agree.
     */
    private fun setPacketData(operation: String, closeValve: Boolean = false): String {
        var packetData = ""
        when (operation) {
            "getValveSetting" -> packetData = ""
            "setValveSetting" -> {
                if (binding.rbEnableValveStatus.isChecked) {
                    packetData += "100:1,"
                    packetData +=
                        "101:${SharedInfo.valveInfoModel.valveDriverType},108:${SharedInfo.valveInfoModel.valveOpenEnable},112:${SharedInfo.valveInfoModel.valveCloseEnable},"
                } else {
                    packetData += "100:0,"
                }
            }
            "getWaterMeterSerial" -> packetData = "100:0,"
            "changeValveStatus" -> {
                // When the valve is disabled, or valveStatus is not "0", "1" or "2", the packet is
                // empty. For example, status "2" (closed) gives "1,", and status "0" (half open)
                // gives "2," for the close button.
                if (binding.rbEnableValveStatus.isChecked) {
                    when (SharedInfo.valveInfoModel.valveStatus) {
                        "0" -> packetData = if (closeValve) "2," else "1,"
                        "1" -> packetData = "2,"
                        "2" -> packetData = "1,"
                    }
                } else {
                    packetData = ""
                }
            }
        }
        return packetData
    }

    /**
     * The driver field is set without filtering, so the dropdown does not open over the form.
     * valveDriverType holds "1" or "2" rather than a label, so the field shows that code's name.
     */
    private fun setEditTextValveItems() {
        binding.atvDriverValveType.setText(when (SharedInfo.valveInfoModel.valveDriverType) {
            "1" -> getString(R.string.valve_drive_DRV8838)
            "2" -> getString(R.string.valve_drive_HT7K1201)
            else -> SharedInfo.valveInfoModel.valveDriverType
        }, false)
        binding.titValveOpenEnable.setText(SharedInfo.valveInfoModel.valveOpenEnable)
        binding.titValveCloseEnable.setText(SharedInfo.valveInfoModel.valveCloseEnable)
        // This call ends the initial load: it hides the loading and shows the status dialog.
        checkValveStatusButtons()
    }

    /**
     * Always hides the loading and always shows a dialog; a status outside "0", "1" and "2" leaves
     * the buttons and label as they were and the dialog gets no message text.
     */
    private fun checkValveStatusButtons() {
        hideProgressLoading()
        var message = ""
        when (SharedInfo.valveInfoModel.valveStatus) {
            "0" -> {
                //-- Half open

                //-- Buttons State
                binding.btnOpenValve.isEnabled = true
                // The half-open case changes no text size or color, so those keep whatever a
                // previous open or closed state set.
                binding.btnCloseValve.isEnabled = true

                //-- ValveStatus
                binding.tvValveStatus.text = "نیمه باز"

                //-- Buttons background
                binding.btnCloseValve.background = ContextCompat.getDrawable(requireContext(), R.drawable.my_button_fill_blue_dark_1)
                binding.btnOpenValve.background = ContextCompat.getDrawable(requireContext(), R.drawable.my_button_fill_blue_dark_1)

                message = "شیر در وضعیت نیمه باز قرار دارد"
            }
            "1" -> {
                //-- Open

                //-- Buttons State
                binding.btnOpenValve.isEnabled = false

                //-- Buttons Text Size
                binding.btnOpenValve.textSize = 14F

                //-- Buttons Color
                binding.btnOpenValve.setTextColor(ContextCompat.getColor(requireContext(), R.color.grayText))

                //-- Buttons background
                binding.btnOpenValve.background = ContextCompat.getDrawable(requireContext(), R.drawable.my_button_hole_blue_light_1)

                //-- Buttons State
                binding.btnCloseValve.isEnabled = true

                //-- Buttons Text Size
                binding.btnCloseValve.textSize = 18F

                //-- Buttons Color
                binding.btnCloseValve.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                //-- Buttons background
                binding.btnCloseValve.background = ContextCompat.getDrawable(requireContext(), R.drawable.my_button_fill_blue_dark_1)

                //-- ValveStatus
                binding.tvValveStatus.text = "باز"

                // Open disables only the open button, making the close button the one action; the
                // closed case below mirrors this.
                message = "شیر در وضعیت باز قرار دارد"
            }
            "2" -> {
                //-- Closed

                //-- Buttons State
                binding.btnOpenValve.isEnabled = true
                //-- Buttons Text Size
                binding.btnOpenValve.textSize = 18F
                //-- Buttons Color
                binding.btnOpenValve.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                //-- Buttons background
                binding.btnOpenValve.background = ContextCompat.getDrawable(requireContext(), R.drawable.my_button_fill_blue_dark_1)
                //-- Buttons State
                binding.btnCloseValve.isEnabled = false
                //-- Buttons Text Size
                binding.btnCloseValve.textSize = 14F
                //-- Buttons Color
                binding.btnCloseValve.setTextColor(ContextCompat.getColor(requireContext(), R.color.grayText))
                //-- Buttons background
                binding.btnCloseValve.background = ContextCompat.getDrawable(requireContext(), R.drawable.my_button_hole_blue_light_1)
                //-- ValveStatus
                binding.tvValveStatus.text = "بسته"

                message = "شیر در وضعیت بسته قرار دارد"
            }
        }
        // Every call shows a new dialog, so each toggle and each initial fill adds one.
        showWarningDialog(requireContext(), message)

    }

    /**
     * Maps the driver label back to "1" or "2"; any other text, including a raw code shown by
     * setEditTextValveItems, keeps the previous driver type. Empty open or close fields also keep
     * their previous values, so clearing a field never sends an empty value.
     */
    private fun getValveSettingFromUser(): Boolean {
        //-- Get Content of editText
        val valveDriverType = binding.atvDriverValveType.text.toString()
        val valveOpenEnable = binding.titValveOpenEnable.text.toString()
        val valveCloseEnable = binding.titValveCloseEnable.text.toString()

        if (valveDriverType == resources.getString(R.string.valve_drive_DRV8838) && valveDriverType != "") {
            SharedInfo.valveInfoModel.valveDriverType = "1"
        } else if (valveDriverType == resources.getString(R.string.valve_drive_HT7K1201) && valveDriverType != ""){
            SharedInfo.valveInfoModel.valveDriverType = "2"
        }

        if (valveOpenEnable != ""){
            SharedInfo.valveInfoModel.valveOpenEnable = valveOpenEnable
        }

        if (valveCloseEnable != ""){
            SharedInfo.valveInfoModel.valveCloseEnable = valveCloseEnable
        }


        return true
    }

    /**
     * The dropdown lists R.array.choose_valve_driver, but getValveSettingFromUser recognizes only
     * the two driver string resources, so any other entry keeps the old code.
     */
    private fun setDropdownMenus() {
        //-- Get array of valve driver items
        val valveDriverTypeArray = resources.getStringArray(R.array.choose_valve_driver)

        //-- Create array list adapter for valve driver items
        val valveDriverTypeArrayAdapter =
            ArrayAdapter(requireContext(), R.layout.dropdown_item, valveDriverTypeArray)

        //-- Set array adapter for valve driver items for autoComplete text view
        binding.atvDriverValveType.setAdapter(valveDriverTypeArrayAdapter)
    }

    /**
     * Takes a snapshot of the shared model after a device send, so the server receives what was
     * just written, including locally set valveStatus.
     */
    private fun sendValveSettingToServer() {
        val token = MySharedPref.getToken(requireContext())
        val serial = SharedInfo.dataloggerInfo.serial
        val waterMeterSerial = SharedInfo.waterMeterInfo.waterMeterSerial100
        val valveDriverType = SharedInfo.valveInfoModel.valveDriverType
        val valveOpenEnable = SharedInfo.valveInfoModel.valveOpenEnable
        val valveCloseEnable = SharedInfo.valveInfoModel.valveCloseEnable
        val valveEnable = SharedInfo.valveInfoModel.valveEnable
        val valveStatus = SharedInfo.valveInfoModel.valveStatus

        val valveSettingModel = ValveSettingModel(
            valveCloseEnable,
            serial,
            valveDriverType,
            valveEnable,
            valveOpenEnable,
            valveStatus,
            waterMeterSerial,
        )
        // ViewModelProvider(this) returns the same fragment-scoped ViewModel on every call, so
        // repeated posts share its LiveData.
        val valveSettingViewModel = ViewModelProvider(this)[ValveSettingViewModel::class.java]
        val setValveSettingResponse = valveSettingViewModel.getSetValveSettingResponse(token, valveSettingModel)

        // Observed once with the activity as owner; error 0 alone is not enough,
        // updateDataLoggerResult must also be true for the loading to be hidden here and the
        // success dialog shown.
        setValveSettingResponse.observeOnce(requireActivity()) {
            Log.i("ValveSettingFragment", "Observer-> error= ${it.error}")
            MainScope().launch {
                if (it.error == 0 && updateDataLoggerResult) {
                    hideProgressLoading()

                    showSuccessDialog(requireContext(), requireContext().getString(R.string.operation_was_successful))
                }
            }
        }
        // Observed with the view's lifecycle; any reported error goes to MyErrorHandler and the
        // loading is hidden.
        valveSettingViewModel.responseErrorModel.observeOnce(viewLifecycleOwner){response->
            MyErrorHandler.handleError(this.requireContext(),response)
            hideProgressLoading()
            Log.i("ValveSettingFragment", "Error in Server Response.")
        }

    }

    private fun showProgressLoading() {
        showLoadingExt(
            binding.contentLayoutValveSetting,
            binding.progressBarValveSetting,
            binding.layoutOverlayValveSetting
        )
    }

    /**
     * Public, unlike showProgressLoading, and called from every failure path; it touches binding,
     * so it relies on onCreateView having run.
     */
    fun hideProgressLoading() {
        hideLoadingExt(
            binding.contentLayoutValveSetting,
            binding.progressBarValveSetting,
            binding.layoutOverlayValveSetting
        )
    }

}
