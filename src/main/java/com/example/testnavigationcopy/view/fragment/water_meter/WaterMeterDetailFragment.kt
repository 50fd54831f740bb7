/*
 * Adds a water meter to a data logger or edits one already there, depending on the mode and type
 * flags in ConstVariables, which choose between a digital and a mechanic M-Bus layout. User input
 * is checked by the validation methods and copied into SharedInfo.waterMeterInfo.
 * setPacketDataForSendToDataLogger then turns it into a packet string, which goes out through a
 * DcuHelper session, and a view model upserts the same meter on the server. SharedInfo is the
 * state every step reads and writes, and LiveData flags report when a server upsert succeeds.
 * newWaterMeterSerial must be set before any add packet or add model is built, and
 * errorResponseModel holds a value only after a successful upsert.
 */
package com.example.testnavigationcopy.view.fragment.water_meter

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.databinding.FragmentWaterMeterDetailBinding
import com.example.testnavigationcopy.extension.hideLoadingExt
import com.example.testnavigationcopy.extension.myShowDialog
import com.example.testnavigationcopy.extension.observeOnce
import com.example.testnavigationcopy.extension.persianDigitsToEnglish
import com.example.testnavigationcopy.extension.setDropdownMenu
import com.example.testnavigationcopy.extension.showErrorDialog
import com.example.testnavigationcopy.extension.showLoadingExt
import com.example.testnavigationcopy.extension.showSuccessDialog
import com.example.testnavigationcopy.model.api.response_model.ErrorResponseModel
import com.example.testnavigationcopy.model.api.water_meter.WaterMeterDigitalUpsertModel
import com.example.testnavigationcopy.model.api.water_meter.WaterMeterMechanicMBusUpsertModel
import com.example.testnavigationcopy.repository.ConstVariables
import com.example.testnavigationcopy.repository.DialogCallBack
import com.example.testnavigationcopy.repository.MySharedPref
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.utils.MyErrorHandler
import com.example.testnavigationcopy.utils.datalogger_connection.DcuHelper
import com.example.testnavigationcopy.viewmodel.water_meter.WaterMeterDigitalUpsertViewModel
import com.example.testnavigationcopy.viewmodel.water_meter.WaterMeterMechanicMBusUpsertViewModel
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class WaterMeterDetailFragment : Fragment() {

    /**
     * View binding inflated in onCreateView. Every method here reaches the views through it, so
     * none of them may run before onCreateView.
     */
    private lateinit var binding: FragmentWaterMeterDetailBinding
    /**
     * Last successful server response. It is set only in the upsert success observers and read for
     * its first message by the success dialogs, so those dialogs must follow a successful upsert
     * or the lateinit read throws.
     */
    private lateinit var errorResponseModel: ErrorResponseModel
    /**
     * Serial typed for a meter being added. The add button listener assigns it after validation,
     * and it is read by the add packet, the add upsert model and getWaterMeterInfoFromDcuAndShow,
     * so those must run after that assignment.
     */
    internal lateinit var newWaterMeterSerial: String
    /**
     * Completion flag for a digital server upsert. Each upsert replaces it with a new instance, so
     * observers must attach after upsertWaterMeterDigitalToServer has returned.
     */
    private lateinit var isWaterMeterDigitalUpsertToServer: MutableLiveData<Boolean>
    /**
     * Completion flag for a mechanic M-Bus server upsert, replaced on each upsert in the same way
     * as the digital one.
     */
    private lateinit var isWaterMeterMechanicMBusUpsertToServer: MutableLiveData<Boolean>
    /**
     * Digital update body. createDigitalWaterMeterUpsertModelForServer fills it and
     * prepareForSendWaterMeterInfoToServer sends it; the add path builds a separate, smaller model
     * instead.
     */
    private var waterMeterDigitalUpsertModel = WaterMeterDigitalUpsertModel()
    /**
     * Mechanic M-Bus update body, filled by createMechanicMBusWaterMeterUpsertModelForServer and
     * sent by prepareForSendWaterMeterInfoToServer.
     */
    internal val waterMeterMechanicMBusUpsertModel = WaterMeterMechanicMBusUpsertModel()


    /**
     * Keys that choose a page mode or a packet kind in the when and if branches below. Their text
     * is only compared; it never goes into a packet.
     */
    companion object {
        private const val ADD_WATER_METER_MODE = "addWaterMeterMode"
        private const val UPDATE_WATER_METER_MODE = "updateWaterMeterMode"
        private const val DELETE_WATER_METER_PACKET = "deleteWaterMeterPacket"
        private const val ADD_WATER_METER_PACKET = "addWaterMeterPacket"
        private const val UPDATE_WATER_METER_PACKET = "createWaterMeterPacket"
        private const val GET_ALL_WATER_METERS_PACKET = "getAllWaterMeterPacket"
        private const val GET_WATER_METER_INFO_PACKET = "getWaterMeterDataPacket"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the returned root becomes the fragment's
        // view.
        binding = FragmentWaterMeterDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fresh flags for this view. Each server upsert replaces them again with its own instance.
        isWaterMeterDigitalUpsertToServer = MutableLiveData()
        isWaterMeterMechanicMBusUpsertToServer = MutableLiveData()

        // Fills the frozen threshold input with the choices from an array resource. Because the
        // value comes from that list, validation only checks that the input is not empty.
        setDropdownMenu(requireActivity(), R.id.tie_frozen_threshold, R.array.frozenThreshold)
        // Raises the edit icon in z-order so it is drawn above any sibling that overlaps it.
        binding.ivEditWaterMeterEdit.bringToFront()
        // Type setup runs before mode setup: it sets the type label, the type-specific visibility
        // and SharedInfo meterType101 before update mode starts its background read.
        firstSetupUiBasedOnWaterMeterType()
        secondSetupUiBasedOnEnterToPageMode()

        binding.ivBackToLastPageFrgWmEdit.setOnClickListener {
            findNavController().popBackStack()
        }

        // Loading is shown and the button disabled before validation, so a second tap cannot start
        // another add while this one runs. Both are undone when validation fails.
        binding.btnAddMeter.setOnClickListener {
            showProgressLoading()
            binding.btnAddMeter.isEnabled = false

            if (!isValidFields(ADD_WATER_METER_PACKET)) {
                binding.btnAddMeter.isEnabled = true
                hideProgressLoading()
                return@setOnClickListener
            } else {
                // Stored trimmed, while the duplicate and range checks in isValidFields ran on the
                // text as typed.
                newWaterMeterSerial = binding.tieWaterMeterSerial.text.toString().trim()
            }

            // The add steps run in the fragment's lifecycleScope, whose default dispatcher is the
            // main thread.
            lifecycleScope.launch {
                addNewWaterMeterFlow(this@WaterMeterDetailFragment)
            }
        }

        binding.btnUpdateWaterMeter.setOnClickListener {
            // Shows loading and locks the inputs and both buttons before validation. If validation
            // fails, only the update button is enabled again.
            initUiFieldWhenBtnUpdateWaterMeterClick()

            if (!isValidFields(UPDATE_WATER_METER_PACKET)) {
                hideProgressLoading()
                binding.btnUpdateWaterMeter.isEnabled = true
                return@setOnClickListener
            }

            // The update steps run in the fragment's lifecycleScope with the current binding
            // passed in.
            lifecycleScope.launch {
                updateWaterMeterFlow(this@WaterMeterDetailFragment, binding)
            }
        }

        binding.ivEditWaterMeterEdit.setOnClickListener {
            // The serial becomes editable only in update mode; in add mode a tap does nothing.
            // requestFocus puts the cursor into the serial input.
            if (ConstVariables.waterMeterOperation.UPDATE_WATER_METER) {
                binding.tilWaterMeterSerial.isEnabled = true
                binding.tilWaterMeterSerial.isFocusable = true

                binding.tieWaterMeterSerial.isEnabled = true
                binding.tieWaterMeterSerial.isFocusableInTouchMode = true
                binding.tieWaterMeterSerial.requestFocus()
            }
        }

    }

    /**
     * Runs on IO. For a mechanic M-Bus meter it writes default settings for the given serial and
     * index into SharedInfo, sends them as an update packet and returns whether that session
     * succeeded. For any other type it sends nothing and returns true.
     */
    internal suspend fun temporarySetDefaultFor17Shahrivar(newWaterMeterSerial: String, index: Int): Boolean {
        return withContext(Dispatchers.IO) {
            //this method execute when new water meter type added is Mechanic
            if (ConstVariables.waterMeterType.MECHANIC_M_BUS_48) {
                // The defaults must be in SharedInfo before the packet builder reads them in the
                // next call.
                defineDefaultValuesForMechanicMBusWaterMeter(newWaterMeterSerial, index)
                return@withContext prepareForSendWaterMeterInfoToDcu()
            }
            return@withContext true
        }
    }

    /**
     * Writes a fixed set of mechanic M-Bus settings as strings, the form the packet builder
     * interpolates. primaryUsage111 is not touched, so the packet carries whatever it already
     * held. batteryLifeThreshold113 "340" uses the ×100 scale applied to the battery input, so it
     * matches 3.40 typed by a user.
     */
    private fun defineDefaultValuesForMechanicMBusWaterMeter(newWaterMeterSerial: String, index: Int) {
        SharedInfo.waterMeterInfo.apply {
            // The index is stored as text, so 5 becomes "5", the form meter_index has everywhere
            // else.
            meter_index = "$index"
            waterMeterSerial100 = newWaterMeterSerial

            frozenThreshold102 = "300"
            burstFlowThreshold104 = "400"
            meterStartFlowInMechanicMBus105 = "7"
            leakBurstDetectionTotalPeriod106 = "36"
            leakBurstContinuousDetectionTimeThresholdInMechanic107 = "18"
            displacementThreshold108 = "1"
            reverseFlowThreshold109 = "5"

            pulseCounterRatio110 = "1"
            usageSaveThreshold112 = "50"
            batteryLifeThreshold113 = "340"
            leakBurstDiscontinuousDetectionTimeThreshold114 = "30"
            burstFlowHysteresis115 = "90"
        }
    }

    /**
     * Builds an update packet from the current SharedInfo settings and sends it with operation
     * "06", using the settings delay as the session limit. Loading is hidden only on failure; on
     * success it stays up for the server step that normally follows.
     */
    internal suspend fun prepareForSendWaterMeterInfoToDcu(): Boolean {
        val packetData = setPacketDataForSendToDataLogger(UPDATE_WATER_METER_PACKET)
        Log.i("WaterMeterDetailFragment", "packet Data 2: $packetData")

        val isConnectedToDcu = establishedSession(
            dataLoggerOperation = "06",
            packetData = packetData,
            maxActiveSessionTimeInMilliSecond = DcuHelper.SET_WATER_METER_SETTING_DELAY
        )

        if (!isConnectedToDcu) {
            Log.i("WaterMeterDetailFragment", "Can not connect to DataLogger!")
            hideProgressLoading()
        }
        return isConnectedToDcu
    }

    /**
     * Sends the model that the matching createXForServer method prepared, choosing by the type
     * flags. Loading ends and the dialog appears only when the flag turns true. When the server
     * reports an error, the upsert's error observer hides loading instead. If neither type flag is
     * set, nothing is sent.
     */
    internal fun prepareForSendWaterMeterInfoToServer() {
        when {
            ConstVariables.waterMeterType.DIGITAL_16 -> {
                upsertWaterMeterDigitalToServer(waterMeterDigitalUpsertModel)
                // Attached after the upsert call, because that call replaced the flag with a new
                // instance. An observer attached before it would be watching the old flag, which
                // no longer receives results.
                isWaterMeterDigitalUpsertToServer.observeOnce(viewLifecycleOwner) { isUpsertCompleted ->
                    if (isUpsertCompleted) {
                        hideProgressLoading()
                        showDialogWhenWaterMeterUpsert()
                        Log.i("WaterMeterDetailFragment", "update Digital water meter in server completed.")
                    }
                }
            }

            ConstVariables.waterMeterType.MECHANIC_M_BUS_48 -> {
                upsertWaterMeterMechanicMBusToServer(waterMeterMechanicMBusUpsertModel)
                isWaterMeterMechanicMBusUpsertToServer.observeOnce(viewLifecycleOwner) { isUpsertCompleted ->
                    if (isUpsertCompleted) {
                        hideProgressLoading()
                        showDialogWhenWaterMeterUpsert()
                    }
                }
            }
        }
    }

    /**
     * Runs the DcuHelper exchange on IO with the fragment's context and lifecycleScope, and
     * returns its Boolean. The callers here treat true as the packet having been exchanged.
     * requireContext needs the fragment to be attached while this runs.
     */
    private suspend fun establishedSession(
        dataLoggerOperation: String,
        packetData: String,
        maxActiveSessionTimeInMilliSecond: Int
    ): Boolean {
        return withContext(Dispatchers.IO) {
            val isConnected = DcuHelper.isConnectedToDataLogger(
                requireContext(),
                lifecycleScope,
                dataLoggerOperation,
                packetData,
                maxActiveSessionTimeInMilliSecond
            )

            Log.i("WaterMeterDetailFragment", "packetData= $packetData")
            isConnected
        }
    }

    /**
     * Shows loading and locks serial, type and both buttons so the values cannot change while an
     * update is in flight. Setting END_ICON_NONE removes the type input's end icon.
     */
    private fun initUiFieldWhenBtnUpdateWaterMeterClick() {
        showProgressLoading()

        binding.apply {
            btnUpdateWaterMeter.isEnabled = false
            btnAddMeter.isEnabled = false

            tieWaterMeterSerial.isFocusable = false
            tieWaterMeterSerial.isEnabled = false

            tieWaterMeterType.isFocusable = false
            tieWaterMeterType.isEnabled = false
            tilWaterMeterType.endIconMode = END_ICON_NONE
        }
    }

    /**
     * Sets the type label, the type-specific input visibility and meterType101 ("16" or "48"). The
     * digital flag is checked first, so it wins if both flags are set; with neither flag nothing
     * changes.
     */
    private fun firstSetupUiBasedOnWaterMeterType() {
        when {
            ConstVariables.waterMeterType.DIGITAL_16 -> {
                binding.tieWaterMeterType.setText("دیجیتال")
                binding.tilOpticalProbLimit.visibility = View.VISIBLE

                binding.tiePulseCounterRatio.visibility = View.GONE
                binding.tiePrimaryUsage.visibility = View.GONE
                binding.tieUsageSaveThreshold.visibility = View.GONE
                SharedInfo.waterMeterInfo.meterType101 = "16"
            }

            ConstVariables.waterMeterType.MECHANIC_M_BUS_48 -> {
                binding.tieWaterMeterType.setText("مکانیکی M_BUS")
                binding.tilOpticalProbLimit.visibility = View.GONE

                binding.tiePulseCounterRatio.visibility = View.VISIBLE
                binding.tiePrimaryUsage.visibility = View.VISIBLE
                binding.tieUsageSaveThreshold.visibility = View.VISIBLE
                SharedInfo.waterMeterInfo.meterType101 = "48"
            }
        }
    }

    /**
     * Update mode blocks on secondSetupUiNoOp, which does nothing, before starting the background
     * read. The edit fields are shown on Main only when the read succeeded.
     */
    private fun secondSetupUiBasedOnEnterToPageMode() {
        when {
            ConstVariables.waterMeterOperation.ADD_WATER_METER -> {
                // Add mode needs no data logger read; it only arranges the views.
                initUiFiledInFirstLoad(binding, ADD_WATER_METER_MODE)
            }

            ConstVariables.waterMeterOperation.UPDATE_WATER_METER -> {
                initUiFiledInFirstLoad(binding, UPDATE_WATER_METER_MODE)
                runBlocking {
                    secondSetupUiNoOp()
                }

                // The read runs on IO because it waits for the data logger session; anything that
                // touches views is moved back to Main.
                lifecycleScope.launch(Dispatchers.IO) {
                    val waterMeterInfoFetched = getWaterMeterInfoFromDataLoggerForInitUiField()
                    if (waterMeterInfoFetched) {
                        launch(Dispatchers.Main) {
                            showEditFieldsOnMain(this@WaterMeterDetailFragment)
                        }
                    } else {
                        // On a failed read nothing is shown, and the read has already hidden
                        // loading.
                        return@launch
                    }
                }
            }
        }
    }

    /**
     * Arranges the page for one mode; any other status string leaves the views as they are. Add
     * mode hides the settings group, so only serial and type show. Update mode starts loading,
     * which getWaterMeterInfoFromDataLoggerForInitUiField hides when the read ends, and keeps
     * serial and type locked until the edit icon is tapped.
     */
    private fun initUiFiledInFirstLoad(binding: FragmentWaterMeterDetailBinding, status: String) {
        if (status == ADD_WATER_METER_MODE) {
            binding.includedToolbarFrgWaterMeterDetailDigital.tvPageTitleToolbar.text =
                getString(R.string.add_water_meter)

            binding.btnAddMeter.visibility = View.VISIBLE
            binding.groupTextInputLayoutWaterMeterDetail.visibility = View.GONE
            binding.btnUpdateWaterMeter.visibility = View.GONE

            binding.tilWaterMeterType.endIconMode = END_ICON_NONE
            binding.ivEditWaterMeterEdit.visibility = View.GONE

        } else if (status == UPDATE_WATER_METER_MODE) {
            binding.includedToolbarFrgWaterMeterDetailDigital.tvPageTitleToolbar.text =
                getString(R.string.edit_water_meter)
            showProgressLoading()

            binding.btnAddMeter.visibility = View.GONE
            binding.btnUpdateWaterMeter.visibility = View.VISIBLE
            binding.btnUpdateWaterMeter.isEnabled = true

            binding.tieWaterMeterSerial.isFocusable = false
            binding.tieWaterMeterSerial.isEnabled = false
            binding.tilWaterMeterSerial.isEnabled = false

            binding.tieWaterMeterType.isFocusable = false
            binding.tieWaterMeterType.isEnabled = false
            binding.tilWaterMeterType.isEnabled = false
            binding.tilWaterMeterType.endIconMode = END_ICON_NONE
            binding.ivEditWaterMeterEdit.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the minimal add model: data logger serial, new meter serial, meter_index and type,
     * with no settings. It returns null when neither type flag is set, and
     * addNewWaterMeterToServer then sends nothing. The strings are parsed with toLong and toInt,
     * so meter_index must already hold a number such as "3".
     */
    private fun prepareWaterMeterUpsertModel(): Any? {
        if (ConstVariables.waterMeterType.DIGITAL_16) {
            return WaterMeterDigitalUpsertModel().apply {
                // The data logger serial comes from dataloggerInfo here, while the update models
                // take it from waterMeterInfo.data_logger_id.
                dataLoggerSerial = SharedInfo.dataloggerInfo.serial.toLong()
                waterMeterSerial = newWaterMeterSerial.toLong()
                waterMeterIndex = SharedInfo.waterMeterInfo.meter_index.toInt()
                waterMeterType = 16
            }
        } else if (ConstVariables.waterMeterType.MECHANIC_M_BUS_48) {
            return WaterMeterMechanicMBusUpsertModel().apply {
                dataLoggerSerial = SharedInfo.dataloggerInfo.serial.toLong()
                waterMeterSerial = newWaterMeterSerial.toLong()
                waterMeterIndex = SharedInfo.waterMeterInfo.meter_index.toInt()
                waterMeterType = 48
            }
        }
        return null
    }

    /**
     * Called after a server add. It reads the new meter's settings back from the data logger with
     * operation "05", then switches the page to its edit layout. Loading is hidden and
     * waterMeterSerial100 is set to the new serial whether or not the session worked; on failure
     * the method stops right after that.
     */
    internal fun getWaterMeterInfoFromDcuAndShow() {
        Log.i("WaterMeterDetailFragment", "Water meter upsert(added) to server successfully.")
        lifecycleScope.launch {
            val packetData = setPacketDataForSendToDataLogger(GET_WATER_METER_INFO_PACKET)
            val isConnectedToDcu = establishedSession(
                dataLoggerOperation = "05",
                packetData = packetData,
                maxActiveSessionTimeInMilliSecond = DcuHelper.GET_WATER_METER_SETTING_DELAY
            )
            SharedInfo.waterMeterInfo.waterMeterSerial100 = newWaterMeterSerial
            hideProgressLoading()

            if (!isConnectedToDcu) {
                Log.i("WaterMeterDetailFragment", "Can not connect dataLogger(in Get water meter info)")
                return@launch
            }

            Log.i("WaterMeterDetailFragment", "Get water meter info from Dcu completed.")
            // The inputs are filled from SharedInfo before the layout changes below.
            setUIFieldsValues()

            binding.includedToolbarFrgWaterMeterDetailDigital.tvPageTitleToolbar.text =
                getString(R.string.edit_water_meter)

            binding.btnAddMeter.isEnabled = false
            binding.tilWaterMeterType.isEnabled = false
            binding.tilWaterMeterType.isFocusable = false

            binding.tieWaterMeterSerial.isEnabled = false

            // The settings group, hidden in add mode, becomes visible now that it has values.
            binding.groupTextInputLayoutWaterMeterDetail.visibility = View.VISIBLE
            binding.btnUpdateWaterMeter.visibility = View.VISIBLE

            // Runs again after setUIFieldsValues so the type label, visibility and meterType101
            // match the current type.
            firstSetupUiBasedOnWaterMeterType()
            // The message comes from the upsert that preceded this call, so errorResponseModel
            // must already be set.
            showSuccessDialog(requireContext(), errorResponseModel.messages[0])
        }
    }

    /**
     * Reads the data logger's index list and returns the index a new meter should take, or -1 if
     * the session failed. Traced examples: [] gives 1, [1,2,3] gives 4, [1,3,4] gives 2 and [2,5]
     * gives 1. The list is read in the order it arrives, so a gap is found at the right place only
     * when the list is ascending.
     */
    internal suspend fun getIndexFromDataLoggerToAddNewWaterMeter(): Int {
        val packetData = setPacketDataForSendToDataLogger(GET_ALL_WATER_METERS_PACKET)
        val isConnectedToDcu = establishedSession(
            dataLoggerOperation = "05",
            packetData = packetData,
            maxActiveSessionTimeInMilliSecond = DcuHelper.GET_WATER_METER_SETTING_DELAY
        )

        var addNewWaterMeterIndex: Int
        if (isConnectedToDcu) {
            Log.i("WaterMeterDetailFragment", "Connected to DataLogger..")
            val responseInformationPacket = SharedInfo.responseInformationPacket
            val oldListOfWaterMeter = responseInformationPacket.waterMeterIndexList

            Log.i("WaterMeterDetailFragment", "water meter list(Old): $oldListOfWaterMeter")
            // new index: first position where the stored indexes leave the 1, 2, 3... sequence, else the next one after the list
            addNewWaterMeterIndex = if (oldListOfWaterMeter.isEmpty()) 1 else 0

            // Each pass first takes the current position as the gap (position + 1). When the entry
            // matches, the candidate moves on to position + 2, so after the loop it holds either
            // the first gap or one past the last entry.
            for ((position, indexWaterMeter) in oldListOfWaterMeter.withIndex()) {
                addNewWaterMeterIndex = position + 1
                // A 60th entry holding 60 means every slot is used. The dialog is shown, but the
                // loop continues and the method still returns 61.
                if ((position == 59) && (indexWaterMeter == 60)) {
                    requireContext().showErrorDialog("سقف افزدودن کنتور کامل شده امکان افزودن کنتور جدید نیست.")
                }

                // The scan stops at the first entry that breaks the 1, 2, 3... sequence, or at any
                // entry above 60; a full list gives 61, which the add flow refuses.
                if (indexWaterMeter != addNewWaterMeterIndex || indexWaterMeter > 60) {
                    break
                }
                addNewWaterMeterIndex = position + 2
            }

            Log.i("WaterMeterDetailFragment", "index in method= $addNewWaterMeterIndex")
            Log.i("WaterMeterDetailFragment", "water meter list(New): $oldListOfWaterMeter")

        } else {
            Log.i("WaterMeterDetailFragment", "Connect to DataLogger Failed!")
            hideProgressLoading()
            // -1 marks a failed session, and loading is hidden here because the add cannot go on.
            addNewWaterMeterIndex = -1
        }
        return addNewWaterMeterIndex
    }

    /**
     * Sends the add packet, which holds only the index, serial and type, with operation "06" and
     * the add delay as the session limit. Loading is hidden only on failure. meter_index and
     * newWaterMeterSerial must be set first, because the packet reads them.
     */
    internal suspend fun addNewWaterMeterToDataLogger(): Boolean {
        return withContext(Dispatchers.IO) {
            val packetData = setPacketDataForSendToDataLogger(ADD_WATER_METER_PACKET)
            val isConnectedToDcu = establishedSession(
                dataLoggerOperation = "06",
                packetData = packetData,
                maxActiveSessionTimeInMilliSecond = DcuHelper.ADD_WATER_METER_DELAY
            )
            if (isConnectedToDcu) {
                Log.i("WaterMeterDetailFragment", "Add water meter to DCU completed.")
            } else {
                Log.i("WaterMeterDetailFragment", "Can not connect dataLogger(Add water meter)")
                hideProgressLoading()
            }
            isConnectedToDcu
        }

    }

    /**
     * Upserts the minimal add model and calls back only with true, once the flag reports success.
     * On a server error the callback is never called; the upsert's error observer hides loading
     * and reports the error. A null model sends nothing.
     */
    internal fun addNewWaterMeterToServer(callback: (Boolean) -> Unit) {
        val upsertModel = prepareWaterMeterUpsertModel()
        if (upsertModel is WaterMeterDigitalUpsertModel) {
            upsertWaterMeterDigitalToServer(upsertModel)
            // Attached after the upsert call, which replaced the flag, for the same reason as in
            // prepareForSendWaterMeterInfoToServer.
            isWaterMeterDigitalUpsertToServer.observeOnce(viewLifecycleOwner) { isUpsertCompleted ->
                if (isUpsertCompleted) {
                    callback(true)
                }
            }
        } else if (upsertModel is WaterMeterMechanicMBusUpsertModel) {
            upsertWaterMeterMechanicMBusToServer(upsertModel)
            isWaterMeterMechanicMBusUpsertToServer.observeOnce(viewLifecycleOwner) { isUpsertCompleted ->
                if (isUpsertCompleted) {
                    callback(true)
                }
            }
        }
    }

    /**
     * Success dialog that shows the server's first message. Its confirm callback is tied to the
     * button labelled return_to_list and navigates to the data logger detail. The cancel callback,
     * on the button labelled confirm, does nothing here.
     */
    private fun showDialogWhenWaterMeterUpsert() {
        val iconSuccess = ContextCompat.getDrawable(requireContext(), R.drawable.ic_successful)
        requireContext().myShowDialog(
            title = resources.getString(R.string.update_water_meter),
            message = errorResponseModel.messages[0],
            imageRsc = iconSuccess,
            callBack = object : DialogCallBack {
                override fun onConfirmClick() {
                    this@WaterMeterDetailFragment.findNavController()
                        .navigate(R.id.action_contorDetailDigitalFragment_to_dataloggerDetailFragment)
                }

                override fun onCancelClick() {
                }
            },
            btnConfirmText = getString(R.string.return_to_list),
            btnCancelText = getString(R.string.confirm)
        )
    }

    /**
     * Fills the inputs for the current type from SharedInfo. The digital flag is checked first,
     * and with neither flag nothing is filled.
     */
    internal fun setUIFieldsValues() {
        if (ConstVariables.waterMeterType.DIGITAL_16) {
            setUiFieldWaterMeterDigital()
        } else if (ConstVariables.waterMeterType.MECHANIC_M_BUS_48) {
            setUiFieldWaterMeterMechanicMBus()
        }
    }

    /**
     * Shows a digital meter's SharedInfo values in the inputs both types share. The hints are
     * changed so that tieLeakFlowThreshold shows the digital 105 value and the
     * continuous-detection input shows the digital 107 sample number. The callers here run it
     * after a data logger read.
     */
    private fun setUiFieldWaterMeterDigital() {
        val sharedData = SharedInfo
        Log.i("WaterMeterDetailFragment", "data translate: ${sharedData.requestInformationPacket.dataTranslated}")

        binding.tilLeakFlowThreshold.hint = "آستانه هشدار نشتی(لیتر)"
        binding.tilLeakBurstDetectionTotalPeriod.hint = "بازه زمانی تشخیص نشتی و ترکیدگی(ثانیه)"
        binding.tilLeakBurstContinuousDetectionTimeThreshold.hint = "تعداد نمونه های تشخیص نشتی و ترکیدگی"
        binding.tilReverseFlowThreshold.hint = "آستانه هشدار جریان برگشتی(متر مکعب)"

        binding.tilOpticalProbLimit.visibility = View.VISIBLE
        binding.tilPulseCounterRatio.visibility = View.GONE
        binding.tilPrimaryUsage.visibility = View.GONE
        binding.tilUsageSaveThreshold.visibility = View.GONE

        binding.tieWaterMeterSerial.setText(sharedData.waterMeterInfo.waterMeterSerial100)
        binding.tilWaterMeterSerial.isEnabled = false
        binding.tieWaterMeterSerial.isEnabled = false

        // Passing false to setText sets the dropdown's text without filtering its list of choices.
        binding.tieFrozenThreshold.setText(sharedData.waterMeterInfo.frozenThreshold102, false)
        binding.tieOpticalProbLimit.setText(sharedData.waterMeterInfo.opticalProbLimit103)
        binding.tieBurstFlowThreshold.setText(sharedData.waterMeterInfo.burstFlowThreshold104)
        binding.tieLeakFlowThreshold.setText(sharedData.waterMeterInfo.leakFlowThresholdInDigital105)
        binding.tieLeakBurstDetectionTotalPeriod.setText(sharedData.waterMeterInfo.leakBurstDetectionTotalPeriod106)
        binding.tieLeakBurstContinuousDetectionTimeThreshold.setText(sharedData.waterMeterInfo.leakBurstSampleNumberInDigital107)
        binding.tieDisplacementThreshold.setText(sharedData.waterMeterInfo.displacementThreshold108)
        binding.tieReverseFlowThreshold.setText(sharedData.waterMeterInfo.reverseFlowThreshold109)
        Log.i("WaterMeterDetailFragment", "setUIFields: water meter type = Digital")
    }

    /**
     * Shows a mechanic M-Bus meter's SharedInfo values. The shared inputs get mechanic hints,
     * tieLeakFlowThreshold shows the meter start flow 105, and the mechanic-only inputs 110 to 115
     * and battery are made visible and filled.
     */
    private fun setUiFieldWaterMeterMechanicMBus() {
        val sharedData = SharedInfo
        binding.tilLeakFlowThreshold.hint = "دبی استارت کنتور(لیتر/ساعت)"
        binding.tilLeakBurstDetectionTotalPeriod.hint = "بازه زمانی تشخیص نشتی و ترکیدگی(ساعت)"
        binding.tilLeakBurstContinuousDetectionTimeThreshold.hint = "بازه زمانی رخداد پیوسته نشتی/ترکیدگی(ساعت)"
        binding.tilReverseFlowThreshold.hint = "آستانه هشدار جریان برگشتی(لیتر)"

        binding.tilOpticalProbLimit.visibility = View.GONE
        binding.tilPulseCounterRatio.visibility = View.VISIBLE
        binding.tilPrimaryUsage.visibility = View.VISIBLE
        binding.tilUsageSaveThreshold.visibility = View.VISIBLE
        binding.tilBatteryLifeThreshold.visibility = View.VISIBLE

        binding.tieWaterMeterSerial.setText(sharedData.waterMeterInfo.waterMeterSerial100)
        binding.tilWaterMeterSerial.isEnabled = false
        binding.tieWaterMeterSerial.isEnabled = false

        binding.tieFrozenThreshold.setText(sharedData.waterMeterInfo.frozenThreshold102, false)
        binding.tieBurstFlowThreshold.setText(sharedData.waterMeterInfo.burstFlowThreshold104)
        binding.tieLeakFlowThreshold.setText(sharedData.waterMeterInfo.meterStartFlowInMechanicMBus105)
        binding.tieLeakBurstDetectionTotalPeriod.setText(sharedData.waterMeterInfo.leakBurstDetectionTotalPeriod106)
        binding.tieLeakBurstContinuousDetectionTimeThreshold.setText(sharedData.waterMeterInfo.leakBurstContinuousDetectionTimeThresholdInMechanic107)
        binding.tieDisplacementThreshold.setText(sharedData.waterMeterInfo.displacementThreshold108)
        binding.tieReverseFlowThreshold.setText(sharedData.waterMeterInfo.reverseFlowThreshold109)

        binding.tiePulseCounterRatio.setText(sharedData.waterMeterInfo.pulseCounterRatio110)
        binding.tiePrimaryUsage.setText(sharedData.waterMeterInfo.primaryUsage111)
        binding.tieUsageSaveThreshold.setText(sharedData.waterMeterInfo.usageSaveThreshold112)
        binding.tieBatteryLifeThreshold.setText(sharedData.waterMeterInfo.batteryLifeThreshold113)
        binding.tieLeakBurstDiscontinuousDetectionTimeThreshold.setText(sharedData.waterMeterInfo.leakBurstDiscontinuousDetectionTimeThreshold114)
        binding.tieBurstFlowHysteresis.setText(sharedData.waterMeterInfo.burstFlowHysteresis115)

        binding.tieBatteryLifeThreshold.setText(sharedData.waterMeterInfo.batteryLifeThreshold113)
        Log.i("WaterMeterDetailFragment", "setUIFields: water meter type = Mechanic")
    }

    /**
     * Copies the inputs into SharedInfo for the update command only; any other command does
     * nothing. It must run before the update packet or the server model is built, because both
     * read SharedInfo.
     */
    internal fun getWaterMeterInfoFromUserForDataLogger(command: String) {
        when (command) {
            UPDATE_WATER_METER_PACKET -> {
                if (ConstVariables.waterMeterType.DIGITAL_16) {
                    createDigitalWaterMeterUpsertModelForDateLogger()
                } else if (ConstVariables.waterMeterType.MECHANIC_M_BUS_48) {
                    createMechanicMBussWaterMeterUpsertModelForDateLogger()
                }
            }
        }
    }

    /**
     * Copies the digital inputs into SharedInfo as strings with English digits, the form the
     * packet builder and server model read. Frozen threshold is scaled by 100 and truncated: "2.5"
     * becomes 250.0, then 250, then "250".
     */
    private fun createDigitalWaterMeterUpsertModelForDateLogger() {
        SharedInfo.waterMeterInfo.apply {
            waterMeterSerial100 = binding.tieWaterMeterSerial.text.toString().persianDigitsToEnglish()
            meterType101 = "16"
            frozenThreshold102 = ((binding.tieFrozenThreshold.text.toString().toFloat() * 100).toInt().toString()).persianDigitsToEnglish()
            opticalProbLimit103 = binding.tieOpticalProbLimit.text.toString().persianDigitsToEnglish()
            burstFlowThreshold104 = binding.tieBurstFlowThreshold.text.toString().persianDigitsToEnglish()
            leakFlowThresholdInDigital105 = binding.tieLeakFlowThreshold.text.toString().persianDigitsToEnglish()
            leakBurstDetectionTotalPeriod106 = binding.tieLeakBurstDetectionTotalPeriod.text.toString().persianDigitsToEnglish()
            leakBurstSampleNumberInDigital107 = binding.tieLeakBurstContinuousDetectionTimeThreshold.text.toString().persianDigitsToEnglish()
            displacementThreshold108 = binding.tieDisplacementThreshold.text.toString().persianDigitsToEnglish()
            reverseFlowThreshold109 = binding.tieReverseFlowThreshold.text.toString().persianDigitsToEnglish()
        }
    }

    /**
     * Copies the mechanic inputs into SharedInfo. Frozen and battery thresholds are scaled by 100,
     * so battery "3.4" becomes "340". Only 110, 111, 112 and 115 are trimmed before conversion.
     */
    private fun createMechanicMBussWaterMeterUpsertModelForDateLogger() {
        SharedInfo.waterMeterInfo.apply {
            waterMeterSerial100 = binding.tieWaterMeterSerial.text.toString().persianDigitsToEnglish()
            meterType101 = "48"
            frozenThreshold102 = ((binding.tieFrozenThreshold.text.toString().toFloat() * 100).toInt().toString()).persianDigitsToEnglish()
            burstFlowThreshold104 = binding.tieBurstFlowThreshold.text.toString().persianDigitsToEnglish()
            meterStartFlowInMechanicMBus105 = binding.tieLeakFlowThreshold.text.toString().persianDigitsToEnglish()
            leakBurstDetectionTotalPeriod106 = binding.tieLeakBurstDetectionTotalPeriod.text.toString().persianDigitsToEnglish()
            leakBurstContinuousDetectionTimeThresholdInMechanic107 = binding.tieLeakBurstContinuousDetectionTimeThreshold.text.toString().persianDigitsToEnglish()
            displacementThreshold108 = binding.tieDisplacementThreshold.text.toString().persianDigitsToEnglish()
            reverseFlowThreshold109 = binding.tieReverseFlowThreshold.text.toString().persianDigitsToEnglish()

            pulseCounterRatio110 = binding.tiePulseCounterRatio.text.toString().trim().persianDigitsToEnglish()
            primaryUsage111 = binding.tiePrimaryUsage.text.toString().trim().persianDigitsToEnglish()
            usageSaveThreshold112 = binding.tieUsageSaveThreshold.text.toString().trim().persianDigitsToEnglish()
            batteryLifeThreshold113 = ((binding.tieBatteryLifeThreshold.text.toString().toFloat() * 100).toInt().toString()).persianDigitsToEnglish()
            leakBurstDiscontinuousDetectionTimeThreshold114 = binding.tieLeakBurstDiscontinuousDetectionTimeThreshold.text.toString().persianDigitsToEnglish()
            burstFlowHysteresis115 = binding.tieBurstFlowHysteresis.text.toString().trim().persianDigitsToEnglish()
        }
    }

    /**
     * Reads the settings of the meter at meter_index with operation "05" and the read delay as the
     * session limit. Loading is hidden on both outcomes, and the result tells the update-mode
     * setup whether to show the edit fields.
     */
    private suspend fun getWaterMeterInfoFromDataLoggerForInitUiField(): Boolean {
        return withContext(Dispatchers.IO) {
            val packetData = setPacketDataForSendToDataLogger(GET_WATER_METER_INFO_PACKET)
            val isConnectedToDcu = establishedSession(
                dataLoggerOperation = "05",
                packetData = packetData,
                maxActiveSessionTimeInMilliSecond = DcuHelper.GET_WATER_METER_SETTING_DELAY
            )
            if (isConnectedToDcu) {
                Log.i("WaterMeterDetailFragment", "connect to DCU successfully.")
            } else {
                Log.i("WaterMeterDetailFragment", "else -> can not connect to data logger")
            }

            hideProgressLoading()
            isConnectedToDcu
        }
    }

    /**
     * Fills the server model for the current type from SharedInfo, so SharedInfo must already hold
     * the edited values.
     */
    internal fun getWaterMeterInfoFromUserForServer(command: String) {
        if (ConstVariables.waterMeterType.DIGITAL_16) {
            createDigitalWaterMeterUpsertModelForServer()
        } else if (ConstVariables.waterMeterType.MECHANIC_M_BUS_48) {
            createMechanicMBusWaterMeterUpsertModelForServer()
        }
    }

    /**
     * Copies SharedInfo strings into the digital model, so values 102 to 109 must be numeric text.
     * 106 and 107 are parsed as Long because validation allows up to 4,294,967,295, which is above
     * the Int range. Battery is always null for digital.
     */
    private fun createDigitalWaterMeterUpsertModelForServer() {
        val sharedData = SharedInfo

        waterMeterDigitalUpsertModel.apply {
            dataLoggerSerial = sharedData.waterMeterInfo.data_logger_id.toLong()
            waterMeterSerial = sharedData.waterMeterInfo.waterMeterSerial100.toLong()
            waterMeterType = 16
            waterMeterIndex = sharedData.waterMeterInfo.meter_index.toInt()

            waterMeterDigitalUpsertModel.setting.apply {
                frozenThreshold = sharedData.waterMeterInfo.frozenThreshold102.toInt()
                opticalProbLimit = sharedData.waterMeterInfo.opticalProbLimit103.toInt()
                burstFlowThreshold = sharedData.waterMeterInfo.burstFlowThreshold104.toInt()
                leakFlowThreshold = sharedData.waterMeterInfo.leakFlowThresholdInDigital105.toInt()
                leakBurstDetectionTotalPeriod =
                    sharedData.waterMeterInfo.leakBurstDetectionTotalPeriod106.toLong()
                leakBurstContinuousDetectionTimeThreshold =
                    sharedData.waterMeterInfo.leakBurstSampleNumberInDigital107.toLong()
                displacementThreshold = sharedData.waterMeterInfo.displacementThreshold108.toInt()
                reverseFlowThreshold = sharedData.waterMeterInfo.reverseFlowThreshold109.toInt()

                batteryLifeThreshold = null

                // The digital inputs never write 114 or 115. An empty string gives null; otherwise
                // whatever SharedInfo holds is parsed.
                if (sharedData.waterMeterInfo.leakBurstDiscontinuousDetectionTimeThreshold114 != "") {
                    leakBurstDiscontinuousDetectionTimeThreshold =
                        sharedData.waterMeterInfo.leakBurstDiscontinuousDetectionTimeThreshold114.toInt()
                } else {
                    leakBurstDiscontinuousDetectionTimeThreshold = null
                }

                if (sharedData.waterMeterInfo.burstFlowHysteresis115 != "") {
                    burstFlowHysteresis = sharedData.waterMeterInfo.burstFlowHysteresis115.toInt()
                } else {
                    burstFlowHysteresis = null
                }
            }
        }
    }

    /**
     * Copies SharedInfo into the mechanic model. Values 102 to 109 must be numeric text, and each
     * of 110 to 115 becomes null when its string is empty.
     */
    private fun createMechanicMBusWaterMeterUpsertModelForServer() {
        val sharedData = SharedInfo

        waterMeterMechanicMBusUpsertModel.apply {
            dataLoggerSerial = sharedData.waterMeterInfo.data_logger_id.toLong()
            waterMeterSerial = sharedData.waterMeterInfo.waterMeterSerial100.toLong()
            waterMeterType = 48
            waterMeterIndex = sharedData.waterMeterInfo.meter_index.toInt()

            waterMeterMechanicMBusUpsertModel.setting.apply {
                frozenThreshold_102 = sharedData.waterMeterInfo.frozenThreshold102.toInt()
                burstFlowThreshold_104 = sharedData.waterMeterInfo.burstFlowThreshold104.toInt()
                meterStartFlow_105 =
                    sharedData.waterMeterInfo.meterStartFlowInMechanicMBus105.toInt()
                leakBurstDetectionTotalPeriod_106 =
                    sharedData.waterMeterInfo.leakBurstDetectionTotalPeriod106.toInt()
                leakBurstContinuousDetectionTimeThreshold_107 =
                    sharedData.waterMeterInfo.leakBurstContinuousDetectionTimeThresholdInMechanic107.toInt()
                displacementThreshold_108 = sharedData.waterMeterInfo.displacementThreshold108.toInt()
                reverseFlowThreshold_109 = sharedData.waterMeterInfo.reverseFlowThreshold109.toInt()

                pulseCounterRatio_110 = if (sharedData.waterMeterInfo.pulseCounterRatio110 == "")
                    null
                else
                    sharedData.waterMeterInfo.pulseCounterRatio110.toInt()

                primaryUsage_111 = if (sharedData.waterMeterInfo.primaryUsage111 == "")
                    null
                else
                    sharedData.waterMeterInfo.primaryUsage111.toInt()

                usageSaveThreshold_112 = if (sharedData.waterMeterInfo.usageSaveThreshold112 == "")
                    null
                else
                    sharedData.waterMeterInfo.usageSaveThreshold112.toInt()

                // Takes its number from the battery input, scaled by 100 as when filling
                // SharedInfo, so 3.4 gives 340. The stored string is only checked for emptiness.
                batteryLifeThreshold_113 = if (sharedData.waterMeterInfo.batteryLifeThreshold113 == "")
                    null
                else
                    ((binding.tieBatteryLifeThreshold.text.toString().toFloat() * 100).toInt().toString()).persianDigitsToEnglish().toInt()

                leakBurstDiscontinuousDetectionTimeThreshold_114 = if (sharedData.waterMeterInfo.leakBurstDiscontinuousDetectionTimeThreshold114 == "")
                    null
                else
                    sharedData.waterMeterInfo.leakBurstDiscontinuousDetectionTimeThreshold114.toInt()

                burstFlowHysteresis_115 = if (sharedData.waterMeterInfo.burstFlowHysteresis115 == "")
                    null
                else
                    sharedData.waterMeterInfo.burstFlowHysteresis115.toInt()
            }
        }
    }

    /**
     * Entry point for validation. ADD checks only the serial; UPDATE hands off to the check for
     * the current type. Any other status, or no type flag, yields true. Each failed check sets an
     * inline error, focuses that input and returns at once, so only the first problem is shown.
     */
    private fun isValidFields(status: String): Boolean {
        if (status == ADD_WATER_METER_PACKET) {
            val listOfWaterMeterSerial = SharedInfo.metersListDetail.meterSerial

            if (ConstVariables.waterMeterType.DIGITAL_16) {
                if (binding.tieWaterMeterSerial.text.toString().isNotEmpty()) {
                    // An exact text match against the serials in metersListDetail counts as a
                    // duplicate. It is reported in a dialog, not as an inline error.
                    for (serial in listOfWaterMeterSerial) {
                        if (serial == binding.tieWaterMeterSerial.text.toString()) {
                            requireContext().showErrorDialog("کنتور در دیتالاگر وجود دارد")
                            return false
                        }
                    }

                    val serial = binding.tieWaterMeterSerial.text.toString().toLong()
                    // A digital serial being added must lie from 1,000,000,000 through
                    // 4,294,967,295, both inclusive. For example, 999,999,999 is rejected.
                    if (!(serial in 1_000_000_000..4_294_967_295)) {
                        binding.tieWaterMeterSerial.error =
                            "سریال کنتور باید در بازه 1/000/000/000 تا 4/294/967/295 باشد."
                        binding.tieWaterMeterSerial.requestFocus()
                        return false
                    } else {
                        return true
                    }
                } else {
                    binding.tieWaterMeterSerial.error = "سریال کنتور باید در بازه 1/000/000/000 تا 4/294/967/295 باشد."
                    binding.tieWaterMeterSerial.requestFocus()
                    return false
                }
            }

            if (ConstVariables.waterMeterType.MECHANIC_M_BUS_48) {
                if (binding.tieWaterMeterSerial.text.toString().isNotEmpty()) {
                    for (serial in listOfWaterMeterSerial) {
                        if (serial == binding.tieWaterMeterSerial.text.toString()) {
                            requireContext().showErrorDialog("کنتور در دیتالاگر وجود دارد")
                            return false
                        }
                    }

                    val serial = binding.tieWaterMeterSerial.text.toString().toLong()
                    // A mechanic serial being added must start at 4,000,000,000: 3,999,999,999 is
                    // rejected and 4,000,000,001 passes.
                    if (!(serial in 4_000_000_000..4_294_967_295)) {
                        binding.tieWaterMeterSerial.error =
                            "سریال کنتور باید در بازه 4/000/000/000 تا 4/294/967/295 باشد."
                        binding.tieWaterMeterSerial.requestFocus()
                        return false
                    } else {
                        return true
                    }
                } else {
                    binding.tieWaterMeterSerial.error =
                        "سریال کنتور باید در بازه 4/000/000/000 تا 4/294/967/295 باشد."
                    binding.tieWaterMeterSerial.requestFocus()
                    return false
                }
            }
        } else if (status == UPDATE_WATER_METER_PACKET) {
            if (ConstVariables.waterMeterType.DIGITAL_16) {
                return isValidFieldsForDigitalWaterMeter()
            } else if (ConstVariables.waterMeterType.MECHANIC_M_BUS_48) {
                return isValidFieldsForMechanicMBusWaterMeter()
            }
        }
        return true
    }

    /**
     * Checks the digital inputs in screen order and stops at the first failure. The serial upper
     * bound here is 4,290,000,000, lower than the one used when adding.
     */
    private fun isValidFieldsForDigitalWaterMeter(): Boolean {
        if (binding.tieWaterMeterSerial.text.toString().isNotEmpty()) {
            val serial = binding.tieWaterMeterSerial.text.toString().toLong()
            if (!(serial in 1_000_000_000..4_290_000_000)) {
                binding.tieWaterMeterSerial.error =
                    "سریال کنتور باید در بازه 1/000/000/000 تا 4/290/000/000 باشد."
                binding.tieWaterMeterSerial.requestFocus()
                return false
            }
        } else {
            binding.tieWaterMeterSerial.error = "سریال کنتور باید در بازه 4/000/000/000 تا 4/290/000/000 باشد."
            binding.tieWaterMeterSerial.requestFocus()
            return false
        }

        // The value comes from the dropdown list, so only emptiness is checked.
        if (binding.tieFrozenThreshold.text.toString().isEmpty()) { //spinner field
            binding.tieFrozenThreshold.error = "مقدار مجاز باید در بازه 0 تا 10 باشد."
            binding.tieFrozenThreshold.requestFocus()
            return false
        }

        if (binding.tieOpticalProbLimit.text.toString().isNotEmpty()) {
            // The bound is half-open: "< 65_536" accepts 0 through 65,535.
            if (!(0 <= binding.tieOpticalProbLimit.text.toString().toInt() && binding.tieOpticalProbLimit.text.toString().toInt() < 65_536)) {
                binding.tieOpticalProbLimit.error =
                    "مقدار مجاز باید در بازه 0 تا 65/535 باشد."
                binding.tieOpticalProbLimit.requestFocus()
                return false
            }
        } else {
            binding.tieOpticalProbLimit.error = "مقدار مجاز باید در بازه 0 تا 65/535 باشد."
            binding.tieOpticalProbLimit.requestFocus()
            return false
        }

        if (binding.tieBurstFlowThreshold.text.toString().isNotEmpty()) {
            // "< 100_001" accepts 1 through 100,000, so 100,001 fails.
            if (!(1 <= binding.tieBurstFlowThreshold.text.toString().toInt() && binding.tieBurstFlowThreshold.text.toString().toInt() < 100_001)) {
                binding.tieBurstFlowThreshold.error = "مقدار مجاز باید در بازه 1 تا 100/000 باشد."
                binding.tieBurstFlowThreshold.requestFocus()
                return false
            }

        } else {
            binding.tieBurstFlowThreshold.error = "مقدار مجاز باید در بازه 1 تا 100/000 باشد."
            binding.tieBurstFlowThreshold.requestFocus()
            return false
        }

        if (binding.tieLeakFlowThreshold.text.toString().isNotEmpty()) {
            if (!(1 <= binding.tieLeakFlowThreshold.text.toString().toInt() && binding.tieLeakFlowThreshold.text.toString().toInt() < 100_001)) {
                binding.tieLeakFlowThreshold.error = "مقدار مجاز باید در بازه 1 تا 100/000 باشد."
                binding.tieLeakFlowThreshold.requestFocus()
                return false
            }

        } else {
            binding.tieLeakFlowThreshold.error = "مقدار مجاز باید در بازه 1 تا 100/000 باشد."
            binding.tieLeakFlowThreshold.requestFocus()
            return false
        }

        if (binding.tieLeakBurstDetectionTotalPeriod.text.toString().isNotEmpty()) {
            // Parsed as Long because the upper bound 4,294,967,295 does not fit in an Int.
            if (!(1 <= binding.tieLeakBurstDetectionTotalPeriod.text.toString()
                    .toLong() && binding.tieLeakBurstDetectionTotalPeriod.text.toString()
                    .toLong() < 4_294_967_296)
            ) {
                binding.tieLeakBurstDetectionTotalPeriod.error =
                    "مقدار مجاز باید در بازه 1 تا 4/294/967/295 باشد."
                binding.tieLeakBurstDetectionTotalPeriod.requestFocus()
                return false
            }
        } else {
            binding.tieLeakBurstDetectionTotalPeriod.error =
                "مقدار مجاز باید در بازه 1 تا 4/294/967/295 باشد."
            binding.tieLeakBurstDetectionTotalPeriod.requestFocus()
            return false
        }

        if (binding.tieLeakBurstContinuousDetectionTimeThreshold.text.toString().isNotEmpty()) {
            // Same 1 through 4,294,967,295 range, parsed as Long for the same reason.
            if (!(1 <= binding.tieLeakBurstContinuousDetectionTimeThreshold.text.toString()
                    .toLong() && binding.tieLeakBurstContinuousDetectionTimeThreshold.text.toString()
                    .toLong() < 4_294_967_296)
            ) {
                binding.tieLeakBurstContinuousDetectionTimeThreshold.error =
                    "مقدار مجاز باید در بازه 1 تا 4/294/967/295 باشد."
                binding.tieLeakBurstContinuousDetectionTimeThreshold.requestFocus()
                return false
            }
        } else {
            binding.tieLeakBurstContinuousDetectionTimeThreshold.error =
                "مقدار مجاز باید در بازه 1 تا 4/294/967/295 باشد."
            binding.tieLeakBurstContinuousDetectionTimeThreshold.requestFocus()
            return false
        }

        if (binding.tieDisplacementThreshold.text.toString().isNotEmpty()) {
            // Accepts 1 through 127.
            if (!(1 <= binding.tieDisplacementThreshold.text.toString()
                    .toInt() && binding.tieDisplacementThreshold.text.toString()
                    .toInt() < 128)
            ) {
                binding.tieDisplacementThreshold.error =
                    "مقدار مجاز در بازه 1 تا 127 می باشد."
                binding.tieDisplacementThreshold.requestFocus()
                return false
            }
        } else {
            binding.tieDisplacementThreshold.error =
                "مقدار مجاز در بازه 1 تا 127 می باشد."
            binding.tieDisplacementThreshold.requestFocus()
            return false
        }

        if (binding.tieReverseFlowThreshold.text.toString().isNotEmpty()) {
            // Accepts 1 through 255 for a digital meter; the mechanic check allows 0 through
            // 65,535.
            if (!(1 <= binding.tieReverseFlowThreshold.text.toString()
                    .toInt() && binding.tieReverseFlowThreshold.text.toString()
                    .toInt() < 256)
            ) {
                binding.tieReverseFlowThreshold.error =
                    "مقدار مجاز در بازه 1 تا 255 می باشد."
                binding.tieReverseFlowThreshold.requestFocus()
                return false
            }
        } else {
            binding.tieReverseFlowThreshold.error =
                "مقدار مجاز در بازه 1 تا 255 می باشد."
            binding.tieReverseFlowThreshold.requestFocus()
            return false
        }
        return true
    }

    /**
     * Checks the mechanic inputs in screen order and stops at the first failure. The serial must
     * lie from 4,000,000,000 through 4,290,000,000.
     */
    private fun isValidFieldsForMechanicMBusWaterMeter(): Boolean {
        if (binding.tieWaterMeterSerial.text.toString().isNotEmpty()) {
            val serial = binding.tieWaterMeterSerial.text.toString().toLong()
            if (!(serial in 4_000_000_000..4_290_000_000)) {
                binding.tieWaterMeterSerial.error =
                    "سریال کنتور باید در بازه 4/000/000/000 تا 4/290/000/000 باشد."
                binding.tieWaterMeterSerial.requestFocus()
                return false
            }
        } else {
            binding.tieWaterMeterSerial.error = "سریال کنتور باید در بازه 4/000/000/000 تا 4/290/000/000 باشد."
            binding.tieWaterMeterSerial.requestFocus()
            return false
        }

        if (binding.tieFrozenThreshold.text.toString().isEmpty()) { //spinner field
            binding.tieFrozenThreshold.error = "مقدار مجاز باید در بازه 0 تا 10 باشد."
            binding.tieFrozenThreshold.requestFocus()
            return false
        }

        if (binding.tieBurstFlowThreshold.text.toString().isNotEmpty()) {
            // For a mechanic meter the burst threshold is 0 through 65,535, while for digital it
            // is 1 through 100,000.
            if (!(0 <= binding.tieBurstFlowThreshold.text.toString()
                    .toInt() && binding.tieBurstFlowThreshold.text.toString()
                    .toInt() < 65_536)
            ) {
                binding.tieBurstFlowThreshold.error = "مقدار مجاز باید در بازه 0 تا 65/535 باشد."
                binding.tieBurstFlowThreshold.requestFocus()
                return false
            }
        } else {
            binding.tieBurstFlowThreshold.error = "مقدار مجاز باید در بازه 0 تا 65/535 باشد."
            binding.tieBurstFlowThreshold.requestFocus()
            return false
        }

        if (binding.tieLeakFlowThreshold.text.toString().isNotEmpty()) {
            // This input holds the meter start flow for mechanic meters, limited to 0 through 255.
            if (!(0 <= binding.tieLeakFlowThreshold.text.toString()
                    .toInt() && binding.tieLeakFlowThreshold.text.toString()
                    .toInt() < 256)
            ) {
                binding.tieLeakFlowThreshold.error = "مقدار مجاز باید در بازه 0 تا 255 باشد."
                binding.tieLeakFlowThreshold.requestFocus()
                return false
            }

        } else {
            binding.tieLeakFlowThreshold.error = "مقدار مجاز باید در بازه 0 تا 255 باشد."
            binding.tieLeakFlowThreshold.requestFocus()
            return false
        }

        if (binding.tieLeakBurstDetectionTotalPeriod.text.toString().isNotEmpty()) {
            // Accepts 1 through 255, parsed as Int, whereas the digital check allows values up to
            // 4,294,967,295.
            if (!(1 <= binding.tieLeakBurstDetectionTotalPeriod.text.toString().toInt()
                        && binding.tieLeakBurstDetectionTotalPeriod.text.toString()
                    .toInt() < 256)
            ) {
                binding.tieLeakBurstDetectionTotalPeriod.error =
                    "مقدار مجاز باید در بازه 1 تا 255 باشد."
                binding.tieLeakBurstDetectionTotalPeriod.requestFocus()
                return false
            }
        } else {
            binding.tieLeakBurstDetectionTotalPeriod.error =
                "مقدار مجاز باید در بازه 1 تا 255 باشد."
            binding.tieLeakBurstDetectionTotalPeriod.requestFocus()
            return false
        }

        if (binding.tieLeakBurstContinuousDetectionTimeThreshold.text.toString().isNotEmpty()) {
            if (!(0 <= binding.tieLeakBurstContinuousDetectionTimeThreshold.text.toString()
                    .toInt() && binding.tieLeakBurstContinuousDetectionTimeThreshold.text.toString()
                    .toInt() < 256)
            ) {
                binding.tieLeakBurstContinuousDetectionTimeThreshold.error =
                    "مقدار مجاز در بازه 0 تا 255 می باشد."
                binding.tieLeakBurstContinuousDetectionTimeThreshold.requestFocus()
                return false
            }
        } else {
            binding.tieLeakBurstContinuousDetectionTimeThreshold.error =
                "مقدار مجاز در بازه 0 تا 255 می باشد."
            binding.tieLeakBurstContinuousDetectionTimeThreshold.requestFocus()
            return false
        }

        if (binding.tieDisplacementThreshold.text.toString().isNotEmpty()) {
            if (!(1 <= binding.tieDisplacementThreshold.text.toString()
                        .toInt() && binding.tieDisplacementThreshold.text.toString()
                    .toInt() < 128)
            ) {
                binding.tieDisplacementThreshold.error =
                    "مقدار مجاز در بازه 1 تا 127 می باشد."
                binding.tieDisplacementThreshold.requestFocus()
                return false
            }
        } else {
            binding.tieDisplacementThreshold.error =
                "مقدار مجاز در بازه 1 تا 127 می باشد."
            binding.tieDisplacementThreshold.requestFocus()
            return false
        }

        if (binding.tieReverseFlowThreshold.text.toString().isNotEmpty()) {
            if (!(0 <= binding.tieReverseFlowThreshold.text.toString()
                    .toInt() && binding.tieReverseFlowThreshold.text.toString()
                    .toInt() < 65_536)
            ) {
                binding.tieReverseFlowThreshold.error =
                    "مقدار مجاز در بازه 0 تا 65/535 می باشد."
                binding.tieReverseFlowThreshold.requestFocus()
                return false
            }
        } else {
            binding.tieReverseFlowThreshold.error =
                "مقدار مجاز در بازه 0 تا 65/535 می باشد."
            binding.tieReverseFlowThreshold.requestFocus()
            return false
        }

        if (binding.tiePulseCounterRatio.text.toString().isNotEmpty()) {
            // Accepts 1 through 10,000; zero is rejected.
            if (!(1 <= binding.tiePulseCounterRatio.text.toString().toInt()
                        && binding.tiePulseCounterRatio.text.toString()
                    .toInt() < 10_001)
            ) {
                binding.tiePulseCounterRatio.error =
                    "مقدار مجاز باید در بازه 1 تا 10/000 باشد."
                binding.tiePulseCounterRatio.requestFocus()
                return false
            }
        } else {
            binding.tiePulseCounterRatio.error =
                "مقدار مجاز باید در بازه 1 تا 10/000 باشد."
            binding.tiePulseCounterRatio.requestFocus()
            return false
        }

        if (binding.tiePrimaryUsage.text.toString().isNotEmpty()) {
            // Accepts 0 through 999,999,999.
            if (!(0 <= binding.tiePrimaryUsage.text.toString().toInt()
                        && binding.tiePrimaryUsage.text.toString()
                    .toInt() < 1_000_000_000)
            ) {
                binding.tiePrimaryUsage.error =
                    "مقدار مجاز باید در بازه 0 تا 99/9999/999 باشد."
                binding.tiePrimaryUsage.requestFocus()
                return false
            }
        } else {
            binding.tiePrimaryUsage.error =
                "مقدار مجاز باید در بازه 0 تا 99/9999/999 باشد."
            binding.tiePrimaryUsage.requestFocus()
            return false
        }

        if (binding.tieUsageSaveThreshold.text.toString().isNotEmpty()) {
            if (!(0 <= binding.tieUsageSaveThreshold.text.toString().toInt()
                        && binding.tieUsageSaveThreshold.text.toString()
                    .toInt() < 65_536)
            ) {
                binding.tieUsageSaveThreshold.error =
                    "مقدار مجاز باید در بازه 0 تا 65/535 باشد."
                binding.tieUsageSaveThreshold.requestFocus()
                return false
            }
        } else {
            binding.tieUsageSaveThreshold.error =
                "مقدار مجاز باید در بازه 0 تا 65/535 باشد."
            binding.tieUsageSaveThreshold.requestFocus()
            return false
        }

        if (binding.tieBatteryLifeThreshold.text.toString().isNotEmpty()) {
            // Both bounds are inclusive floats, so 3.00 and 3.99 pass and 4.0 fails. After scaling
            // by 100 the stored value lies from 300 through 399.
            if (!(3.00 <= binding.tieBatteryLifeThreshold.text.toString()
                    .toFloat() && binding.tieBatteryLifeThreshold.text.toString()
                    .toFloat() <= 3.99)
            ) {
                binding.tieBatteryLifeThreshold.error =
                    "مقدار مجاز در بازه 3.99 تا 3.00 می باشد."
                binding.tieBatteryLifeThreshold.requestFocus()
                return false
            }
        } else {
            binding.tieBatteryLifeThreshold.error =
                "مقدار مجاز در بازه 3.99 تا 3.00 می باشد."
            binding.tieBatteryLifeThreshold.requestFocus()
            return false
        }

        if (binding.tieLeakBurstDiscontinuousDetectionTimeThreshold.text.toString().isNotEmpty()) {
            if (!(0 <= binding.tieLeakBurstDiscontinuousDetectionTimeThreshold.text.toString()
                    .toInt() && binding.tieLeakBurstDiscontinuousDetectionTimeThreshold.text.toString()
                    .toInt() < 256)
            ) {
                binding.tieLeakBurstDiscontinuousDetectionTimeThreshold.error =
                    "مقدار مجاز در بازه 0 تا 255 می باشد."
                binding.tieLeakBurstDiscontinuousDetectionTimeThreshold.requestFocus()
                return false
            }
        } else {
            binding.tieLeakBurstDiscontinuousDetectionTimeThreshold.error =
                "مقدار مجاز در بازه 0 تا 255 می باشد."
            binding.tieLeakBurstDiscontinuousDetectionTimeThreshold.requestFocus()
            return false
        }

        if (binding.tieBurstFlowHysteresis.text.toString().isNotEmpty()) {
            // Accepts 0 through 100.
            if (!(0 <= binding.tieBurstFlowHysteresis.text.toString()
                    .toInt() && binding.tieBurstFlowHysteresis.text.toString()
                    .toInt() < 101)
            ) {
                binding.tieBurstFlowHysteresis.error =
                    "مقدار مجاز در بازه 0 تا 100 می باشد."
                binding.tieBurstFlowHysteresis.requestFocus()
                return false
            }
        } else {
            binding.tieBurstFlowHysteresis.error =
                "مقدار مجاز در بازه 0 تا 100 می باشد."
            binding.tieBurstFlowHysteresis.requestFocus()
            return false
        }
        return true
    }

    /**
     * Builds the packet text for a command from SharedInfo.waterMeterInfo. Writes use a header
     * "index#" followed by "key:value," pairs; reads use a short comma-separated list. Inside
     * apply, bare names are SharedInfo fields, while newWaterMeterSerial is the fragment's own.
     * Returns "" for an unknown command or when no type flag is set.
     */
    private fun setPacketDataForSendToDataLogger(command: String): String {
        SharedInfo.waterMeterInfo.apply {
            if (ConstVariables.waterMeterType.DIGITAL_16) {
                return when (command) {
                    UPDATE_WATER_METER_PACKET -> { //water meter update settings
                        val sb = StringBuilder()
                        // Example: meter_index "3", serial "1234567890" and frozen "250" give
                        // "3#100:1234567890,101:16,102:250,103:…", with a trailing comma after
                        // every pair.
                        sb.append("$meter_index#")
                        sb.append("100:$waterMeterSerial100,")
                        sb.append("101:16,")
                        sb.append("102:$frozenThreshold102,")
                        sb.append("103:$opticalProbLimit103,")
                        sb.append("104:$burstFlowThreshold104,")
                        sb.append("105:$leakFlowThresholdInDigital105,")
                        sb.append("106:$leakBurstDetectionTotalPeriod106,")
                        sb.append("107:$leakBurstSampleNumberInDigital107,")
                        sb.append("108:$displacementThreshold108,")
                        sb.append("109:$reverseFlowThreshold109,")
                        sb.toString()
                    }

                    // Read request for one meter's settings: meter_index "3" gives "102,3,".
                    GET_WATER_METER_INFO_PACKET -> { //water meter settings data packet
                        Log.i("getWaterMeterDataPacket", meter_index)
                        "102,$meter_index,"

                    }

                    // Only serial and type: index "3" and serial "1000000001" give
                    // "3#100:1000000001,101:16,".
                    ADD_WATER_METER_PACKET -> { //add water meter packet
                        val sb = StringBuilder()
                        sb.append("$meter_index#100:")
                        sb.append("$newWaterMeterSerial,")
                        sb.append("101:16,")
                        sb.toString()
                    }

                    // Fixed text with no index, used for the index list read in
                    // getIndexFromDataLoggerToAddNewWaterMeter.
                    GET_ALL_WATER_METERS_PACKET -> { //get all water meter
                        "100,0,"
                    }

                    // This delete packet exists only in the digital branch; in the mechanic branch
                    // the same command falls through to "".
                    DELETE_WATER_METER_PACKET -> {
                        "$meter_index#100:0,"
                    }

                    else -> {
                        ""
                    }
                }

            } else if (ConstVariables.waterMeterType.MECHANIC_M_BUS_48) {
                return when (command) {
                    // The mechanic update also carries 110 to 115. "112:" closes without a comma
                    // and ",113:" opens with one, so the pairs still come out comma-separated.
                    UPDATE_WATER_METER_PACKET -> { //update water meter
                        val sb = StringBuilder()
                        sb.append("$meter_index#100:")
                        sb.append("$waterMeterSerial100,")
                        sb.append("101:48,")
                        sb.append("102:$frozenThreshold102,")
                        sb.append("104:$burstFlowThreshold104,")
                        sb.append("105:$meterStartFlowInMechanicMBus105,")
                        sb.append("106:$leakBurstDetectionTotalPeriod106,")
                        sb.append("107:$leakBurstContinuousDetectionTimeThresholdInMechanic107,")
                        sb.append("108:$displacementThreshold108,")
                        sb.append("109:$reverseFlowThreshold109,")
                        sb.append("110:$pulseCounterRatio110,")
                        sb.append("111:$primaryUsage111,")
                        sb.append("112:$usageSaveThreshold112")
                        sb.append(",113:$batteryLifeThreshold113,")
                        sb.append("114:$leakBurstDiscontinuousDetectionTimeThreshold114,")
                        sb.append("115:$burstFlowHysteresis115,")
                        sb.toString()
                    }

                    GET_WATER_METER_INFO_PACKET -> { //water meter settings data packet
                        "102,$meter_index,"
                    }

                    // Same layout as the digital add packet, with type 48: index "3" and serial
                    // "4000000001" give "3#100:4000000001,101:48,".
                    ADD_WATER_METER_PACKET -> { //add water meter packet
                        val sb = StringBuilder()
                        sb.append("$meter_index#100:")
                        sb.append("$newWaterMeterSerial,")
                        sb.append("101:48,")
                        sb.toString()
                    }

                    GET_ALL_WATER_METERS_PACKET -> { //get all water meter
                        "100,0,"
                    }

                    else -> {
                        ""
                    }
                }
            }
        }
        return ""
    }

    /**
     * Sends a digital model to the server using the token and API key from MySharedPref. A success
     * sets errorResponseModel and marks the flag true. A server error hides loading and hands the
     * response to MyErrorHandler.
     */
    private fun upsertWaterMeterDigitalToServer(upsertModel: WaterMeterDigitalUpsertModel) {
        val myToken = MySharedPref.getToken(requireContext())
        val myApiKey = MySharedPref.getApiKey(requireContext())
        // A local viewModels delegate still resolves through the fragment's ViewModelStore, so
        // every call gets the same view model and the same responseErrorModel.
        val viewModel by viewModels<WaterMeterDigitalUpsertViewModel>()
        // A flag of its own for each upsert, so no result of an earlier upsert reaches the
        // observers of this one.
        isWaterMeterDigitalUpsertToServer = MutableLiveData()
        val dataResponse =
            viewModel.upsertWaterMeter(myToken, myApiKey, upsertModel)

        // error == 0 counts as success. Any other value leaves the flag unset, so flag observers
        // keep waiting.
        dataResponse.observeOnce(viewLifecycleOwner) { errorResponse ->
            if (errorResponse.error == 0) {
                Log.i("WaterMeterDetailFragment", "upsert digital water meter completed")
                errorResponseModel = errorResponse

                Log.i("WaterMeterDetailFragment", "0-> upsert completed. errorResponse: ${errorResponse.messages[0]}")
                isWaterMeterDigitalUpsertToServer.value = true
            }
        }

        // The server error path: it ends loading here because the flag observers never see true.
        viewModel.responseErrorModel.observeOnce(viewLifecycleOwner) { response ->
            Log.i("WaterMeterDetailFragment", "Error in Server Response(upsert Digital meter).")
            hideProgressLoading()
            MyErrorHandler.handleError(requireContext(), response)
        }
    }

    /**
     * Sends a mechanic M-Bus model to the server, with the same token, flag and error handling as
     * the digital upsert.
     */
    private fun upsertWaterMeterMechanicMBusToServer(upsertModel: WaterMeterMechanicMBusUpsertModel) {
        val myToken = MySharedPref.getToken(requireContext())
        val myApiKey = MySharedPref.getApiKey(requireContext())
        val viewModel by viewModels<WaterMeterMechanicMBusUpsertViewModel>()
        isWaterMeterMechanicMBusUpsertToServer = MutableLiveData()

        Log.i("WaterMeterDetailFragment", "upsert model 1: $upsertModel.")
        val dataResponse =
            viewModel.upsertMechanicMBusWaterMeter(myToken, myApiKey, upsertModel)

        // Only error == 0 stores the response and sets the flag; other values leave both
        // untouched.
        dataResponse.observeOnce(viewLifecycleOwner) { errorResponse ->
            if (errorResponse.error == 0) {
                Log.i("WaterMeterDetailFragment", "upsert mechanic water meter completed")
                errorResponseModel = errorResponse

                Log.i("WaterMeterDetailFragment", "0-> upsert completed. errorResponse: ${errorResponse.messages[0]}")
                isWaterMeterMechanicMBusUpsertToServer.value = true
            }
        }

        viewModel.responseErrorModel.observeOnce(viewLifecycleOwner) { response ->
            Log.i("WaterMeterDetailFragment", "Error in Server Response(upsert Mechanic meter).")
            Log.i("WaterMeterDetailFragment", "response.message(): ${response?.message()}")
            // The body is peeked, not read: the error handler below reads it for its message.
            Log.i("WaterMeterDetailFragment", "response.errorBody(): ${response?.errorBody()?.source()?.peek()?.readUtf8()}")
            hideProgressLoading()

            MyErrorHandler.handleError(requireContext(), response)
        }
    }

    /**
     * Posted to Main so IO coroutines can call it. The views change after this returns, not during
     * the call.
     */
    private fun showProgressLoading() {
        lifecycleScope.launch(Dispatchers.Main) {
            showLoadingExt(
                binding.contentLayoutWaterMeterDetailDigital,
                binding.progressBarWaterMeterDetailDigital,
                binding.layoutOverlayWaterMeterDetailDigital
            )
        }
    }

    /**
     * Posted to Main like showProgressLoading. It is called on both success and failure paths,
     * often from IO coroutines.
     */
    internal fun hideProgressLoading() {
        lifecycleScope.launch(Dispatchers.Main) {
            hideLoadingExt(
                binding.contentLayoutWaterMeterDetailDigital,
                binding.progressBarWaterMeterDetailDigital,
                binding.layoutOverlayWaterMeterDetailDigital
            )
        }
    }
}
