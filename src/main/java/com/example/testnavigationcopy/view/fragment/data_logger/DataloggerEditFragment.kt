/*
 * Screen for setting up, viewing or editing one data logger; the mode is chosen by flags on
 * SharedInfo.dataloggerApiObject. firstConfiguration selects setup, detail selects the detail
 * view, and anything else selects editing. Server data comes through view models, and
 * MutableLiveData flags signal when terminal addresses, configure users, the found logger or an
 * upsert result are ready; observers then update the UI or start the next step.
 * getDataLoggerInfoFromUser copies the form into SharedInfo.dataloggerInfo (device packet) and
 * SharedInfo.dataloggerApiObject (server body). It must run before a packet is built or an upsert
 * is sent, and the device commands themselves run in the 03 and 04 extension functions.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.devstune.searchablemultiselectspinner.SearchableItem
import com.devstune.searchablemultiselectspinner.SearchableMultiSelectSpinner
import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.databinding.FragmentDataloggerEditBinding
import com.example.testnavigationcopy.extension.englishDigitsToPersian
import com.example.testnavigationcopy.extension.hideLoadingExt
import com.example.testnavigationcopy.extension.myShowDialog
import com.example.testnavigationcopy.extension.observeOnce
import com.example.testnavigationcopy.extension.persianDigitsToEnglish
import com.example.testnavigationcopy.extension.setDropdownMenu
import com.example.testnavigationcopy.extension.showErrorDialog
import com.example.testnavigationcopy.extension.showLoadingExt
import com.example.testnavigationcopy.model.api.data_logger.DataLoggerFindModel
import com.example.testnavigationcopy.model.api.configure_user.ConfigureUsersModel
import com.example.testnavigationcopy.model.api.termianl_address.TerminalAddressModel
import com.example.testnavigationcopy.repository.ConstVariables
import com.example.testnavigationcopy.repository.DataloggerApiObject
import com.example.testnavigationcopy.repository.DialogCallBack
import com.example.testnavigationcopy.repository.GetBottomNav
import com.example.testnavigationcopy.repository.MySharedPref
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.utils.MyErrorHandler
import com.example.testnavigationcopy.utils.datalogger_connection.DcuHelper
import com.example.testnavigationcopy.viewmodel.data_logger.DataLoggerFindViewModel
import com.example.testnavigationcopy.viewmodel.data_logger.DataLoggerUpsertViewModel
import com.example.testnavigationcopy.viewmodel.others.ConfigureUsersViewModel
import com.example.testnavigationcopy.viewmodel.others.TerminalAddressViewModel
import java.util.Calendar
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

private const val TAG = "DataloggerEditFragment"

/**
 * The host activity must implement GetBottomNav; onAttach throws otherwise.
 */
class DataloggerEditFragment : Fragment() {

    /**
     * Set in onCreateView and read by nearly every helper, so none of them may run before the view
     * is created.
     */
    private lateinit var binding: FragmentDataloggerEditBinding
    /**
     * Taken from the host in onAttach; edit mode uses it to hide the bottom navigation bar.
     */
    private var getBottomNav: GetBottomNav? = null

    /**
     * Both are read from MySharedPref in onViewCreated before any server request that passes them
     * is started.
     */
    private lateinit var token: String
    private lateinit var apiKey: String

    /**
     * Filled by the find-response observer and then read with !! by the edit-mode observer and
     * setupDataLoggerApiObjectAfterFetch, so those may run only after
     * isDataLoggerFetchedFromServer has been set to true.
     */
    private var dataLoggerFindModel: DataLoggerFindModel? = null
    /**
     * Filled only when the configure-users response has error 0; the secondary-users click handler
     * reads it with !! once isConfigureUserFetch is true.
     */
    private var configureUsersModel: ConfigureUsersModel? = null
    private var dataloggerAddJob: Job? = null
    /**
     * Set to true once terminal addresses arrive; it gates the dropdown setup, IP matching and
     * anything else that reads the lateinit terminalAddressFetchedModel.
     */
    private val isTerminalAddressFetch = MutableLiveData<Boolean>()
    /**
     * Unlike isTerminalAddressFetch, this and the next two flags are created in onViewCreated, so
     * observers may be attached to them only after that point.
     */
    private lateinit var isConfigureUserFetch: MutableLiveData<Boolean>
    /**
     * Internal so the 03 and 04 extension functions in this package can observe these flags.
     */
    internal lateinit var isDataLoggerFetchedFromServer: MutableLiveData<Boolean>
    internal lateinit var isDataLoggerUpsertToServer: MutableLiveData<Boolean>
    /**
     * Stays unset until a terminal-address response with error 0 arrives; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var terminalAddressFetchedModel: TerminalAddressModel
    /**
     * Copied from SharedInfo.dataloggerInfo when the view is created and used as the lookup key
     * for the find request.
     */
    private lateinit var dataLoggerSerial: String

    /**
     * Rebuilt from the current secondaryUsers by getDataLoggerInfoFromUser and passed to the
     * upsert request, so that method must run before sendUpsertDataLoggerToServer.
     */
    private lateinit var secondaryUsersId: ArrayList<Int>
    /**
     * Maps a user id, as a string, to "firstName lastName"; the user dialog,
     * setUIFieldsByFetchedData and the selection listener each clear it and fill it again.
     */
    internal val users: MutableMap<String, String> = mutableMapOf()
    /**
     * Holds the first message of a successful upsert response; the update flow shows it in its
     * success dialog.
     */
    internal var responseMessage: String = ""


    /**
     * Keys compared in setPacketDataForSendToDataLogger and setUIFieldsByFetchedData; the
     * extension files pass the same strings as literals, so renaming a value here breaks those
     * calls.
     */
    companion object {
        private const val ADD_DATA_LOGGER = "addDataLogger"
        private const val UPDATE_DATA_LOGGER = "updateDataLogger"
        private const val GET_DCU_SETTING = "getDcuSetting"
        private const val FROM_API = "fromApi"
        private const val FROM_DATA_LOGGER = "fromDataLogger"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and without the container, so the root
        // is not attached here; the fragment manager adds the returned view.
        binding = FragmentDataloggerEditBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Order matters here: credentials and the serial are read before the find request starts, and
     * the flags are created before any observer is attached to them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // when press back button, go back to the list
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.action_addDataloggerFragment_to_dataLoggersListFragment)
            }
        }
        // Registered with viewLifecycleOwner, so the callback is removed when this view is
        // destroyed and cannot fire on a stale binding.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        // The loader stays up until a success or error path calls hideProgressLoading.
        showProgressLoading()
        // get user information from sharedPref
        token = MySharedPref.getToken(requireContext())
        apiKey = MySharedPref.getApiKey(requireContext())
        dataLoggerSerial = SharedInfo.dataloggerInfo.serial
        // initialize observer
        isConfigureUserFetch = MutableLiveData()
        isDataLoggerFetchedFromServer = MutableLiveData()
        isDataLoggerUpsertToServer = MutableLiveData()

        // The find request starts in every mode, so its 403 and 404 handlers can take over the
        // screen even during setup or detail view.
        getDataLoggerInfoFromServe()

        // set filed title for each datalogger
        if (ConstVariables.dataLoggerType.SAHMAB_M_BUS_20 || ConstVariables.dataLoggerType.SAHMAB_PC_10) binding.run {
            tilDataloggerCheckRequest.hint = "فاصله زمانی ارتباط با سرور (دقیقه)"
        }
        else binding.tilDataloggerCheckRequest.hint = "تعداد دفعات ارسال به سرور (در روز)"

        // first configuration ?
        if (SharedInfo.dataloggerApiObject.firstConfiguration) {
            binding.includedToolbarFrgAddDataLogger.tvPageTitleToolbar.text = resources.getString(R.string.data_logger_setup)
            binding.btnWaterMeterList.visibility = View.GONE
            binding.tieSecondaryUsers.visibility = View.GONE
            binding.includedToolbarFrgAddDataLogger.ivMoreMenuToolbar.visibility = View.VISIBLE
            getTerminalAddressFromServer()
            // Uses a lasting observer, not observeOnce, and resets the flag to false after
            // handling it; the observer then receives that false and does nothing.
            isTerminalAddressFetch.observe(viewLifecycleOwner) { state ->
                if (state) {
                    // Enables every input first; the three device-reported fields below are then
                    // filled from SharedInfo.dataloggerInfo and locked again.
                    enableOrDisableTextInputEditText(true)
                    // set Dropdown Menus
                    setDropdownMenus()

                    binding.tieDataloggerProductType.setText(SharedInfo.dataloggerInfo.type)
                    binding.tieDataloggerSoftwareVersion.setText(SharedInfo.dataloggerInfo.softwareVersion)
                    binding.tieDataloggerHardwareVersion.setText(SharedInfo.dataloggerInfo.hardwareVersion)
                    binding.tieDataloggerProductType.isEnabled = false
                    binding.tieDataloggerSoftwareVersion.isEnabled = false
                    binding.tieDataloggerHardwareVersion.isEnabled = false

                    getTimeForSendDailyProfile()

                    isTerminalAddressFetch.value = false
                }
            }
        } else if (SharedInfo.dataloggerApiObject.detail) {
            val pageTitle = resources.getString(R.string.data_logger_detail)
            binding.includedToolbarFrgAddDataLogger.tvPageTitleToolbar.text = pageTitle

            // MainScope() is a new main-dispatcher scope that is not cancelled with this
            // fragment's lifecycle.
            MainScope().launch {
                loadDataloggerDetail(binding, this@DataloggerEditFragment)
            }
            SharedInfo.dataloggerApiObject.detail = false
            binding.includedToolbarFrgAddDataLogger.ivMoreMenuToolbar.visibility = View.GONE
        } else {
            // get user list from server
            getConfigureUsersFromServe()

            // get terminal address from server
            getTerminalAddressFromServer()
            val pageTitle = resources.getString(R.string.data_logger_modify)
            binding.includedToolbarFrgAddDataLogger.tvPageTitleToolbar.text = pageTitle
            getBottomNav?.onGetBottomNavigation()?.visibility = View.GONE
            binding.btnUpdateDataLogger.visibility = View.VISIBLE
            binding.btnWaterMeterList.visibility = View.VISIBLE
            binding.includedToolbarFrgAddDataLogger.ivMoreMenuToolbar.visibility = View.VISIBLE

            getTimeForSendDailyProfile()

            // observer
            isTerminalAddressFetch.observeOnce(viewLifecycleOwner) {
                if (it) setDropdownMenus()
            }
            // After the server record arrives, only the title and secondary users are kept from
            // it; the 03 read then fills the other fields from the device.
            isDataLoggerFetchedFromServer.observeOnce(viewLifecycleOwner) {
                if (it) {
                    Log.i(TAG, "Get DataLogger Info from Server Successful.")
                    // fill SharedInfo variables by fetched datalogger
                    SharedInfo.dataloggerApiObject.title = dataLoggerFindModel!!.dataLoggerFind.title
                    SharedInfo.dataloggerApiObject.secondaryUsers = dataLoggerFindModel!!.dataLoggerFind.secondaryUsers

                    // This coroutine runs in lifecycleScope, so it is cancelled with the fragment.
                    lifecycleScope.launch { loadDataloggerInfo(this@DataloggerEditFragment, binding) }
                }
            }

            // Each tap registers a new one-shot observer; LiveData hands an already set value to a
            // new observer, so once users have loaded the dialog opens right away.
            binding.tieSecondaryUsers.setOnClickListener {
                // show configure users
                isConfigureUserFetch.observeOnce(viewLifecycleOwner) { state ->
                    if (state) {
                        // The map and list are rebuilt from configureUsersModel on every tap, with
                        // the user id as the key or item code and the full name as the shown text.
                        users.clear()
                        for (user in configureUsersModel!!.userList) {
                            val fullName = user.firstName + " " + user.lastName
                            users[user.id.toString()] = fullName
                        }

                        val listItems = ArrayList<SearchableItem>()
                        for ((key, value) in users) listItems.add(SearchableItem(value, key))
                        SearchableMultiSelectSpinner.show(
                            requireContext(),
                            "انتخاب کاربران مجاز",
                            "انجام شد",
                            listItems,
                            SearchListener(this@DataloggerEditFragment, binding)
                        )

                        // check ex checked users
                        SharedInfo.dataloggerApiObject.secondaryUsers.forEach { u ->
                            listItems.firstOrNull { i -> i.code.toInt() == u.id }?.isSelected = true
                        }
                    }
                }
            }
            // Not focusable, so a tap reaches the click listener and opens the selection dialog
            // instead of a keyboard.
            binding.tieSecondaryUsers.isFocusable = false
        }

        binding.ivBackToLastPage.setOnClickListener {
            findNavController().navigate(R.id.action_addDataloggerFragment_to_dataLoggersListFragment)
        }

        binding.btnWaterMeterList.setOnClickListener {
            try {
                // The destination reads the logger serial from SharedInfo.waterMeterInfo, so it is
                // stored before navigating; any exception is only logged.
                SharedInfo.waterMeterInfo.data_logger_id = SharedInfo.dataloggerInfo.serial
                it.findNavController().navigate(R.id.action_addDataloggerFragment_to_dataloggerDetailFragment)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.i(TAG, "Error catch: ${Unit}")
            }
        }

        binding.btnUpdateDataLogger.setOnClickListener {
            showProgressLoading()
            // Setup goes to the add flow, which does its own validation; editing validates here
            // first and then runs the update flow.
            if (SharedInfo.dataloggerApiObject.firstConfiguration) {
                Log.i(TAG, "onCreateView: First Configuration Connection")
                MainScope().launch {
                    configureFirstConnection(binding, this@DataloggerEditFragment)
                }
            } else {
                if (!isValidateFields()) {
                    hideProgressLoading()
                    // Enabled again after a failed check so the user can correct the field and
                    // retry.
                    binding.btnUpdateDataLogger.isEnabled = true
                    return@setOnClickListener
                } else MainScope().launch { updateDataloggerOnServer(binding, this@DataloggerEditFragment) }
            }
        }

        // Runs after the mode branches, so the menu icon ends up visible in every mode.
        binding.includedToolbarFrgAddDataLogger.ivMoreMenuToolbar.visibility = View.VISIBLE
        binding.includedToolbarFrgAddDataLogger.ivMoreMenuToolbar.setOnClickListener {
            val popupMenu =
                PopupMenu(requireContext(), binding.includedToolbarFrgAddDataLogger.ivMoreMenuToolbar)
            MenuInflater(requireContext()).inflate(R.menu.option_datalogger_edit_menu, popupMenu.menu)

            // Only the set-time item is handled; returning true consumes the click and any other
            // item returns false.
            popupMenu.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.set_time_page -> {
                        findNavController().navigate(R.id.action_dataloggerEditFragment_to_dataLoggerDateTimeSettingFragment)
                        true
                    }
                    else -> false
                }
            }
            popupMenu.show()
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, setting that field's
     * error text and, for most fields, focus. It returns true only when every check passes. The
     * serial and version checks apply only during first configuration.
     */
    internal fun isValidateFields(): Boolean {
        if (binding.tieDataloggerTitle.text.toString().trim().isEmpty()) {
            binding.tieDataloggerTitle.error = "عنوان دیتالاگر وارد نشده است"
            binding.tieDataloggerTitle.requestFocus()
            return false
        }
        if (SharedInfo.dataloggerApiObject.firstConfiguration) {
            if (binding.tieDataloggerSerial.text.toString().length <= 0) {
                binding.tieDataloggerSerial.requestFocus()
                binding.tieDataloggerSerial.error = "سریال بابد در بازه 4,000,000,000 تا 4,290,000,000 باشد."
                return false
            }
            // The serial must be a Long from 4_000_000_000 to 4_290_000_000 inclusive, a range
            // above Int.MAX_VALUE. For example 4_290_000_000 passes and 4_290_000_001 fails.
            if (binding.tieDataloggerSerial.text.toString().toLong() < 4_000_000_000L || binding.tieDataloggerSerial.text.toString().toLong() >= 4_290_000_001L) {
                binding.tieDataloggerSerial.requestFocus()
                binding.tieDataloggerSerial.error = "سریال بابد در بازه 4,000,000,000 تا 4,290,000,000 باشد."
                return false
            }
            if (binding.tieDataloggerSoftwareVersion.text.toString().trim().isEmpty()) {
                binding.tieDataloggerSoftwareVersion.requestFocus()
                binding.tieDataloggerSoftwareVersion.error = "نسخه نرم افزاری دیتالاگر وارد نشده است"
                return false
            }
            if (binding.tieDataloggerHardwareVersion.text.toString().trim().isEmpty()) {
                binding.tieDataloggerHardwareVersion.requestFocus()
                binding.tieDataloggerHardwareVersion.error = "نسخه سخت افزاری دیتالاگر وارد نشده است"
                return false
            }
        }
        if (binding.tieDataloggerProductType.text!!.isEmpty()) {
            binding.tieDataloggerProductType.error = "نوع کنتور را وارد کنید."
            return false
        }
        if (binding.protocolDropDownMenu.text.isEmpty()) {
            binding.protocolDropDownMenu.error = "نوع پروتکل را وارد کنید."
            return false
        }
        if (binding.apnDropDownMenu.text.isEmpty()) {
            binding.apnDropDownMenu.requestFocus()
            binding.apnDropDownMenu.error = "apn را وارد کنید."
            return false
        }
        if (binding.dataloggerIPDropDownMenu.text.isEmpty()) {
            binding.dataloggerIPDropDownMenu.requestFocus()
            binding.dataloggerIPDropDownMenu.error = "ip و port را وارد کنید."
            return false
        }
        if (binding.tieDataloggerSendDataToServerTime.text.toString().isEmpty()) {
            binding.tieDataloggerSendDataToServerTime.requestFocus()
            binding.tieDataloggerSendDataToServerTime.error = "زمان ارسال پروفایل روزانه را وارد کنید"
            return false
        }
        // The field must be non-empty and parse to an Int from 1 to 255, so "0" or "300" both
        // fail; the alarm check below uses the same rule.
        if (!(binding.tieDataloggerCheckRequest.text.toString().isNotEmpty() && binding.tieDataloggerCheckRequest.text.toString().toInt() in 1..255)) {
            binding.tieDataloggerCheckRequest.requestFocus()
            binding.tieDataloggerCheckRequest.error = "فاصله زمانی ارتباط با  سرور (دقیقه) بابد در بازه 1 تا 255 باشد."
            return false
        }
        if (!(binding.tieDataloggerCheckMeterAlarm.text.toString().isNotEmpty() && binding.tieDataloggerCheckMeterAlarm.text.toString().toInt() in 1..255)) {
            binding.tieDataloggerCheckMeterAlarm.requestFocus()
            binding.tieDataloggerCheckMeterAlarm.error = "دفعات ارسال آلارم به سرور در روز بابد در بازه 1 تا 255 باشد."
            return false
        }
        return true
    }

    /**
     * Both a click and gaining focus open the time picker in lifecycleScope; the picker writes the
     * chosen time into the field itself.
     */
    private fun getTimeForSendDailyProfile() {
        // last time picked by the user
        var hms: List<String>? = null

        binding.tieDataloggerSendDataToServerTime.setOnClickListener {
            lifecycleScope.launch { hms = getTimePickerDialog() }
        }
        binding.tieDataloggerSendDataToServerTime.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) lifecycleScope.launch { hms = getTimePickerDialog() }
        }
    }

    /**
     * Applies the same enabled state to every input on the form; setup mode calls it with true
     * before re-locking the device-reported fields.
     */
    internal fun enableOrDisableTextInputEditText(status: Boolean) {
        binding.tieDataloggerTitle.isEnabled = status
        binding.tieDataloggerSerial.isEnabled = status
        binding.tieDataloggerProductType.isEnabled = status
        binding.tieDataloggerSoftwareVersion.isEnabled = status
        binding.tieDataloggerHardwareVersion.isEnabled = status
        binding.apnDropDownMenu.isEnabled = status
        binding.protocolDropDownMenu.isEnabled = status
        binding.dataloggerIPDropDownMenu.isEnabled = status
        binding.tieDataloggerCheckRequest.isEnabled = status
        binding.tieDataloggerSendDataToServerTime.isEnabled = status
        binding.tieDataloggerCheckMeterAlarm.isEnabled = status
        binding.tieSecondaryUsers.isEnabled = status
        binding.tieSecondaryUsers.isEnabled = status
    }

    /**
     * Must be called only after isTerminalAddressFetch is true, because it reads
     * terminalAddressFetchedModel; the work runs in a MainScope coroutine.
     */
    private fun setDropdownMenus() {
        MainScope().launch {
            dataloggerAddJob?.join()

            val addressList: MutableList<String> = mutableListOf()
            val terminalAddressModel = terminalAddressFetchedModel.terminalAddressData
            val terminalAddresses = terminalAddressModel.terminalAddressesDetail
            // Terminal titles are offered only when the response error is 0; otherwise the IP
            // dropdown gets an empty list.
            if (terminalAddressFetchedModel.error == 0) {
                terminalAddresses.forEach { address ->
                    addressList.add(address.title)
                }
            }

            // The APN and protocol choices come from fixed string arrays; only the IP list depends
            // on the server.
            setDropdownMenu(requireActivity(), R.id.apn_dropDownMenu, R.array.apn)
            setDropdownMenu(
                requireActivity(),
                R.id.protocol_dropDownMenu,
                R.array.protocol
            )

            binding.dataloggerIPDropDownMenu.setAdapter(
                ArrayAdapter<String>(
                    requireContext(),
                    R.layout.dropdown_item,
                    addressList
                )
            )
        }
    }

    /**
     * Fills the form from one of two sources. fromApi reads the server copy in
     * dataloggerApiObject, while fromDataLogger reads the device copy in dataloggerInfo for every
     * field except the title. Any other value skips straight to the secondary-user list at the
     * end.
     */
    internal fun setUIFieldsByFetchedData(getDataFrom: String) {
        if (getDataFrom == FROM_API) {
            binding.tieDataloggerTitle.setText(SharedInfo.dataloggerApiObject.title)
            binding.tieDataloggerSerial.setText(SharedInfo.dataloggerApiObject.serial)
            val productType = SharedInfo.dataloggerInfo.typeCodeConverter(
                SharedInfo.dataloggerApiObject.typeId
            )
            binding.tieDataloggerProductType.setText(productType)
            binding.tieDataloggerSoftwareVersion.setText(SharedInfo.dataloggerApiObject.softwareVersion)
            binding.tieDataloggerHardwareVersion.setText(SharedInfo.dataloggerApiObject.hardwareVersion)
            // Protocol codes map as "0" to TCP and "1" to HTTP; any other value leaves the field
            // unchanged, and passing false to setText stops the dropdown from filtering.
            when (SharedInfo.dataloggerApiObject.protocol) {
                "0" -> binding.protocolDropDownMenu.setText("TCP", false)
                "1" -> binding.protocolDropDownMenu.setText("HTTP", false)
            }
            binding.apnDropDownMenu.setText(SharedInfo.dataloggerApiObject.apn)
            binding.dataloggerIPDropDownMenu.setText(SharedInfo.dataloggerApiObject.terminalAddress.title)
            binding.tieDataloggerCheckRequest.setText(SharedInfo.dataloggerApiObject.checkRequest)
            // The stored value is seconds since midnight, shown as zero-padded HH:MM. For example
            // 30600 gives 8 hours and (30600 % 3600) / 60 = 30 minutes, so "08:30"; 0 or less
            // shows "-".
            val sendDataToServerTime = SharedInfo.dataloggerApiObject.sendDataToServerTime
            val sendDataToServerTimeInt = sendDataToServerTime.toInt()
            val sendDataToServerTimeToLabel = if (sendDataToServerTimeInt > 0) {
                val hour = sendDataToServerTimeInt / 3600
                val minutes = (sendDataToServerTimeInt % 3600) / 60
                val hourLabel = if (hour < 10) "0$hour" else hour.toString()
                val minutesLabel = if (minutes < 10) "0$minutes" else minutes.toString()
                "$hourLabel:$minutesLabel"
            } else {
                "-"
            }
            binding.tieDataloggerSendDataToServerTime.setText(sendDataToServerTimeToLabel)
            binding.tieDataloggerCheckMeterAlarm.setText(SharedInfo.dataloggerApiObject.checkMeterAlarm)
        } else if (getDataFrom == FROM_DATA_LOGGER) {
            binding.tieDataloggerTitle.setText(SharedInfo.dataloggerApiObject.title)
            binding.tieDataloggerSerial.setText(SharedInfo.dataloggerInfo.serial)
            binding.tieDataloggerProductType.setText(SharedInfo.dataloggerInfo.type)
            binding.tieDataloggerSoftwareVersion.setText(SharedInfo.dataloggerInfo.softwareVersion)
            binding.tieDataloggerHardwareVersion.setText(SharedInfo.dataloggerInfo.hardwareVersion)
            when (SharedInfo.dataloggerInfo.protocol) {
                "0" -> binding.protocolDropDownMenu.setText("TCP", false)
                "1" -> binding.protocolDropDownMenu.setText("HTTP", false)
            }
            binding.apnDropDownMenu.setText(SharedInfo.dataloggerInfo.apn, false)
            // IP matching waits for the terminal addresses. A terminal whose address and port both
            // match the device shows its title, and return@observeOnce stops at the first match;
            // otherwise the raw "ip:port" is shown.
            isTerminalAddressFetch.observeOnce(viewLifecycleOwner) {
                if (it) {
                    val ip = SharedInfo.dataloggerInfo.ip + ":" + SharedInfo.dataloggerInfo.port
                    terminalAddressFetchedModel.terminalAddressData.terminalAddressesDetail.forEach { terminal ->
                        if (terminal.address == SharedInfo.dataloggerInfo.ip && terminal.port == SharedInfo.dataloggerInfo.port) {
                            binding.dataloggerIPDropDownMenu.setText(terminal.title, false)
                            return@observeOnce
                        } else binding.dataloggerIPDropDownMenu.setText(ip, false)
                    }
                }
            }
            binding.tieDataloggerCheckRequest.setText(SharedInfo.dataloggerInfo.checkRequest)
            // This branch does not zero-pad, so 32700 seconds shows as "9:5";
            // getDataLoggerInfoFromUser splits on ":" and parses both parts, so that format still
            // reads back as 9*3600 + 5*60.
            val hour = (SharedInfo.dataloggerInfo.sendDataToServerTime.toInt()) / 3600
            val min = (SharedInfo.dataloggerInfo.sendDataToServerTime.toInt() % 3600) / 60
            binding.tieDataloggerSendDataToServerTime.setText("$hour:$min")
            binding.tieDataloggerCheckMeterAlarm.setText(SharedInfo.dataloggerInfo.checkMeterAlarm)
        }

        // Each secondary user becomes a numbered line in Persian digits, with newlines between
        // entries but none after the last; the text is appended to whatever the field already
        // holds.
        users.clear()
        var index = 1
        for (item in SharedInfo.dataloggerApiObject.secondaryUsers) {
            val key = item.id.toString()
            val value = item.firstName + " " + item.lastName
            users[key] = value
            binding.tieSecondaryUsers.append("${englishDigitsToPersian(index.toString())}: ${users[key]}")
            if (index < SharedInfo.dataloggerApiObject.secondaryUsers.size) binding.tieSecondaryUsers.append("\n")
            ++index
        }
    }

    /**
     * Shows the type, serial and versions from SharedInfo.dataloggerInfo. Back dismisses and
     * returns to the list, while Confirm only dismisses; the dialog is also cancelable.
     */
    internal fun showDataLoggerDetailDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_show_data_logger_details)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.setCancelable(true)

        val dataLoggerInfoModel = SharedInfo.dataloggerInfo

        val tvDataLoggerType =
            dialog.findViewById<AppCompatTextView>(R.id.tv_data_logger_type_value_dialog_show_details)
        val tvDataLoggerSerial =
            dialog.findViewById<AppCompatTextView>(R.id.tv_data_logger_serial_value_dialog_show_details)
        val tvSoftwareVersion =
            dialog.findViewById<AppCompatTextView>(R.id.tv_software_version_value_dialog_show_details)
        val tvHardwareVersion =
            dialog.findViewById<AppCompatTextView>(R.id.tv_hardware_version_value_dialog_show_details)

        val btnBack = dialog.findViewById<AppCompatTextView>(R.id.tv_back_dialog_show_details)
        val btnConfirm = dialog.findViewById<AppCompatTextView>(R.id.tv_confirm_dialog_show_details)

        tvDataLoggerType.text = dataLoggerInfoModel.type
        tvDataLoggerSerial.text = dataLoggerInfoModel.serial
        tvSoftwareVersion.text = dataLoggerInfoModel.softwareVersion
        tvHardwareVersion.text = dataLoggerInfoModel.hardwareVersion

        btnBack.setOnClickListener {
            dialog.dismiss()
            findNavController().navigate(R.id.action_addDataloggerFragment_to_dataLoggersListFragment)
        }
        btnConfirm.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Fails fast with a RuntimeException when the host activity does not implement GetBottomNav.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // get nav bottom of host activity
        getBottomNav = if (context is GetBottomNav) context
        else throw RuntimeException("$context must implement GetBottomNav")

    }

    /**
     * Copies the form into both shared objects: dataloggerInfo for the device packet and
     * dataloggerApiObject for the server body. The whole body is inside one try, so any exception
     * is logged and every field after the failing step keeps its old value. For example, a time
     * with no ":" makes time[1] throw, leaving the check and alarm fields and the secondary-user
     * ids unchanged.
     */
    internal fun getDataLoggerInfoFromUser() {
        try {
            // get user information from fields
            // fill SharedInfo variables by DataloggerInfo
            SharedInfo.dataloggerInfo.serial = persianDigitsToEnglish(binding.tieDataloggerSerial.text.toString().trim())
            // The type comes from the server-side typeId, not from the product-type field on the
            // form.
            SharedInfo.dataloggerInfo.type = SharedInfo.dataloggerApiObject.typeId
            SharedInfo.dataloggerInfo.apn = binding.apnDropDownMenu.text.toString().trim().uppercase()
            val ipAndPort = binding.dataloggerIPDropDownMenu.text.toString().trim()
            // The dropdown text is matched against terminal titles; a match copies address and
            // port into both objects, and no match keeps the previous ip and port.
            for (terminal in terminalAddressFetchedModel.terminalAddressData.terminalAddressesDetail) {
                if (ipAndPort == terminal.title) {
                    SharedInfo.dataloggerInfo.ip = terminal.address
                    SharedInfo.dataloggerInfo.port = terminal.port

                    // add for set in dataloggerObjectApi
                    SharedInfo.dataloggerApiObject.terminalAddress.title = ipAndPort
                    SharedInfo.dataloggerApiObject.terminalAddress.address = SharedInfo.dataloggerInfo.ip
                    SharedInfo.dataloggerApiObject.terminalAddress.port = SharedInfo.dataloggerInfo.port

                    break
                }
            }
            // set api terminal port
            SharedInfo.dataloggerApiObject.terminalPort =
                SharedInfo.dataloggerInfo.ip + ":" + SharedInfo.dataloggerInfo.port

            // The protocol is matched by its position in R.array.protocol: entry 0 stores "0" and
            // entry 1 stores "1"; any other text keeps the old code.
            binding.protocolDropDownMenu.text.toString().also { protocol ->
                if (protocol == resources.getStringArray(R.array.protocol)[0]) {
                    SharedInfo.dataloggerInfo.protocol = "0"
                    SharedInfo.dataloggerApiObject.protocol = "0"// set API
                } else if (protocol == resources.getStringArray(R.array.protocol)[1]) {
                    SharedInfo.dataloggerInfo.protocol = "1"
                    SharedInfo.dataloggerApiObject.protocol = "1"
                }
            }
            val time =
                binding.tieDataloggerSendDataToServerTime.text.toString().trim().split(":")
            val h = persianDigitsToEnglish(time[0])
            val m = persianDigitsToEnglish(time[1])
            // Converts HH:MM to seconds since midnight, for example "08:30" gives 8*3600 + 30*60 =
            // 30600; Persian digits are converted to English before parsing.
            SharedInfo.dataloggerInfo.sendDataToServerTime = ((h.toInt() * 3600) + (m.toInt() * 60)).toString()
            SharedInfo.dataloggerInfo.checkRequest = persianDigitsToEnglish(binding.tieDataloggerCheckRequest.text.toString().trim())
            SharedInfo.dataloggerInfo.checkMeterAlarm = persianDigitsToEnglish(binding.tieDataloggerCheckMeterAlarm.text.toString().trim())

            // fill SharedInfo variables by DataloggerInfo for using in dataloggerApi
            SharedInfo.dataloggerApiObject.title = binding.tieDataloggerTitle.text.toString().trim()
            SharedInfo.dataloggerApiObject.serial = binding.tieDataloggerSerial.text.toString().trim()
            SharedInfo.dataloggerApiObject.softwareVersion = SharedInfo.dataloggerInfo.softwareVersion
            SharedInfo.dataloggerApiObject.hardwareVersion = SharedInfo.dataloggerInfo.hardwareVersion
            SharedInfo.dataloggerApiObject.apn = binding.apnDropDownMenu.text.toString().trim().uppercase()
            val dataloggerIp = binding.dataloggerIPDropDownMenu.text.toString().trim()
            // Updates the API terminal address only when a terminal's title matches and its port
            // equals the terminalPort string set above.
            for (terminalAddress in terminalAddressFetchedModel.terminalAddressData.terminalAddressesDetail) {
                if (dataloggerIp == terminalAddress.title) {
                    if (SharedInfo.dataloggerApiObject.terminalPort == terminalAddress.port) {
                        SharedInfo.dataloggerApiObject.terminalAddress.address = terminalAddress.address
                        SharedInfo.dataloggerApiObject.terminalAddress.port = terminalAddress.port
                        break
                    }
                }
            }
            binding.protocolDropDownMenu.text.toString().also { protocol ->
                if (protocol == resources.getStringArray(R.array.protocol)[0]) {
                    SharedInfo.dataloggerApiObject.protocol = "0"
                } else if (protocol == resources.getStringArray(R.array.protocol)[1]) {
                    SharedInfo.dataloggerApiObject.protocol = "1"
                }
            }
            SharedInfo.dataloggerApiObject.checkRequest = persianDigitsToEnglish(binding.tieDataloggerCheckRequest.text.toString().trim())
            val time2 =
                binding.tieDataloggerSendDataToServerTime.text.toString().trim().split(":")
            val h2 = persianDigitsToEnglish(time2[0])
            val m2 = persianDigitsToEnglish(time2[1])
            SharedInfo.dataloggerApiObject.sendDataToServerTime = ((h2.toInt() * 3600) + (m2.toInt() * 60)).toString()
            SharedInfo.dataloggerApiObject.checkMeterAlarm = persianDigitsToEnglish(binding.tieDataloggerCheckMeterAlarm.text.toString().trim())
            // set selected secondary user
            secondaryUsersId = arrayListOf()
            SharedInfo.dataloggerApiObject.secondaryUsers.forEach {
                secondaryUsersId.add(it.id)
            }
        } catch (e: Exception) {
            Log.i(TAG, "getDataLoggerInfoFromUser: error: $e")
        }
    }

    /**
     * Builds a comma-separated list of numeric-key:value pairs ending with a trailing comma, read
     * from SharedInfo.dataloggerInfo. The add operation sends the serial (100), hardware version
     * (101) and type (103) plus the communication fields 104 to 110. The update operation sends
     * only 104 to 110, and any other operation adds no pairs. For example, apn "X" and protocol
     * "0" start the update packet as "104:X,105:0,".
     */
    internal fun setPacketDataForSendToDataLogger(operation: String): String {
        val dataLoggerInfo = SharedInfo.dataloggerInfo
        var dataLoggerPacketData = ""
        var commandNumber: String
        when (operation) {
            ADD_DATA_LOGGER -> {
                commandNumber = "100"
                dataLoggerPacketData =
                    "$commandNumber:${dataLoggerInfo.serial},101:${dataLoggerInfo.hardwareVersion},103:${dataLoggerInfo.type.toString()},104:${dataLoggerInfo.apn},105:${dataLoggerInfo.protocol},106:${dataLoggerInfo.ip},107:${dataLoggerInfo.port},108:${dataLoggerInfo.sendDataToServerTime},109:${dataLoggerInfo.checkRequest},110:${dataLoggerInfo.checkMeterAlarm},"

            }
            UPDATE_DATA_LOGGER -> {
                dataLoggerPacketData =
                    "104:${dataLoggerInfo.apn},105:${dataLoggerInfo.protocol},106:${dataLoggerInfo.ip},107:${dataLoggerInfo.port},108:${dataLoggerInfo.sendDataToServerTime},109:${dataLoggerInfo.checkRequest},110:${dataLoggerInfo.checkMeterAlarm},"
            }
            GET_DCU_SETTING -> {
                commandNumber = "03"
            }
        }
        return dataLoggerPacketData
    }

    /**
     * Suspends until the user picks a time or the dialog is cancelled. The picker opens at the
     * current time in 24-hour mode and writes "hour:minute" without padding, so 9:05 appears as
     * "9:5". On a pick it resumes with the hour and minute as strings; cancellation goes to
     * TimePickerCancelListener.
     */
    @SuppressLint("SetTextI18n")
    internal suspend fun getTimePickerDialog(): List<String> = suspendCancellableCoroutine<List<String>> { cont ->
        val mcurrentTime = Calendar.getInstance()
        val hour = mcurrentTime.get(Calendar.HOUR_OF_DAY)
        val minute = mcurrentTime.get(Calendar.MINUTE)
        val mTimePicker = TimePickerDialog(requireContext(),
            { timePicker, selectedHour, selectedMinute ->
                binding.tieDataloggerSendDataToServerTime.setText("$selectedHour:$selectedMinute")
                val result = listOf(selectedHour.toString(), selectedMinute.toString())
                cont.resume(result)
            },
            hour,
            minute,
            true
        )
        mTimePicker.setOnCancelListener(TimePickerCancelListener(cont))
        mTimePicker.show()
    }

    /**
     * The view model is scoped to this fragment. Only a response with error 0 stores the first
     * message and sets the upsert flag; other error values change nothing here. The error LiveData
     * goes to MyErrorHandler and hides the loader.
     */
    internal fun sendUpsertDataLoggerToServer(dataLoggerApiObject: DataloggerApiObject) {
        val token = MySharedPref.getToken(requireContext())
        val upsertViewModel = ViewModelProvider(this)[DataLoggerUpsertViewModel::class.java]
        val response = upsertViewModel.upsertDataLogger(token, dataLoggerApiObject, secondaryUsersId)

        // observer
        response.observeOnce(viewLifecycleOwner) {
            if (it.error == 0) {
                Log.i(TAG, "Response Error = 0-> dataLogger Upsert")
                responseMessage = it.message!![0]
                isDataLoggerUpsertToServer.value = true
            }
        }
        upsertViewModel.responseErrorModel.observeOnce(viewLifecycleOwner) {
            MyErrorHandler.handleError(requireContext(), it)
            hideProgressLoading()
            Log.i(TAG, "Error in Server Response.")
        }
    }

    /**
     * Any delivered response is stored and raises the found flag without checking an error field.
     * Error codes 403 and 404 get their own handlers, anything else goes to MyErrorHandler, and
     * the loader is hidden in every error case.
     */
    private fun getDataLoggerInfoFromServe() {
        val dataloggerInfoViewModel by viewModels<DataLoggerFindViewModel>()
        val response = dataloggerInfoViewModel.getDataLoggerFound(
            token, apiKey, dataLoggerSerial
        )

        // observer
        response.observeOnce(viewLifecycleOwner) {
            Log.i(TAG, "0 -> Get DataLogger Info from Server Successful.")
            dataLoggerFindModel = it
            isDataLoggerFetchedFromServer.value = true
        }
        dataloggerInfoViewModel.responseErrorModel.observeOnce(viewLifecycleOwner) {
            when (it?.code()) {
                403 -> handleError403()
                404 -> handleError404()
                else -> {
                    MyErrorHandler.handleError(requireContext(), it)
                }
            }
            hideProgressLoading()
        }
    }

    /**
     * Shows a dialog whose only labelled button returns to the logger list; the confirm callback
     * does nothing and its label is left empty.
     */
    private fun handleError403() {
        hideProgressLoading()
        val errorImage = ContextCompat.getDrawable(requireContext(), R.drawable.error)
        requireContext().myShowDialog(
            "عدم دسترسی",
            "این دیتالاگر در سامانه ثبت نشده است",
            errorImage,
            object : DialogCallBack {
                override fun onConfirmClick() {
                    // empty
                }

                override fun onCancelClick() {
                    findNavController().navigate(R.id.action_addDataloggerFragment_to_dataLoggersListFragment)
                }
            },
            "",
            "بازگشت به لیست دیتالاگرها"
        )
    }

    /**
     * After showing the error, it reads the device with command 03. On success it fills the form
     * from the device, relabels the update button for registering a new logger, hides the
     * water-meter button and locks serial, type and versions. Here the loader is hidden only when
     * the connection fails.
     */
    private fun handleError404() {
        hideProgressLoading()
        requireContext().showErrorDialog(".این دیتالاگر متعلق به شما نیست")
        Log.i(TAG, "DataLogger not find in server!")
        lifecycleScope.launch {
            val packetData =
                setPacketDataForSendToDataLogger(GET_DCU_SETTING)
            val isConnected: Boolean = DcuHelper.isConnectedToDataLogger(
                requireContext(),
                lifecycleScope,
                "03",
                packetData,
                10_000
            )
            if (isConnected) {
                Log.i(TAG, "Connect to DCU successful (03)")
                setUIFieldsByFetchedData(FROM_DATA_LOGGER)
                // refactor UI
                binding.btnUpdateDataLogger.text = getString(R.string.register_new_data_logger)
                binding.btnWaterMeterList.visibility = View.GONE
                binding.tieDataloggerSerial.isEnabled = false
                binding.tieDataloggerProductType.isEnabled = false
                binding.tieDataloggerSoftwareVersion.isEnabled = false
                binding.tieDataloggerHardwareVersion.isEnabled = false
            } else {
                Log.i(TAG, "Can not connect to DCU! (03)")
                hideProgressLoading()
            }
        }
    }

    /**
     * Disables the four surrounding TextInputLayouts rather than the edit texts, so the fields
     * stay locked even if enableOrDisableTextInputEditText later enables their inputs.
     */
    internal fun disableFourUnNecessaryFields() {
        binding.tilDataloggerSerial.isEnabled = false
        binding.tilDataloggerProductType.isEnabled = false
        binding.tilDataloggerSoftwareVersion.isEnabled = false
        binding.tilDataloggerHardwareVersion.isEnabled = false
    }

    /**
     * Uses ViewModelProvider scoped to this fragment. Only error 0 stores the model and raises the
     * flag, so every reader of terminalAddressFetchedModel waits on that flag.
     */
    private fun getTerminalAddressFromServer() {
        val terminalAddressViewModel = ViewModelProvider(this)[TerminalAddressViewModel::class.java]
        val response = terminalAddressViewModel.getTerminalAddress(MySharedPref.getToken(requireContext()))

        // observer
        response.observeOnce(viewLifecycleOwner) {
            if (it.error == 0) {
                Log.i(TAG, "Get terminal address from server successful.")
                terminalAddressFetchedModel = it
                isTerminalAddressFetch.value = true
            }
        }
        terminalAddressViewModel.responseErrorModel.observeOnce(viewLifecycleOwner) {
            MyErrorHandler.handleError(requireContext(), it)
            hideProgressLoading()
            Log.i(TAG, "Error in Server Response.")
        }
    }

    /**
     * Only a response with error 0 fills configureUsersModel and raises isConfigureUserFetch;
     * failures are reported through MyErrorHandler.
     */
    private fun getConfigureUsersFromServe() {
        val configureUsersViewModel by viewModels<ConfigureUsersViewModel>()
        val response = configureUsersViewModel.getConfigureUsers(token, apiKey)

        // observers
        response.observeOnce(viewLifecycleOwner) {
            if (it.error == 0) {
                Log.i(TAG, "Get configure users from serve successful.")
                configureUsersModel = it
                isConfigureUserFetch.value = true
            }
        }
        configureUsersViewModel.responseErrorModel.observeOnce(viewLifecycleOwner) {
            MyErrorHandler.handleError(requireContext(), it)
            hideProgressLoading()
            Log.i(TAG, "Error in Server Response.")
        }
    }

    /**
     * Copies every server field of the found logger into dataloggerApiObject, including typeId as
     * a string and terminalPort taken from the terminal address port. It dereferences
     * dataLoggerFindModel with !!, so it may run only after the find response has arrived.
     */
    internal fun setupDataLoggerApiObjectAfterFetch() {
        SharedInfo.dataloggerApiObject.title = dataLoggerFindModel!!.dataLoggerFind.title
        SharedInfo.dataloggerApiObject.serial = dataLoggerFindModel!!.dataLoggerFind.serial
        SharedInfo.dataloggerApiObject.softwareVersion =
            dataLoggerFindModel!!.dataLoggerFind.softwareVersion
        SharedInfo.dataloggerApiObject.hardwareVersion =
            dataLoggerFindModel!!.dataLoggerFind.hardwareVersion
        SharedInfo.dataloggerApiObject.apn = dataLoggerFindModel!!.dataLoggerFind.apn
        SharedInfo.dataloggerApiObject.protocol = dataLoggerFindModel!!.dataLoggerFind.protocol
        SharedInfo.dataloggerApiObject.terminalAddress =
            dataLoggerFindModel!!.dataLoggerFind.terminalAddress
        SharedInfo.dataloggerApiObject.terminalPort =
            dataLoggerFindModel!!.dataLoggerFind.terminalAddress.port
        SharedInfo.dataloggerApiObject.checkRequest =
            dataLoggerFindModel!!.dataLoggerFind.checkRequest
        SharedInfo.dataloggerApiObject.sendDataToServerTime =
            dataLoggerFindModel!!.dataLoggerFind.sendDataToServerTime
        SharedInfo.dataloggerApiObject.checkMeterAlarm =
            dataLoggerFindModel!!.dataLoggerFind.checkMeterAlarm
        SharedInfo.dataloggerApiObject.typeId =
            dataLoggerFindModel!!.dataLoggerFind.dataLoggerTypeId.toString()
        SharedInfo.dataloggerApiObject.secondaryUsers =
            dataLoggerFindModel!!.dataLoggerFind.secondaryUsers
        var counter = 0
        dataLoggerFindModel!!.dataLoggerFind.secondaryUsers.forEach {
            SharedInfo.dataloggerApiObject.secondaryUsers[counter].id = it.id
            SharedInfo.dataloggerApiObject.secondaryUsers[counter].firstName = it.firstName
            SharedInfo.dataloggerApiObject.secondaryUsers[counter++].lastName = it.lastName
        }
    }

    /**
     * Shows the progress bar and overlay over the main content; paired with hideProgressLoading on
     * every path that ends a request.
     */
    private fun showProgressLoading() {
        showLoadingExt(
            mainContentView = binding.contentLayoutAddDataLoggerFrg,
            progressLoading = binding.progressBarAddDataLoggerFrg,
            progressOverlay = binding.layoutOverlayAddDataLoggerFrg
        )
    }

    /**
     * Internal so the 03 and 04 extension flows can hide the loader when they finish or fail.
     */
    internal fun hideProgressLoading() {
        hideLoadingExt(
            mainContentView = binding.contentLayoutAddDataLoggerFrg,
            progressLoading = binding.progressBarAddDataLoggerFrg,
            progressOverlay = binding.layoutOverlayAddDataLoggerFrg
        )
    }

}
