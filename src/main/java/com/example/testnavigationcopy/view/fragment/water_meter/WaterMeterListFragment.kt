/*
 * Shows the water meters attached to the connected data logger as a table, and lets the user open,
 * add or delete a meter. On view creation it sends the "05" request through DcuHelper;
 * getDataloggerMetersList then parses SharedInfo.metersListDetail.metersList and pairs each entry
 * with SharedInfo.responseInformationPacket.waterMeterIndexList to build rows on the main thread.
 * Deleting runs in two stages: first the "06" packet to the data logger, then
 * deleteWaterMeterInServer, whose reply comes back through isWaterMeterDeleted and
 * errorResponseModel before the list is fetched again. The selected meter and the current mode are
 * passed to other screens through the shared SharedInfo and ConstVariables objects, which are set
 * before each navigation.
 */
package com.example.testnavigationcopy.view.fragment.water_meter

import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.databinding.ContorListTableHeaderRowBinding
import com.example.testnavigationcopy.databinding.ContorListTableRowBinding
import com.example.testnavigationcopy.databinding.FragmentWaterMeterListBinding
import com.example.testnavigationcopy.extension.hideLoadingExt
import com.example.testnavigationcopy.extension.observeOnce
import com.example.testnavigationcopy.extension.showLoadingExt
import com.example.testnavigationcopy.extension.showSuccessDialog
import com.example.testnavigationcopy.model.api.response_model.ErrorResponseModel
import com.example.testnavigationcopy.repository.ConstVariables
import com.example.testnavigationcopy.repository.MySharedPref
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.utils.MyErrorHandler
import com.example.testnavigationcopy.utils.datalogger_connection.DcuHelper
import com.example.testnavigationcopy.viewmodel.water_meter.WaterMeterDeleteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WaterMeterListFragment : Fragment() {

    private lateinit var binding: FragmentWaterMeterListBinding
    private lateinit var tableLayout: TableLayout
    /**
     * Both dialog buttons are looked up again each time showDialog opens a dialog, so these fields
     * always refer to the most recent dialog's views.
     */
    private lateinit var btnDialogDelete: TextView
    private lateinit var btnCancelDialog: TextView
    /**
     * Set to true by the success observer in deleteWaterMeterInServer; the delete flow in
     * showDialog observes it to learn that the server reply has arrived.
     */
    private lateinit var isWaterMeterDeleted: MutableLiveData<Boolean>
    /**
     * Assigned only in the server success observer, just before isWaterMeterDeleted turns true, so
     * the code that reacts to that flag finds it initialized.
     */
    private lateinit var errorResponseModel: ErrorResponseModel
    /**
     * This scope is not tied to the fragment's lifecycle; the delete flow uses it only to store
     * the selected meter index before switching to lifecycleScope.
     */
    private val dataloggerDetailScope = CoroutineScope(Dispatchers.IO)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWaterMeterListBinding.inflate(layoutInflater)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handle back button to navigate to the add datalogger fragment
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@WaterMeterListFragment.findNavController()
                        .navigate(R.id.action_waterMeterListFragment_to_addDataloggerFragment)
                }
            })

        // The overlay stays up until the "05" request below finishes, whether it succeeds or
        // fails.
        showProgressLoading()
        // Recreated with each view and each delete, so deletion observers never see the value of an
        // earlier view or delete.
        isWaterMeterDeleted = MutableLiveData()

        with(binding) {
            includedToolbarFrgDataLoggerDetail.tvPageTitleToolbar.text =
                getString(R.string.water_meter_list)
            includedToolbarFrgDataLoggerDetail.ivMoreMenuToolbar.apply {
                visibility = View.VISIBLE
            }

            // Both header values are read from SharedInfo, which must already be filled before
            // this screen opens.
            tvDataLoggerTitle.text = SharedInfo.dataloggerApiObject.title
            tvDataLoggerSerial.text = SharedInfo.dataloggerInfo.serial

            //get water meterList from dataLogger when view created
            SharedInfo.dataloggerApiObject.getAllMeters = true
            // The "05" request with the payload "100,0," runs in the fragment's lifecycleScope;
            // resultDcu only tells whether the exchange succeeded, and the meter data itself is
            // read from shared state by getDataloggerMetersList.
            lifecycleScope.launch{
                val resultDcu =
                    DcuHelper.isConnectedToDataLogger(
                        requireContext(),
                        lifecycleScope,
                        "05",
                        setPacketData("getAllMeterData"),
                        DcuHelper.GET_WATER_METER_SETTING_DELAY
                    )

                if (resultDcu) {
                    hideProgressLoading()
                    Log.i(
                        "WaterMeterListFragment",
                        "meter list size = ${SharedInfo.metersListDetail.metersList.size}"
                    )
                    getDataloggerMetersList()
                    Log.i(
                        "WaterMeterListFragment",
                        "Get water meter list from DCU completed(When enter to onCreate)"
                    )
                } else {
                    Log.i(
                        "WaterMeterListFragment",
                        "Can not connect to data logger (05) at first page"
                    )
                    hideProgressLoading()
                }
            }

            btnAddMeter.setOnClickListener {
                // Add mode is set in the shared operation object before navigating; the detail
                // icon in each row sets the opposite pair before its own navigation.
                ConstVariables.waterMeterOperation.apply {
                    UPDATE_WATER_METER = false
                    ADD_WATER_METER = true
                }
                it.findNavController()
                    .navigate(R.id.action_dataloggerDetailFragment_to_addContor)
            }
            ivBackToLastPageWaterMeterList.setOnClickListener {
                it.findNavController()
                    .navigate(R.id.action_waterMeterListFragment_to_addDataloggerFragment)
            }
            btnValveSetting.setOnClickListener {
                this@WaterMeterListFragment.findNavController()
                    .navigate(R.id.action_waterMeterListFragment_to_valveSettingFragment)
            }

            // The popup is built anew on each tap. Only the count-correction item is handled, and
            // it returns true to consume the click; any other id returns false.
            includedToolbarFrgDataLoggerDetail.ivMoreMenuToolbar.setOnClickListener {
                val popupMenu = PopupMenu(requireContext(), includedToolbarFrgDataLoggerDetail.ivMoreMenuToolbar)
                val inflater = MenuInflater(requireContext())
                inflater.inflate(R.menu.water_meter_usage_menu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener {
                    //check which menu item was selected
                    when (it.itemId) {
                        R.id.water_meter_count_correction -> {
                            // The correction screen opens only when at least one meter is listed;
                            // otherwise the click is still consumed, and only a log entry is
                            // written.
                            if (SharedInfo.metersListDetail.metersList.isNotEmpty()){
                                findNavController().navigate(R.id.action_waterMeterListFragment_to_totalUsageCorrectionFragment)
                            }else{
                                Log.i("WaterMeterListFragment", "Can not go to TotalUsageCorrectionFragment, because waterMeter list is empty!")
                            }

                            true
                        }
                        else -> false
                    }
                }
                popupMenu.show()
            }
        }
    }

    /**
     * Rebuilds the table from the shared meter list. It clears the old rows, queues the header,
     * then for each metersList entry queues a row that uses the index at the same position and the
     * row key i + 1. It is called after a successful "05" exchange, both at start and after a
     * delete, and it clears the getAllMeters flag that those callers set.
     */
    fun getDataloggerMetersList() {
        //when 05 packet received successfully
        SharedInfo.dataloggerApiObject.getAllMeters = false
        tableLayout = binding.contorsListTableLayout

        //Remove all views(previous views)
        tableLayout.removeAllViews()

        //Add header to table
        addHeaderToTableLayout(tableLayout)

        // An empty list skips parsing entirely and only adjusts the buttons for the no-meter case.
        if (SharedInfo.metersListDetail.metersList.isNotEmpty()) {

            checkDataLoggerTypeToShowUiFields(true)

            Log.i("WaterMeterListFragment","meterList = ${SharedInfo.metersListDetail.metersList}")
            Log.i("WaterMeterListFragment","meterList size = ${SharedInfo.metersListDetail.metersList.size}")

            // These values persist across loop iterations, so an entry without key "100" or "101"
            // keeps the previous entry's serial or type.
            var meterSerial = ""
            var meterType = ""

            try {

                val waterMeterIndexList =
                    SharedInfo.responseInformationPacket.waterMeterIndexList

                // Each index is converted with toInt and then to text. For example, an element of
                // value 3 becomes "3", which is the string shown in the index column and later
                // sent in the delete packet.
                val indexList =
                    waterMeterIndexList.map{
                        "${it.toInt()}"
                    }

                Log.i("WaterMeterListFragment","meters index list: ${indexList}")

                //if indexList size is less than meterList size, do not add any row to table
                if (indexList.isEmpty() || indexList.size < SharedInfo.metersListDetail.metersList.size) {
                    // For example, three meters with only two indexes return here, so the table
                    // keeps just the header.
                    Log.i("WaterMeterListFragment","index list empty or not enough element, no rows to add.")

                    return
                }

                //create and add rows in table
                for (i in 0 until SharedInfo.metersListDetail.metersList.size) {

                    // Each entry is a comma-separated list of key:value pairs. "100:A1,101:16,"
                    // splits into "100:A1", "101:16" and a trailing empty item whose first part ""
                    // matches neither key, so the serial is A1 and the type is 16.
                    val meterListItem = SharedInfo.metersListDetail.metersList[i].split(',')

                    meterListItem.forEach{ item ->
                        val meterListItemDetail = item.split(':')

                        when(meterListItemDetail[0]){
                            "100" ->{
                                meterSerial = meterListItemDetail[1]
                                // Serials accumulate in meterSerial across rebuilds; this screen
                                // removes one only after a successful data logger delete.
                                SharedInfo.metersListDetail.meterSerial.add(meterSerial)
                            }
                            "101" -> meterType = meterListItemDetail[1]
                        }
                    }


                    //add all rows saved in string variables to the table
                    addRowsToTableLayout(
                        tableLayout,
                        indexList[i],                    //meterIndex
                        i + 1,                        //key
                        meterType,                      //meterType
                        meterSerial                     //meterSerial
                    )

                    Log.i("WaterMeterListFragment","meter list [$i]: $meterListItem")
                    Log.i("WaterMeterListFragment","waterMeterSerial: $meterSerial")
                    Log.i("WaterMeterListFragment","meter type: $meterType")
                }

            } catch (e: Exception) {
                // An item such as "100" with no colon throws when index 1 is read and lands here;
                // rows queued before the failure stay in the table, and the remaining entries are
                // skipped.
                hideProgressLoading()
                Log.i("WaterMeterListFragment", "Catch error(in Show water meter list) : ${e.message}")
            }

        } else {

            checkDataLoggerTypeToShowUiFields(false)
        }
    }

    /**
     * Sets the visibility of the add-meter and valve-setting buttons from the boolean type flags
     * in ConstVariables.dataLoggerType. The first true flag in when order wins, and if no flag is
     * true both buttons keep their current visibility. With meters present, only the _20 flag
     * shows the add button and only the _31 flag shows valve setting; with no meters, every listed
     * flag shows add and hides valve setting.
     */
    private fun checkDataLoggerTypeToShowUiFields(isWaterMeterExist: Boolean) {

        if (isWaterMeterExist) {
            when {
                ConstVariables.dataLoggerType.SAHMAB_WITH_VALVE_DIGITAL_AND_MECHANIC_31 -> {
                    binding.btnAddMeter.visibility = View.GONE
                    binding.btnValveSetting.visibility = View.VISIBLE
                }

                ConstVariables.dataLoggerType.SAHMAB_DIGITAL_AND_MECHANIC_32 -> {
                    binding.btnAddMeter.visibility = View.GONE
                    binding.btnValveSetting.visibility = View.GONE
                }

                ConstVariables.dataLoggerType.SAHMAB_M_BUS_20 -> {
                    binding.btnAddMeter.visibility = View.VISIBLE
                    binding.btnValveSetting.visibility = View.GONE
                }
            }
        } else {
            //there is no water meter connected to data logger
            when {
                (SharedInfo.metersListDetail.metersList.isEmpty() && ConstVariables.dataLoggerType.SAHMAB_WITH_VALVE_DIGITAL_AND_MECHANIC_31) -> {
                    // This branch is reached only from the empty-list path of
                    // getDataloggerMetersList, so the isEmpty part of each condition is already
                    // true there.
                    binding.btnAddMeter.visibility = View.VISIBLE
                    binding.btnValveSetting.visibility = View.GONE
                }

                (SharedInfo.metersListDetail.metersList.isEmpty() && ConstVariables.dataLoggerType.SAHMAB_DIGITAL_AND_MECHANIC_32) -> {
                    binding.btnAddMeter.visibility = View.VISIBLE
                    binding.btnValveSetting.visibility = View.GONE
                }

                (SharedInfo.metersListDetail.metersList.isEmpty() && ConstVariables.dataLoggerType.SAHMAB_M_BUS_20) -> {
                    binding.btnAddMeter.visibility = View.VISIBLE
                    binding.btnValveSetting.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The header is inflated into a new TableRow inside a Dispatchers.Main coroutine, so it is
     * queued rather than added at once. Rows from addRowsToTableLayout are queued the same way
     * after it, which keeps the header first. The binding is attached to the row and not used
     * otherwise.
     */
    private fun addHeaderToTableLayout(tableLayout: TableLayout) {

        CoroutineScope(Dispatchers.Main).launch {

            //create View using dataBinding
            val tableRow = TableRow(requireContext())
            val header: ContorListTableHeaderRowBinding =
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.contor_list_table_header_row,
                    tableRow,
                    true
                )


            //add new row(view) to table
            tableLayout.addView(tableRow)
        }

    }

    /**
     * Opens a confirmation dialog for one meter that cannot be dismissed from outside. The delete
     * button runs the two-stage delete: the "06" packet to the data logger carrying the index,
     * then the server request carrying the serial. The cancel button only dismisses the dialog.
     */
    private fun showDialog(waterMeterSerial: String, waterMeterIndex: String) {

        Log.i("WaterMeterListFragment", "waterMeterSerial: $waterMeterSerial")
        Log.i("WaterMeterListFragment", "waterMeterIndex: $waterMeterIndex")

        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_delete_water_meter)

        //make the dialog width match parent
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //prevent dismissing the dialog when touched outside of dialog
        dialog.setCancelable(false)

        // These lookups must come after setContentView, because findViewById on the dialog
        // searches the content that was set.
        btnDialogDelete = dialog.findViewById(R.id.delete_button)
        btnCancelDialog = dialog.findViewById(R.id.back_button)



        btnDialogDelete.setOnClickListener {

            showProgressLoading()

            //disable buttons(delete and cancel) when the delete process of a water meter starts,
            // and dismiss dialog
            btnDialogDelete.isEnabled = false
            btnCancelDialog.isEnabled = false
            dialog.dismiss()


            Log.i("WaterMeterListFragment", "index when delete water meter: $waterMeterIndex")

            // The index is written to SharedInfo.waterMeterInfo before setPacketData("delete")
            // reads it; with index "3" the payload becomes "3#100:0,". The data logger call itself
            // runs in lifecycleScope.
            dataloggerDetailScope.launch {

                //delete selected water meter from dataLogger(with meterIndex) using packet
                SharedInfo.waterMeterInfo.meter_index = waterMeterIndex

                lifecycleScope.launch {

                    lifecycleScope.launch {

                        val packetData = setPacketData("delete")
                        Log.i("WaterMeterListFragment", "packet data= $packetData")

                        val result =
                            DcuHelper.isConnectedToDataLogger(
                                requireContext(),
                                lifecycleScope,
                                "06",
                                packetData,
                                DcuHelper.DELETE_WATER_METER_DELAY
                            )

                        if (result) {
                            Log.i("WaterMeterListFragment", "water meter deleted in DataLogger")
                            //if delete process of water meter from data logger completed successfully

                            //remove the serial number of the selected water meter
                            SharedInfo.metersListDetail.meterSerial.remove(waterMeterSerial)

                            //remove all items in the meters list in MetersList model(DCU data class)
                            if (ConstVariables.dataLoggerType.SAHMAB_WITH_VALVE_DIGITAL_AND_MECHANIC_31 || ConstVariables.dataLoggerType.SAHMAB_DIGITAL_AND_MECHANIC_32) {
                                // For these two logger flags the cached list is emptied; with the
                                // _20 flag it is kept as it is until the list is read again.
                                SharedInfo.metersListDetail.metersList = emptyList()
                            }

                            //delete water meter from server
                            isWaterMeterDeleted = MutableLiveData()
                            // The fresh LiveData must exist before deleteWaterMeterInServer runs,
                            // because its success observer writes to whatever isWaterMeterDeleted
                            // holds when the reply arrives.
                            deleteWaterMeterInServer(waterMeterSerial)

                            //after deleting water meter from server, if operation completed successfully then update UI
                            isWaterMeterDeleted.observeOnce(
                                viewLifecycleOwner
                            ) {
                                if (it) {
                                    // errorResponseModel was set by the server observer just
                                    // before the flag, so it is initialized here. A nonzero error
                                    // skips the success dialog, but the list is still fetched
                                    // again below.
                                    if (errorResponseModel.error == 0) {

                                        hideProgressLoading()

                                        Log.i(
                                            "WaterMeterListFragment",
                                            "water meter $waterMeterSerial deleted in Server"
                                        )

                                        //update table rows
                                        SharedInfo.dataloggerApiObject.getAllMeters =
                                            true

                                        dialog.dismiss()
                                        // The success dialog shows the first message of the server
                                        // response.
                                        showSuccessDialog(
                                            requireContext(),
                                            errorResponseModel.messages[0]
                                        )
                                    }

                                    //update waterMeterList
                                    getAllWaterMeterListFromDataLogger { result ->
                                        if (result) {
                                            Log.i(
                                                "WaterMeterListFragment",
                                                "Get All water meters from DataLogger completed."
                                            )

                                            // The table is rebuilt only after the "05" request
                                            // succeeds again; on failure the old rows stay.
                                            getDataloggerMetersList()
                                            hideProgressLoading()
                                        } else {
                                            Log.i(
                                                "WaterMeterListFragment",
                                                "Can not to get water meter setting."
                                            )
                                            hideProgressLoading()
                                        }
                                    }
                                }
                            }

                        } else {

                            Log.i(
                                "WaterMeterListFragment",
                                "Can not to connecting to dcu"
                            )

                            btnDialogDelete.isEnabled = true
                            btnCancelDialog.isEnabled = true

                        }
                        // This runs as soon as the data logger step ends, on both branches,
                        // without waiting for the server reply; the server path hides the overlay
                        // again when it finishes.
                        hideProgressLoading()
                    }
                }
            }
        }

        btnCancelDialog.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Sends the same "05" request as onViewCreated and reports only whether DcuHelper succeeded.
     * The callback runs inside the fragment's lifecycleScope, so it does not run if that scope is
     * cancelled first.
     */
    fun getAllWaterMeterListFromDataLogger(onResult: (Boolean) -> Unit) {

        lifecycleScope.launch {

            val result =
                DcuHelper.isConnectedToDataLogger(
                    requireContext(),
                    lifecycleScope,
                    "05",
                    setPacketData("getAllMeterData"),
                    DcuHelper.GET_WATER_METER_SETTING_DELAY
                )

            if (result) {
                onResult(true)
            } else {
                onResult(false)
            }
        }
    }

    /**
     * Queues one table row on the main thread with the index, the 1-based key and the serial. A
     * type label is set only for types "16" and "48"; other types keep the layout's text. The
     * delete button opens showDialog, and the detail icon stores the selection in update mode and
     * navigates.
     */
    private fun addRowsToTableLayout(
        tableLayout: TableLayout,
        waterMeterIndex: String,
        rowKey: Int,
        waterMeterType: String,
        waterMeterSerial: String,
    ) {

        CoroutineScope(Dispatchers.Main).launch {

            try {
                val tableRow = TableRow(requireContext())
                val cell: ContorListTableRowBinding =
                    DataBindingUtil.inflate(layoutInflater, R.layout.contor_list_table_row,
                        tableRow, true)

                //set water meter information
                with(cell) {

                    //set values to textViews
                    index.text = waterMeterIndex
                    number.text = rowKey.toString()
                    serial.text = waterMeterSerial
                    if (waterMeterType == "16") {
                        type.text =
                            "دیجیتال"
                    } else if (waterMeterType == "48") {
                        type.text =
                            "مکانیکی M-Bus"
                    }

                    //setOnClickListeners
                    deleteButton.setOnClickListener {
                        showDialog(waterMeterSerial, waterMeterIndex)
                    }

                    detailIcon.setOnClickListener {
                        Toast.makeText(
                            context,
                            "لطفا کمی صبر کنید.",
                            Toast.LENGTH_SHORT,
                        )
                            .show()

                        Log.i("WaterMeterListFragment", "meter Type: $waterMeterType")

                        // Both types store the same selection and open the same detail
                        // destination; they differ only in which type flag is set.
                        if (waterMeterType == "16") {

                            ConstVariables.waterMeterType.apply {
                                DIGITAL_16 = true
                                MECHANIC_M_BUS_48 = false
                            }

                            //set information about the selected water meter in SharedInfo
                            SharedInfo.waterMeterInfo.apply {
                                // These are the same SharedInfo fields that setPacketData reads
                                // for "delete" and "create".
                                meter_index = waterMeterIndex
                                waterMeterSerial100 = waterMeterSerial
                            }

                            //set selected water meter type
                            ConstVariables.waterMeterType.apply {
                                DIGITAL_16 = true
                                MECHANIC_M_BUS_48 = false
                            }

                            ConstVariables.waterMeterOperation.apply {
                                UPDATE_WATER_METER = true
                                ADD_WATER_METER = false
                            }

                            it.findNavController()
                                .navigate(
                                    R.id.action_dataloggerDetailFragment_to_contorDetailDigitalFragment
                                )
                        } else if (waterMeterType == "48") {

                            ConstVariables.waterMeterType.apply {
                                DIGITAL_16 = false
                                MECHANIC_M_BUS_48 = true
                            }

                            //set information about the selected water meter in SharedInfo
                            SharedInfo.waterMeterInfo.apply {
                                meter_index = waterMeterIndex
                                waterMeterSerial100 = waterMeterSerial
                            }

                            //set selected water meter type
                            ConstVariables.waterMeterType.apply {
                                DIGITAL_16 = false
                                MECHANIC_M_BUS_48 = true
                            }

                            ConstVariables.waterMeterOperation.apply {
                                UPDATE_WATER_METER = true
                                ADD_WATER_METER = false
                            }

                            it.findNavController()
                                .navigate(
                                    R.id.action_dataloggerDetailFragment_to_contorDetailDigitalFragment
                                )
                        }
                    }
                }

                //Add new row to table layout
                tableLayout.addView(tableRow)
                // This is called after every row, so the overlay is hidden once the first row is
                // added.
                hideProgressLoading()

            } catch (e: Exception) {

                hideProgressLoading()
                Log.i("WaterMeterListFragment", "catch error: ${e.message}")

            }
        }
    }

    /**
     * Builds the text payload for a data logger command from SharedInfo.waterMeterInfo.
     * "getAllMeterData" gives the fixed "100,0,", "delete" gives "<index>#100:0,", and "create"
     * joins keys 100 to 109 with their values after "<index>#". Only "create" also stores the
     * result in SharedInfo.requestInformationPacket.data.
     */
    private fun setPacketData(command: String): String {

        with(SharedInfo.waterMeterInfo) {
            var data = ""
            when (command) {
                "getAllMeterData" -> {
                    data = "100,0,"
                }

                "delete" -> {
                    data = "${meter_index}#100:0,"
                }

                "create" -> {
                    // For example, index "2" and serial "S1" start the payload as "2#100:S1,101:",
                    // followed by each remaining value as held in waterMeterInfo, each pair ending
                    // with a comma.
                    data =
                        "${meter_index}#" + "100:${waterMeterSerial100}," + "101:${meterType101}," + "102:${frozenThreshold102}," + "103:${opticalProbLimit103}," + "104:${burstFlowThreshold104}," + "105:${leakFlowThresholdInDigital105}," + "106:${leakBurstDetectionTotalPeriod106}," + "107:${leakBurstSampleNumberInDigital107}," + "108:${displacementThreshold108}," + "109:${reverseFlowThreshold109},"

                    SharedInfo.requestInformationPacket.data = data
                }
            }
            return data
        }
    }

    /**
     * Sends the server delete through WaterMeterDeleteViewModel, obtained with viewModels so the
     * same fragment-scoped instance is returned on every call. It uses the stored token, the API
     * key, the serial and waterMeterInfo.data_logger_id. The success observer stores the response
     * and sets isWaterMeterDeleted; the error observer fetches the list again from the data logger
     * and passes the error to MyErrorHandler.
     */
    private fun deleteWaterMeterInServer(waterMeterSerial: String) {

        val token = MySharedPref.getToken(requireContext())
        val apiKey = MySharedPref.getApiKey(requireContext())
        val dataLoggerSerial = SharedInfo.waterMeterInfo.data_logger_id
        Log.i("WaterMeterListFragment", "date logger serial: $dataLoggerSerial")
        Log.i("WaterMeterListFragment", "water meterSerial serial: $waterMeterSerial")

        val waterMeterDeleteViewModel: WaterMeterDeleteViewModel by viewModels()

        waterMeterDeleteViewModel.deleteWaterMeter(
            token,
            apiKey,
            waterMeterSerial,  //WaterMeterSerial
            dataLoggerSerial
        ).observeOnce(
            viewLifecycleOwner
        ) {
            //delete water meter successfully
            Log.i("WaterMeterListFragment", "delete water meter in server completed")
            errorResponseModel = it
            isWaterMeterDeleted.value = true
        }

        // This method is reached only after the "06" delete succeeded, so on a server error the
        // list is still read again from the data logger before the error is reported.
        waterMeterDeleteViewModel.responseErrorModel.observeOnce(
            viewLifecycleOwner,
        ) { responseErrorModel ->

            //update waterMeterList
            getAllWaterMeterListFromDataLogger { result ->
                if (result) {
                    Log.i(
                        "WaterMeterListFragment",
                        "Connect to DataLogger and Get water meter list from DCU."
                    )

                    // The flag is set again before the rebuild; getDataloggerMetersList clears it.
                    SharedInfo.dataloggerApiObject.getAllMeters =
                        true

                    getDataloggerMetersList()
                    hideProgressLoading()
                } else {
                    Log.i(
                        "WaterMeterListFragment",
                        "Can not to get water meter setting."
                    )
                    hideProgressLoading()
                }
            }

            MyErrorHandler.handleError(requireContext(), responseErrorModel)
            Log.i(
                "WaterMeterListFragment",
                "Error in Server when deleting water meter from server."
            )
        }
    }

    /**
     * Covers the content with the overlay and the progress bar through showLoadingExt;
     * hideProgressLoading reverses it, and both are called several times within a single flow.
     */
    private fun showProgressLoading() {
        binding.contentLayoutDataLoggerDetail.showLoadingExt(
            binding.progressBarDataLoggerDetail,
            binding.layoutOverlayDataLoggerDetailFrg
        )
    }

    private fun hideProgressLoading() {
        binding.contentLayoutDataLoggerDetail.hideLoadingExt(
            binding.progressBarDataLoggerDetail,
            binding.layoutOverlayDataLoggerDetailFrg
        )
    }


}
