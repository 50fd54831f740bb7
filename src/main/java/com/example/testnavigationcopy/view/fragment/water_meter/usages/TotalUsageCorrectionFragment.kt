/*
 * Lets the user read a water meter's current usage from the DCU (data logger) and then write a
 * corrected total usage back to it. Both buttons turn the typed serial into an index, serial and
 * type triple from the meter lists in SharedInfo. They build a packet from those fields and send
 * it in a lifecycleScope coroutine through DcuHelper.isConnectedToDataLogger. A read shows
 * SharedInfo.getDataLoggerData.totalUsage; a set is allowed only after a usage value exists and
 * only for meter types 48 or 1. The loading overlay is shown before each DCU call and hidden on
 * both success and failure.
 */
package com.example.testnavigationcopy.view.fragment.water_meter.usages

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.testnavigationcopy.R
import com.example.testnavigationcopy.databinding.FragmentTotalUsageCorrectionBinding
import com.example.testnavigationcopy.extension.hideLoadingExt
import com.example.testnavigationcopy.extension.showErrorDialog
import com.example.testnavigationcopy.extension.showLoadingExt
import com.example.testnavigationcopy.extension.showSuccessDialog
import com.example.testnavigationcopy.extension.showWarningDialog
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.utils.datalogger_connection.DcuHelper
import java.text.DecimalFormat
import kotlin.math.roundToLong
import kotlinx.coroutines.launch

class TotalUsageCorrectionFragment : Fragment() {
    /**
     * Assigned in onCreateView; every other member reaches the views through it, so none may run
     * before the view is created.
     */
    private lateinit var binding: FragmentTotalUsageCorrectionBinding
    //state local
    private lateinit var waterMeterIndex: String
    private lateinit var waterMeterSerial: String
    private lateinit var waterMeterType: String
    /**
     * Set only after a successful read, to the DCU value divided by 10 as text, e.g. "12345.6".
     */
    private var waterMeterCurrentUsage: String? = null
    /**
     * Built from the user's counter and digit fields in thousandths, then used both in the set
     * packet and in the display after a successful set.
     */
    private lateinit var waterMeterTotalUsage: String

    companion object{
        private const val TAG = "TotalUsageCorrectionFragment"
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater and the single-argument inflate, so the root is
        // not attached to container here.
        binding = FragmentTotalUsageCorrectionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initForFirstLoad()
        binding.apply {
            btnGetWaterMeterCounterFromDcu.setOnClickListener {
                // Clearing first means a failed or rejected read leaves the field empty, and the
                // counter-value check treats a non-empty field as proof of a read.
                tieShowCurrentUsage.setText("") //reset previous getting data
                tieShowCurrentUsage.error = null
                // Serial validation also looks the serial up, so an unknown serial is stopped here
                // and the triple below is never empty.
                if(!isValidFields("waterMeterSerial")){
                    Log.i(TAG, "Entered Water meter serial Invalid!")
                    return@setOnClickListener
                } else{
                    // The overlay stays up until the coroutine in getCurrentUsageWaterMeterFromDcu
                    // finishes, which hides it in both branches.
                    showProgressLoading()
                    // The index, serial and type are stored here for the read packet; the set
                    // takes them again from the serial field.
                    val waterMeterInfoFromDcuObject = getWaterMeterInfoFromDcuObject(tieWaterMeterMechanicSerial.text.toString().trim())
                    waterMeterIndex = waterMeterInfoFromDcuObject.first
                    waterMeterSerial = waterMeterInfoFromDcuObject.second
                    waterMeterType = waterMeterInfoFromDcuObject.third
                    getCurrentUsageWaterMeterFromDcu()
                }
            }

            btnSetNewWaterMeterCounter.setOnClickListener {
                // The "waterMeterCounterValue" check reruns the serial check, then needs a usage
                // value, then all four counter fields.
                if(!isValidFields("waterMeterCounterValue")){
                    return@setOnClickListener
                }
                // The meter is the one in the serial field now, which need not be the one read.
                val waterMeterInfoFromDcuObject = getWaterMeterInfoFromDcuObject(tieWaterMeterMechanicSerial.text.toString().trim())
                waterMeterIndex = waterMeterInfoFromDcuObject.first
                waterMeterSerial = waterMeterInfoFromDcuObject.second
                waterMeterType = waterMeterInfoFromDcuObject.third
                // Must follow the assignment above, because the type check reads waterMeterType,
                // which is lateinit and would be unset if no read happened before.
                if(!isValidFields("waterMeterSerialType")){
                    return@setOnClickListener
                }
                showProgressLoading()
                // E.g. counter 123 with digits 4, 5 and 6 gives "123456".
                waterMeterTotalUsage = getTotalUsageFromUserField()
                Log.i(TAG, "total usage btn set = ${waterMeterTotalUsage}")
                Log.i(TAG, "waterMeterSerial btn set= ${waterMeterSerial}")
                Log.i(TAG, "waterMeterIndex btn set= ${waterMeterIndex}")
                setTotalUsageWaterMeterToDcu()

            }
            // Only the two known radio ids change the layout; any other id leaves its visibility
            // as it is.
            rgShowDifferenceDcuAndWaterMeterCount.setOnCheckedChangeListener { _, checkedId ->
                when(checkedId){
                    R.id.rb_has_difference_between_water_meter_and_dcu -> {
                        layoutCalculateWaterMeterUsage.visibility = View.VISIBLE
                    }
                    R.id.rb_has_not_difference_between_water_meter_and_dcu -> {
                        layoutCalculateWaterMeterUsage.visibility = View.GONE
                    }
                }
            }
            ivBackToLastPageTotalUsageCorrectionFrg.setOnClickListener {
                findNavController().navigate(R.id.action_totalUsageCorrectionFragment_to_waterMeterListFragment)
            }
        }

    }
    private fun initForFirstLoad(){
        binding.includedToolbarFrgTotalUsageCorrection.tvPageTitleToolbar.text = getString(R.string.water_meter_usage_correction)
        //lock current usage to change from user
        binding.tieShowCurrentUsage.isFocusable = false
        binding.tieShowCurrentUsage.isSelected = false
    }

    /**
     * Returns the result for one operation key and puts the message on the failing field; an
     * unknown key returns false without showing anything.
     */
    private fun isValidFields(operation: String): Boolean {
        binding.apply {
                return when (operation) {
                    "waterMeterSerial" -> {
                        val strWaterMeterMechanicSerial = tieWaterMeterMechanicSerial.text.toString().trim()
                        if (strWaterMeterMechanicSerial.isEmpty()) {
                            tilWaterMeterMechanicSerial.error = "سریال کنتور را وارد کنید."
                            tilWaterMeterMechanicSerial.requestFocus()
                            false

                        } else {
                            // Compares the numeric value, not the length: 999999999 fails and
                            // 1000000000 passes, as does 4290000000, while 4290000001 fails.
                            if(strWaterMeterMechanicSerial.toLong() in 1000000000..4290000000){
                                val waterMeterSerialFromDcuObject = getWaterMeterInfoFromDcuObject(strWaterMeterMechanicSerial)
                                // An empty serial in the triple means the lookup found no matching
                                // meter.
                                if(waterMeterSerialFromDcuObject.second.isEmpty()){
                                    tilWaterMeterMechanicSerial.error = "این کنتور در دیتالاگر تعریف نشده است."
                                    tilWaterMeterMechanicSerial.requestFocus()
                                    return false
                                }
                                tilWaterMeterMechanicSerial.error = null
                                return true
                            }else{
                                tilWaterMeterMechanicSerial.error = "سریال کنتور باید بین 1/000/000/00 تا 4/290/000/000 باشد."
                                tilWaterMeterMechanicSerial.requestFocus()
                                false
                            }
                        }
                    }
                    "waterMeterCounterValue" -> {
                        val strWaterMeterMechanicSerial = tieWaterMeterCounter.text.toString().trim()
                        val strTenthNumberOfWaterMeter = etTenthWaterMeterNumber.text.toString().trim()
                        val strHundredthNumberOfWaterMeter = etHundredthWaterMeterNumber.text.toString().trim()
                        val strThousandthNumberOfWaterMeter = etThousandthWaterMeterNumber.text.toString().trim()
                        if (isValidFields("waterMeterSerial")){
                            // Passes when either a value is on screen or the shared totalUsage is
                            // non-empty, so a stored total from an earlier read or set also
                            // counts.
                            if(tieShowCurrentUsage.text!!.isNotEmpty() || SharedInfo.getDataLoggerData.totalUsage.isNotEmpty()){
                                tieShowCurrentUsage.error = null

                                // The fields are checked in order counter, tenth, hundredth,
                                // thousandth; only the first empty one gets an error and is made
                                // focusable.
                                if (strWaterMeterMechanicSerial.isEmpty()) {
                                    tieWaterMeterCounter.error = "عدد شمارنده کنتور را وارد کنید."
                                    tieWaterMeterCounter.isFocusable = true
                                    return false
                                }
                                else if(strTenthNumberOfWaterMeter.isEmpty()){
                                    etTenthWaterMeterNumber.error = "عدد دهم نشانگر عقربه کنتور را وارد کنید."
                                    etTenthWaterMeterNumber.isFocusable = true
                                    return false

                                }
                                else if(strHundredthNumberOfWaterMeter.isEmpty()){
                                    etHundredthWaterMeterNumber.error = "عدد صدم نشانگر عقربه کنتور را وارد کنید."
                                    etHundredthWaterMeterNumber.isFocusable = true
                                    return false
                                }
                                else if(strThousandthNumberOfWaterMeter.isEmpty()){
                                    etThousandthWaterMeterNumber.error = "عدد هزارم نشانگر عقربه کنتور را وارد کنید."
                                    etThousandthWaterMeterNumber.isFocusable = true
                                    return false
                                }

                                else {
                                    return true
                                }
                            }else{
                                tieShowCurrentUsage.error = "ابتدا مصرف کنتور را از دیتالاگر دریافت کنید"
                                showWarningDialog(requireContext(),"ابتدا مصرف کنتور را از دیتالاگر دریافت کنید")
                                return false
                            }
                        } else {
                            return false
                        }

                    }
                    "waterMeterSerialType" -> {
                        // Only types 48 and 1 pass; any other type shows an error dialog and the
                        // set is not sent.
                        if (waterMeterType.toInt() == 48 || waterMeterType.toInt() == 1) {
                            return true
                        }else{
                            showErrorDialog(requireContext(), "اصلاح مصرف فقط در کنتورهای مکانیکی امکان پذیر است!")
                            return false
                        }

                    }else -> {
                       return false
                    }
                }
        }
    }

    /**
     * (Connection)
     * Gets the meter's current usage from the DCU and shows it to the user.
     */
    private fun getCurrentUsageWaterMeterFromDcu() {

        // The read uses command "0E" with the packet "101,<serial>," built from the field set just
        // before this call.
        val operationCommandCode ="0E"
        val timeOut = DcuHelper.GET_WATER_METER_CURRENT_USAGE_DELAY
        val packetData = setPackageData("getWaterMeterCurrentUsagePacket")
        lifecycleScope.launch {
            // Only success or failure comes back; on success the value is read from
            // SharedInfo.getDataLoggerData.totalUsage instead.
            val isValidConnectionToDcu = DcuHelper.isConnectedToDataLogger(requireContext(), lifecycleScope, operationCommandCode, packetData, timeOut)
            if(isValidConnectionToDcu){
                Log.i(TAG, "Connect to DCU successful(0E)")
                hideProgressLoading()
                val currentUsage = SharedInfo.getDataLoggerData.totalUsage
                // E.g. totalUsage "123456" becomes 12345.6f, rounds to 12346 and shows as
                // "12,346".
                val currentUsageFloat = currentUsage.toFloat() / 10f
                val currentUsageInt = currentUsageFloat.roundToLong()
                val currentUsageNumberThreeDigitSeparated = convertNumberToThreeDigitSeparated(currentUsageInt)
                binding.tieShowCurrentUsage.setText(currentUsageNumberThreeDigitSeparated)
                waterMeterCurrentUsage = currentUsageFloat.toString()

            }else { //connection to DCU failed
                Log.i(TAG, "Can not to Connect to DCU(0E)")
                // On failure the shown field stays empty, because the click handler cleared it
                // before the call.
                hideProgressLoading()
            }
        }
    }


    /**
     * (Connection)
     * Sends the total usage entered by the user to the DCU; on success shows it,
     * stores it in [SharedInfo.getDataLoggerData] and shows a success message.
     */
    private fun setTotalUsageWaterMeterToDcu() {
        // The set uses command "18" with the packet "<index>#<total>," built from the fields the
        // click handler assigned.
        val operationCommandCode = "18"
        lifecycleScope.launch {
            val packetData = setPackageData("setWaterMeterTotalUsagePacket")
            Log.i(TAG, "packetData= ${packetData}")
            val timeOut = DcuHelper.SET_WATER_METER_TOTAL_USAGE_DELAY
            val isValidConnectionToDcu = DcuHelper.isConnectedToDataLogger(requireContext(), lifecycleScope, operationCommandCode, packetData, timeOut)
            if(isValidConnectionToDcu){
                    Log.i(TAG, "Connect to DCU successful(0E)")
                    hideProgressLoading()
                    //reset current usage, shown on the read's scale
                    val currentUsageNumberThreeDigitSeparated = convertNumberToThreeDigitSeparated((waterMeterTotalUsage.toFloat() / 10f).roundToLong())
                    binding.tieShowCurrentUsage.setText(currentUsageNumberThreeDigitSeparated)
                    //set total usage
                    // Storing the new total keeps the current-usage check satisfied for later
                    // corrections on this screen.
                    SharedInfo.getDataLoggerData.totalUsage = waterMeterTotalUsage
                    Log.i(TAG, "total usage = ${SharedInfo.getDataLoggerData.totalUsage}")
                    // This dialog appears only after the DCU call succeeds; a failure just hides
                    // the loading overlay.
                    showSuccessDialog(requireContext(), "اصلاح مصرف کنتور با موفقیت انجام شد.\nتوجه: در پایان کار، شیر آب مسیر کنتور را باز کنید.")
            }else { //connection to DCU failed
                Log.i(TAG, "Can not Connect to DCU(0E)")
                hideProgressLoading()
            }
        }
    }
    /**
     * get index, serial and type of the waterMeter from [SharedInfo.metersListDetail] and
     * [SharedInfo.responseInformationPacket]; all three are empty if the serial is not found
     * @param waterMeterSerialUser: serial Device(waterMeter) that getting from User
     */
    private fun getWaterMeterInfoFromDcuObject(waterMeterSerialUser: String): Triple<String, String, String> {
        // Each entry is split on "," and then on ":", taking the text after the colon, e.g.
        // "a:1234567890,b:48" gives serial "1234567890" and type "48".
        val metersList = SharedInfo.metersListDetail.metersList
        // Read at the same position as the matched meter, so it must run parallel to metersList.
        val waterMeterIndexList = SharedInfo.responseInformationPacket.waterMeterIndexList

        var meterSerial = ""
        var meterType = ""
        var meterIndex = ""
        val metersDeviceSerialList = ArrayList<String>()
        val metersPhaseModelList = ArrayList<String>()

        // Both lists are rebuilt on every call from the current shared data.
        for(i: Int in metersList.indices) {
            val metersListSplit = metersList[i].split(",")
            val serialDevice = metersListSplit[0].split(":")
            val metersModel = metersListSplit[1].split(":")
            metersDeviceSerialList.add(serialDevice[1])
            metersPhaseModelList.add(metersModel[1])
        }
        // indexOf returns the first match, so a serial listed twice resolves to its first entry.
        if (metersDeviceSerialList.contains(waterMeterSerialUser)) {
            val indexOfSerialDevice =
                metersDeviceSerialList.indexOf(waterMeterSerialUser) //return index of serialDevice
            meterIndex = waterMeterIndexList[indexOfSerialDevice].toString()
            meterSerial = waterMeterSerialUser
            meterType = metersPhaseModelList[indexOfSerialDevice]
        }else{
            meterIndex = ""
            meterSerial = ""
            meterType = ""
        }
        return Triple(meterIndex, meterSerial, meterType)
    }

    private fun getTotalUsageFromUserField(): String {
        // Get total usage in thousandths of a cubic meter
        val waterMeterCounterPart = binding.tieWaterMeterCounter.text.toString().trim().toInt()
        // Joins the tenth, hundredth and thousandth fields as text, so each must hold one digit:
        // "4" + "5" + "6" gives "456".
        val waterMeterDecimalPart = binding.etTenthWaterMeterNumber.text.toString().trim() + binding.etHundredthWaterMeterNumber.text.toString().trim() + binding.etThousandthWaterMeterNumber.text.toString().trim()
        return (waterMeterCounterPart * 1000 + waterMeterDecimalPart.toInt()).toString()
    }
    /**
     * @param operation: type string
     * @return data will be sent to Dcu (for set or get)
     */
    private fun setPackageData(operation: String): String {
        // E.g. serial "1234567890" gives "101,1234567890,", and index "3" with total "123456"
        // gives "3#123456,". Any other operation gives "".
        val packetData: String =
            if (operation == "getWaterMeterCurrentUsagePacket") {
                "101,$waterMeterSerial,"
            } else if (operation == "setWaterMeterTotalUsagePacket") {

                "$waterMeterIndex#$waterMeterTotalUsage," //meterIndex always put before "#"
            }else{
                ""
            }

        return packetData
    }
    private fun convertNumberToThreeDigitSeparated(number: Long): String {
            //separated with "," after three digit (ex:9,000)
            val formatter = DecimalFormat("#,##0")
            return formatter.format(number)
    }
    private fun showProgressLoading() {
        // Takes the content layout, progress bar and overlay of this screen, which
        // hideProgressLoading passes back in the same order.
        showLoadingExt(binding.contentLayoutCurrentUsageCorrectionFrg, binding.progressBarCurrentUsageCorrectionFrg, binding.layoutOverlayCurrentUsageCorrectionFrg)
    }

    private fun hideProgressLoading() {
        // Called in both outcomes of each DCU call, so the overlay never stays up after a request
        // ends.
        hideLoadingExt(binding.contentLayoutCurrentUsageCorrectionFrg, binding.progressBarCurrentUsageCorrectionFrg, binding.layoutOverlayCurrentUsageCorrectionFrg)
    }
}
