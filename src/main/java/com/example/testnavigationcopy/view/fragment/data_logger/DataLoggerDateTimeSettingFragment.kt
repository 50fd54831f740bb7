/*
 * Screen that reads and writes the date and time settings of an external logger device. On view
 * creation it shows the loading overlay and starts two requests at once: the NTP server list from
 * the backend through NtpServerViewModel, and the device's current settings through DcuHelper with
 * command "09". Fields are filled only after both succeed, from ntpServerModel and
 * SharedInfo.setDateTimeDataLogger. The update button validates the fields, copies them into that
 * same shared object, and sends them with command "0A". The overflow menu refills the fields with
 * fixed defaults.
 */
package com.example.testnavigationcopy.view.fragment.data_logger

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.databinding.FragmentDataLoggerDateTimeSettingBinding
import com.example.testnavigationcopy.extension.hideLoadingExt
import com.example.testnavigationcopy.extension.myShowDialog
import com.example.testnavigationcopy.extension.observeOnce
import com.example.testnavigationcopy.extension.setDropdownMenu
import com.example.testnavigationcopy.extension.setDropdownMenu2
import com.example.testnavigationcopy.extension.showLoadingExt
import com.example.testnavigationcopy.model.api.data_logger.NtpServerModel
import com.example.testnavigationcopy.repository.DialogCallBack
import com.example.testnavigationcopy.repository.MySharedPref
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.utils.MyErrorHandler
import com.example.testnavigationcopy.utils.datalogger_connection.DcuHelper
import com.example.testnavigationcopy.viewmodel.data_logger.NtpServerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

private const val TAG = "DataLoggerDateTimeSettingFragment"
/**
 * Operation keys that select the payload in setPacketDataForSendToDataLogger.
 */
private const val GET_DATE_TIME_SETTING = "getDateTimeSetting"
private const val SET_DATE_TIME_SETTING = "setDateTimeSetting"
/**
 * Modes of setUiFields: fixed defaults or values held in SharedInfo.setDateTimeDataLogger.
 */
private const val SET_UI_FIELD_BY_DEFAULT_MODE = "setUiFieldByDefault"
private const val SET_UI_FIELD_BY_DATA_LOGGER_MODE = "setUiFieldByDataLogger"

class DataLoggerDateTimeSettingFragment : Fragment() {

    private lateinit var binding: FragmentDataLoggerDateTimeSettingBinding
    /**
     * Starts empty and is replaced by the server response; setupDropDown and setUiFields read its
     * ntpServerDetail.
     */
    private lateinit var ntpServerModel: NtpServerModel
    /**
     * Set to true once the NTP list has been stored, which gates filling the UI after the device
     * reply.
     */
    private lateinit var ntpServerLiveData: MutableLiveData<Boolean>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDataLoggerDateTimeSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first: it creates the lateinit model and LiveData that the callbacks of the
        // next two requests use.
        initForFirstLoad()
        getNtpServersFromServer()
        getDefaultDateAndTimeFromDataLogger()

        /** Toolbar **/
        binding.includedToolbarFrgSetDateTime.tvPageTitleToolbar.setText("تنظیم تاریخ و زمان دیتالاگر")

        /** Initialize update current date and time Button **/
        binding.btnUpdateDateTime.setOnClickListener {
            // On failure the offending field shows its error and nothing is sent.
            if (isValidFields()) {
                // Must come before sending, because the payload is built from
                // SharedInfo.setDateTimeDataLogger.
                getParameterFromUiFieldForSetToDataLogger()
                sendNewDateTimeToDataLogger()
            }
            lifecycleScope.launch {
                for (i in 0..299) {
                    getTimeDatePersian(System.currentTimeMillis())
                    withContext(Dispatchers.Main) {
                    }
                    delay(1000)
                }
            }
        }

        /** Initialize Summer Time Switch Listener **/
        binding.switchSummerTimeEnable.setOnCheckedChangeListener { buttonView, isChecked ->
            initSwitchSummerTimeTheme(isChecked)
        }

        /** Initialize PopUp Menu **/
        binding.includedToolbarFrgSetDateTime.ivMoreMenuToolbar.setOnClickListener {
            // The popup is anchored to the overflow icon; only the default-settings item is
            // handled, and returning true consumes the click.
            val popupMenu = PopupMenu(requireContext(), binding.includedToolbarFrgSetDateTime.ivMoreMenuToolbar)
            val inflater = MenuInflater(requireContext())
            inflater.inflate(R.menu.date_time_setting_frg_more_menu, popupMenu.menu)

            popupMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.set_default_setting_menu_item -> {
                        // Only resets the fields on screen; nothing reaches the device until
                        // update is pressed.
                        setUiFields(SET_UI_FIELD_BY_DEFAULT_MODE)
                        true
                    }
                    else -> false
                }
            }
            popupMenu.show()
        }

        /** Initialize Click Listener of Back to Last Page Button **/
        binding.ivBackToLastPage.setOnClickListener {
            // Navigates with an explicit action instead of popping the back stack, the same way
            // the system back callback in initForFirstLoad does.
            findNavController().navigate(R.id.action_dataLoggerDateTimeSettingFragment_to_dataloggerEditFragment)
        }
    }


    /**
     * Sends command "0A" with the key:value payload and a timeout argument of 8000. Loading is
     * hidden on both branches.
     */
    private fun sendNewDateTimeToDataLogger() {
        lifecycleScope.launch {
            val packetForSend = setPacketDataForSendToDataLogger(SET_DATE_TIME_SETTING)

            if (DcuHelper.isConnectedToDataLogger(requireContext(), lifecycleScope, "0A", packetForSend, 8000)) {
                Log.i(TAG, "Connect to DCU successful(0A)")

                hideProgressLoading()
                // Confirming the success dialog returns to the edit screen; cancelling keeps the
                // user here.
                showSuccessDialogAfterSetDateTime { isConfirmed ->
                    if (isConfirmed) {
                        findNavController().navigate(R.id.action_dataLoggerDateTimeSettingFragment_to_dataloggerEditFragment)
                    }
                }

            } else {
                Log.i(TAG, "Can not to Connect to DCU(0A)")

                hideProgressLoading()
            }
        }
    }


    private fun initForFirstLoad() {
        // A fresh LiveData and an empty model are created each time the view is created.
        ntpServerLiveData = MutableLiveData()
        ntpServerModel = NtpServerModel()
        binding.includedToolbarFrgSetDateTime.ivMoreMenuToolbar.visibility = View.VISIBLE

        // The overlay stays until the device reply and the NTP list have both arrived, or until
        // one of them fails.
        showProgressLoading()

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.action_dataLoggerDateTimeSettingFragment_to_dataloggerEditFragment)
            }
        })
    }


    /**
     * Text, text color and thumb tint all follow the checked state.
     */
    private fun initSwitchSummerTimeTheme(isChecked: Boolean) {
        val switchSummerTimeEnable: SwitchCompat = binding.switchSummerTimeEnable
        // Initialize Switch text and color
        switchSummerTimeEnable.text = if (isChecked) {
            "ساعت تابستانه: فعال"
        } else {
            "ساعت تابستانه: غیر فعال"
        }
        switchSummerTimeEnable.setTextColor(ContextCompat.getColor(requireContext(), if (isChecked) R.color.my_green_dark_3 else R.color.grayText))

        // Initialize Switch Thumb color
        switchSummerTimeEnable.thumbTintList = ContextCompat.getColorStateList(requireContext(), if (isChecked) R.color.my_green_dark_3 else R.color.my_gray_light_3)
    }

    /**
     * Command "09" with an empty payload and a timeout argument of 5000.
     */
    private fun getDefaultDateAndTimeFromDataLogger() {
        lifecycleScope.launch {
            val packetForSend = setPacketDataForSendToDataLogger(GET_DATE_TIME_SETTING)

            if (DcuHelper.isConnectedToDataLogger(requireContext(), lifecycleScope, "09", packetForSend, 5000)) {
                Log.i(TAG, "Connect to DCU successful(09)")

                // Themes the switch for its current state; setUiFields below may change isChecked,
                // and the change listener then themes it again.
                val summerTimeResult = binding.switchSummerTimeEnable.isChecked
                initSwitchSummerTimeTheme(summerTimeResult)


                // ntpServerLiveData is set only after ntpServerModel is assigned in
                // getNtpServersFromServer, so setupDropDown and setUiFields see the downloaded
                // list.
                ntpServerLiveData.observeOnce(viewLifecycleOwner) {
                    hideProgressLoading()
                    setupDropDown()
                    setUiFields(SET_UI_FIELD_BY_DATA_LOGGER_MODE)
                }

            } else {
                Log.i(TAG, "Can not to Connect to DCU(09)")

                hideProgressLoading()
            }
        }
    }


    /**
     * Collects the server URLs in response order; the NTP dropdown shows URLs rather than titles,
     * and an empty list gives an empty dropdown.
     */
    private fun setupDropDown() {
        val ntpUrlMap = mutableMapOf<String, String>()
        val ntpUrlList = Array(ntpServerModel.ntpServerDetail.size) { "" }
        var index = 0
        for (eachNtpServer in ntpServerModel.ntpServerDetail) {
            ntpUrlMap[eachNtpServer.ntpServerTitle] = eachNtpServer.ntpServerUrl
            ntpUrlList[index] = eachNtpServer.ntpServerUrl
            index++
        }


        // Init NtpServer DropDown Menu
        setDropdownMenu2(requireActivity(), R.id.act_ntp_server_address, ntpUrlList)

        // Init CalenderType DropDown Menu
        setDropdownMenu(requireActivity(), R.id.tie_calender_type, R.array.calender_type)
    }


    /**
     * Builds the text payload for DcuHelper: an empty string for reading, six numbered entries for
     * writing, and "0" for any other key.
     */
    private fun setPacketDataForSendToDataLogger(operation: String): String {
        return if (operation == GET_DATE_TIME_SETTING) {
            ""
        } else if (operation == SET_DATE_TIME_SETTING) {
            "100:${SharedInfo.setDateTimeDataLogger.ntpServerAddress}," +
                    "101:${SharedInfo.setDateTimeDataLogger.timeZone}," +
                    "102:${SharedInfo.setDateTimeDataLogger.summerTime}," +
                    "103:${SharedInfo.setDateTimeDataLogger.rtcCalibration}," +
                    "104:${SharedInfo.setDateTimeDataLogger.calenderType}," +
                    "105:${SharedInfo.setDateTimeDataLogger.unixTimeStamp},"
        } else {
            "0"
        }
    }


    private fun setUiFields(state: String) {
        // Device mode copies values from SharedInfo.setDateTimeDataLogger into the fields.
        if (state == SET_UI_FIELD_BY_DATA_LOGGER_MODE) {
            val updatedDateTimeResultDataLogger = SharedInfo.setDateTimeDataLogger

            /*** Initialize NTP URL ***/
            val ntpUrlMap = mutableMapOf<String, String>()
            for (eachNtpUrl in ntpServerModel.ntpServerDetail) {
                ntpUrlMap[eachNtpUrl.ntpServerTitle] = eachNtpUrl.ntpServerUrl
            }

            val defaultNtpUrl: String = updatedDateTimeResultDataLogger.ntpServerAddress
            // Passing false to setText puts the text in the field without filtering or opening the
            // dropdown.
            binding.actNtpServerAddress.setText(defaultNtpUrl, false)


            /*** Initialize UTC Time Zone ***/
            val defaultTimeZone: String = updatedDateTimeResultDataLogger.timeZone
            binding.tieTimeZone.setText(defaultTimeZone)


            /*** Initialize Day light saving ***/
            val summerTime: String = updatedDateTimeResultDataLogger.summerTime
            // Only "0" and "1" change the switch; any other value leaves its previous state.
            if (summerTime == "0") {
                binding.switchSummerTimeEnable.isChecked = false
            } else if (summerTime == "1") {
                binding.switchSummerTimeEnable.isChecked = true
            }


            /*** Initialize RTC Calibration ***/
            val rtcCalibration: String = updatedDateTimeResultDataLogger.rtcCalibration
            binding.tieRtcCalibration.setText(rtcCalibration)


            /*** Initialize Calender Type ***/
            val arrayCalenderType = resources.getStringArray(R.array.calender_type)
            val calenderType: String = updatedDateTimeResultDataLogger.calenderType

            // "0" and "1" map to entries 0 and 1 of calender_type; any other value leaves the
            // field unchanged.
            if (calenderType == "0") {
                binding.tieCalenderType.setText(arrayCalenderType[0], false)
            } else if (calenderType == "1") {
                binding.tieCalenderType.setText(arrayCalenderType[1], false)
            }


            /*** Initialize Current Date and Time ***/
            val timeStamp = updatedDateTimeResultDataLogger.unixTimeStamp.toLong() * 1000
            // timeStamp is unixTimeStamp seconds times 1000, so 1000 s becomes 1,000,000 ms; a
            // non-numeric value makes toLong throw.
            val dateList: List<String> = getTimeDatePersian(timeStamp)
            binding.tvDataLoggerPersianDateValue.setText(dateList[0])
            binding.tvDataLoggerGrgDate1Value.setText(dateList[1])
            binding.tvDataLoggerGrgDate2Value.setText(dateList[2])
            binding.tvDataLoggerTimeValue.setText(dateList[3])


        } else if (state == SET_UI_FIELD_BY_DEFAULT_MODE) {

            /*** Initialize NTP URL ***/
            val defaultNtpUrl = "ntp.day.ir"
            // Fixed default host; default mode does not touch the date and time text views.
            binding.actNtpServerAddress.setText(defaultNtpUrl, false)


            /*** Initialize UTC Time Zone ***/
            val defaultTimeZone: String = "12600"
            binding.tieTimeZone.setText(defaultTimeZone)


            /*** Initialize Day light saving ***/
            binding.switchSummerTimeEnable.isChecked = false


            /*** Initialize RTC Calibration ***/
            val rtcCalibration: String = "1"
            binding.tieRtcCalibration.setText(rtcCalibration)


            /*** Initialize Calender Type ***/
            val arrayCalenderType = resources.getStringArray(R.array.calender_type)
            // Default calendar type is the first entry of calender_type.
            binding.tieCalenderType.setText(arrayCalenderType[0], false)
        }
    }


    /******* Conversion of a timestamp in milliseconds to Persian(Solar) Date and Time ******/
    /**
     * [0] => Persian(Solar) Date Format.
     * [1] => Gregorian Date Format One.
     * [2] => Gregorian Date Format Two.
     * [3] => Defined Time Format.
     */
    internal fun getTimeDatePersian(timeStamp: Long): List<String> {
        // PersianDate takes milliseconds; englishNumberFormat is the Persian date in the "Y/m/d"
        // pattern.
        val persianDate = PersianDate(timeStamp)
        val englishNumberFormat = PersianDateFormat("Y/m/d").format(persianDate)

        val year = persianDate.grgYear
        val month = persianDate.grgMonth
        val day = persianDate.grgDay
        val monthName = persianDate.grgMonthName

        // Gregorian month and day are not padded: month 3 and day 5 give ".../3/5".
        val dateGrgOne = "$year/$month/$day"
        val dateGrgTwo = "$day $monthName $year"

        // Values under 10 get a leading zero, so 7, 5 and 30 become "07:05:30"; the String and Int
        // branches interpolate the same way.
        val hour = if (persianDate.hour in 0..9) {
            "0" + persianDate.hour
        } else {
            persianDate.hour
        }
        val min = if (persianDate.minute in 0..9) {
            "0" + persianDate.minute
        } else {
            persianDate.minute
        }
        val sec = if (persianDate.second in 0..9) {
            "0" + persianDate.second
        } else {
            persianDate.second
        }
        val hourMinSec = "$hour:$min:$sec"

        Log.i(TAG, "persianDateFormat: $englishNumberFormat")
        Log.i(TAG, "grgDateFormatOne: $dateGrgOne")
        Log.i(TAG, "grgDateFormatTwo: $dateGrgTwo")
        Log.i(TAG, "time: $hourMinSec")
        // The order is fixed and setUiFields reads it by index: 0 Persian date, 1 and 2
        // Gregorian formats, 3 time.
        return listOf(englishNumberFormat, dateGrgOne, dateGrgTwo, hourMinSec)
    }


    /**
     * Checks the fields in order and stops at the first failure, which gets an error message and
     * focusability; a field that passes has its error cleared.
     */
    private fun isValidFields(): Boolean {
        //NTP Server URl Address
        if (binding.actNtpServerAddress.text.toString().isEmpty()) {
            binding.actNtpServerAddress.error = "آدرس سرور را وارد کنید"
            binding.actNtpServerAddress.isFocusable = true
            return false
        }
        binding.actNtpServerAddress.error = null


        //Time Zone
        if (binding.tieTimeZone.text.toString().isEmpty()) {
            binding.tieTimeZone.error = "اختلاف زمانی را بر حسب ثانیه وارد کنید"
            binding.tieTimeZone.isFocusable = true
            return false
        }
        // An empty value was rejected above, but a non-numeric one makes toLong throw here.
        val timeZone = binding.tieTimeZone.text.toString().toLong()
        // The range is inclusive, so both 0 and 86400 pass.
        if (timeZone !in (0..86400)) {
            binding.tieTimeZone.error = "مقدار مجاز باید بین 0 تا 86/400 باشد."
            binding.tieTimeZone.isFocusable = true
            return false
        }
        binding.tieTimeZone.error = null


        //RTC Calibration
        if (binding.tieRtcCalibration.text.toString().isEmpty()) {
            binding.tieRtcCalibration.error = "ضریب اصلاح کریستال ساعت وارد کنید"
            binding.tieRtcCalibration.isFocusable = true
            return false
        }
        val rtcCalibration = binding.tieRtcCalibration.text.toString().toLong()
        // The upper bound exceeds Int, so the check uses a Long range; 0 fails and 1 passes.
        if (rtcCalibration !in (1..4294967295)) {
            binding.tieRtcCalibration.error = "مقدار مجاز باید بین 1 تا 4/294/967/295 باشد."
            binding.tieRtcCalibration.isFocusable = true
            return false
        }
        binding.tieRtcCalibration.error = null

        return true
    }


    private fun getParameterFromUiFieldForSetToDataLogger() {
        // Writes into the shared object that setUiFields reads in device mode; the timestamp is
        // the phone's current time in whole seconds at the moment of the press.
        val updatedDateTimeResultDataLogger = SharedInfo.setDateTimeDataLogger

        /*** Obtain NTP URL ***/
        updatedDateTimeResultDataLogger.ntpServerAddress = binding.actNtpServerAddress.text.toString()


        /*** Obtain UTC Time Zone ***/
        updatedDateTimeResultDataLogger.timeZone = binding.tieTimeZone.text.toString()


        /*** Obtain Day light saving ***/
        updatedDateTimeResultDataLogger.summerTime =
            if (!binding.switchSummerTimeEnable.isChecked) {
                "0"
            } else {
                "1"
            }


        /*** Obtain RTC Calibration ***/
        updatedDateTimeResultDataLogger.rtcCalibration = binding.tieRtcCalibration.text.toString()


        /*** Obtain Calender Type ***/
        val arrayCalenderType = resources.getStringArray(R.array.calender_type)
        // The chosen text is matched against calender_type; no match gives an empty string.
        updatedDateTimeResultDataLogger.calenderType =
            when (binding.tieCalenderType.text.toString()) {
                arrayCalenderType[0] -> {
                    "0"
                }
                arrayCalenderType[1] -> {
                    "1"
                }
                else -> {
                    ""
                }
            }


        /*** Obtain Current Date and Time ***/
        updatedDateTimeResultDataLogger.unixTimeStamp = (System.currentTimeMillis() / 1000).toString()
    }


    private fun getNtpServersFromServer() {
        val token = MySharedPref.getToken(requireContext())
        val apiKey = MySharedPref.getApiKey(requireContext())

        // The delegate scopes the ViewModel to this fragment; the token and api key come from
        // MySharedPref.
        val viewModel by viewModels<NtpServerViewModel>()
        viewModel.getNtpServers(token, apiKey)
            .observeOnce(viewLifecycleOwner) {
                // Only error code 0 stores the list and releases the UI gate; other codes are
                // ignored by this observer.
                if (it.error == 0) {
                    Log.i(TAG, "Get Ntp Servers from server successful")
                    ntpServerModel = it
                    ntpServerLiveData.value = true
                }
        }
        // On a server error the overlay is hidden and ntpServerLiveData is never set, so the
        // device-result observer never fills the fields.
        viewModel.responseErrorModel.observeOnce(viewLifecycleOwner) {
            MyErrorHandler.handleError(requireContext(),it)
            hideProgressLoading()

            Log.i(TAG, "Error in Server Response.")
        }
    }


    /** Dialog **/
    private fun showSuccessDialogAfterSetDateTime(callback: (Boolean) -> Unit) {
        val imageDialogSuccessful = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_successful
        )
        // Maps the dialog buttons onto the Boolean callback: true on confirm, false on cancel.
        val dialogCallBack = object : DialogCallBack {
            override fun onConfirmClick() {
                callback(true)
            }
            override fun onCancelClick() {
                callback(false)
            }
        }

        // The confirm button carries the last_page label and the cancel button the got_it label.
        myShowDialog(
            requireContext(),
            "تنظیم زمان",
            "بروزرسانی زمان و تاریخ در دیتالاگر با موفقیت انجام شد.",
            imageDialogSuccessful,
            dialogCallBack,
            btnConfirmText = resources.getString(R.string.last_page),
            btnCancelText = resources.getString(R.string.got_it)
        )
    }


    /**
     * Covers the content layout with the overlay and progress bar until hideProgressLoading runs.
     */
    private fun showProgressLoading() {
        showLoadingExt(
            binding.contentLayoutDataLoggerDateTimeFrg,
            binding.progressBarDataLoggerDateTimeFrg,
            binding.layoutOverlayDataLoggerDateTimeFrg
        )
    }


    /**
     * Removes the overlay; called on every success and failure path of the requests.
     */
    private fun hideProgressLoading() {
        hideLoadingExt(
            binding.contentLayoutDataLoggerDateTimeFrg,
            binding.progressBarDataLoggerDateTimeFrg,
            binding.layoutOverlayDataLoggerDateTimeFrg
        )
    }

}
