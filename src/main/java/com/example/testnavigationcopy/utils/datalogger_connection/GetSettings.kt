/*
 * Parses a datalogger reply that has already been decoded into text in the shared SharedInfo
 * state, and copies its values into the shared models chosen by the command code.
 * getSettingsHandler first drops a reply that is only an echo of the request, then dispatches on
 * the two-character hex code to one private handler. Most parsing handlers read comma-terminated
 * "key:value" entries and map numeric keys to model fields; acknowledgement handlers only mark the
 * exchange done. The request and response packets in SharedInfo, including dataTranslated, must be
 * filled before the handler is called.
 */
package com.example.testnavigationcopy.utils.datalogger_connection

import android.util.Log
import com.example.testnavigationcopy.repository.GetDataLoggerData
import com.example.testnavigationcopy.repository.SharedInfo as sharedInfo
import java.lang.reflect.Field
import java.util.Locale

private val TAG = "GetSettings"

/**
 * Keeps no state of its own: every input is read from SharedInfo and every result is written back
 * there, so any instance behaves the same.
 */
class GetSettings {

    /**
     * Expects commandCode as two uppercase hex digits such as "0A"; the match is on the exact
     * string, so "0a" would match no branch.
     */
    fun getSettingsHandler(commandCode: String) {

        Log.i(TAG, "----------------------- $commandCode -----------------------")

        // An echoed packet carries no reply data, so no handler runs and neither end nor wait is
        // set for it.
        if (hasDataEchoError())
            return

        try {
            // A code with no branch, such as "02", falls through silently and leaves end and wait
            // untouched.
            when (commandCode) {
                "01" -> openSessionResponse()

                "03" -> getDataloggerSettings()

                "04" -> getDataloggerSettingsResponse()

                "05" -> getMeterSettings()

                "06" -> setMeterSettings()

                "07" -> getValveSettings()

                "08" -> setValveSettings()

                "09" -> getDatetimeSettings()

                "0A" -> setDatetimeSettings()

                "0B" -> setFWUParameter()

                "0C" -> fwuChunk()

                "0D" -> fwuVerify()

                "0E" -> getDataloggerData()

                "0F" -> fwuComplete()

                "10" -> valveControl()

                "11" -> waitForOperation()

                "12" -> errorCommand()

                "13" -> serverConnectionTest()

                "18" -> meterTotalUsageCorrection()
            }
        } catch (e: Exception) {
            // Any parse failure inside a handler, such as a missing ':' or too few fields, lands
            // here; a handler that throws before its end assignment leaves end unset.
            Log.i(TAG, "Catch Error(in get setting): ${e.message}")
        }

    }

    /**
     * Reads serial, hardware and software versions from keys 100 to 102; key 103 is passed to
     * typeCodeConverter instead of being stored directly.
     */
    private fun openSessionResponse() {
        val dataPacketId: MutableMap<String, String> = mutableMapOf()
        val key: MutableList<String> = mutableListOf()

        // The payload ends with a comma, so split leaves an empty last piece that dropLast
        // removes, e.g. "100:AB12,101:3," gives ["100:AB12", "101:3"].
        val dataSplit =
            sharedInfo.responseInformationPacket.dataTranslated.split(',').dropLast(1)

        Log.i(
            TAG,
            "dataTranslated: ${sharedInfo.responseInformationPacket.dataTranslated}"
        )
        Log.i(TAG, "dataSplit: $dataSplit")

        // key[index] is always the dataList[0] just added, so the map is keyed by each entry's
        // text before the first ':'.
        dataSplit.forEachIndexed { index, data ->
            val dataList = data.split(':')
            key.add(dataList[0])
            // A repeated key overwrites the earlier value; a ':' inside a value is cut off because
            // only dataList[1] is kept.
            dataPacketId[key[index]] = dataList[1]
        }

        dataPacketId.forEach { (structId, value) ->
            Log.i(TAG, "Response of Open session-> key= $structId: ,Value= $value")
            when (structId) {
                "100" -> sharedInfo.dataloggerInfo.serial = value
                "101" -> sharedInfo.dataloggerInfo.hardwareVersion = value
                "102" -> sharedInfo.dataloggerInfo.softwareVersion = value
                "103" -> sharedInfo.dataloggerInfo.typeCodeConverter(value)
            }
        }

        // Set only after every field is stored, so a throw above leaves end false.
        sharedInfo.responseInformationPacket.end = true
        Log.i(TAG, "Open session completed.")
    }

    /**
     * Fills the server connection fields from keys 104 to 110; any other key in the reply is
     * ignored.
     */
    private fun getDataloggerSettings() {
        val dataPacketId: MutableMap<String, String> = mutableMapOf()
        val key: MutableList<String> = mutableListOf()

        Log.i(TAG, "Data Translated: ${sharedInfo.responseInformationPacket.dataTranslated}")

        val dataSplit =
            sharedInfo.responseInformationPacket.dataTranslated.split(',').dropLast(1)

        dataSplit.forEachIndexed { index, data ->
            val dataList = data.split(':')
            key.add(dataList[0])
            dataPacketId[key[index]] = dataList[1]
        }

        dataPacketId.forEach { (structId, value) ->

            when (structId) {
                //Server Connection Info (104 - 110)
                "104" -> sharedInfo.dataloggerInfo.apn = value
                "105" -> sharedInfo.dataloggerInfo.protocol = value
                "106" -> sharedInfo.dataloggerInfo.ip = value
                "107" -> sharedInfo.dataloggerInfo.port = value
                "108" -> sharedInfo.dataloggerInfo.sendDataToServerTime = value
                "109" -> sharedInfo.dataloggerInfo.checkRequest = value
                "110" -> sharedInfo.dataloggerInfo.checkMeterAlarm = value
            }
        }

        sharedInfo.responseInformationPacket.end = true
        Log.i(TAG, "Get DataLogger Info (03) Completed.")
    }

    /**
     * Command 04 returns no fields to store, so the reply only completes the exchange.
     */
    private fun getDataloggerSettingsResponse() {
        sharedInfo.responseInformationPacket.end = true
        Log.i(TAG, "getDataloggerSettingsResponse: command: 04")
    }

    /**
     * Runs in one of three modes: an empty reply clears the meter index list and serials, the
     * getAllMeters flag stores the meter serial list, and otherwise one meter's settings are
     * parsed according to its version.
     */
    private fun getMeterSettings() {


        Log.i(TAG, "dataTranslated = ${sharedInfo.responseInformationPacket.dataTranslated}")

        // Each of the two inner try blocks catches its own failure, so end is still set at the
        // bottom even when parsing throws.
        if(sharedInfo.responseInformationPacket.dataTranslated.isNotEmpty()) {

            try {

                if (sharedInfo.responseInformationPacket.dataTranslated.isNotEmpty()) {
                    // Collects the digits before every '#', e.g. "3#A1,5#B2," gives [3, 5]; the
                    // int conversion can throw on a run of digits too long for Int, which the
                    // catch below absorbs.
                    sharedInfo.responseInformationPacket.waterMeterIndexList =
                        "(\\d+)#".toRegex().findAll(sharedInfo.responseInformationPacket.dataTranslated)
                            .map { it.groupValues[1].toInt() }.toList()

                    Log.i(TAG, "waterMeterIndexList: ${sharedInfo.responseInformationPacket.waterMeterIndexList}")
                }

            } catch (e: Exception) {
                Log.i(TAG, "Catch in getMeterSettings 1 -> ${e.message}")
            }

            try {

                // The flag is cleared before parsing, so a later 05 reply goes to the single-meter
                // branch unless the flag is set again.
                if (sharedInfo.dataloggerApiObject.getAllMeters) {
                    sharedInfo.dataloggerApiObject.getAllMeters = false
                    sharedInfo.metersListDetail.meterSerial.clear()

                    // With "3#A1,5#B2," the split gives ["3", "A1,5", "B2,"]; index 0 holds only
                    // the first meter index and is skipped.
                    val metersList = sharedInfo.responseInformationPacket.dataTranslated.split("#")
                    val metersSerialCorrection = arrayListOf<String>()

                    // the first part before the first '#' is skipped
                    for (i in 1 until metersList.size) {
                        // Cuts off the next meter's index after the last comma: "A1,5" becomes
                        // "A1" and "B2," becomes "B2"; a piece with no comma is kept whole.
                        metersSerialCorrection.add(metersList[i].substringBeforeLast(","))
                    }

                    sharedInfo.metersListDetail.metersList = metersSerialCorrection
                } else {

                    //for debug
                    Log.i(
                        TAG,
                        "dataTranslated(1): ${sharedInfo.responseInformationPacket.dataTranslated}"
                    )
                    // Drops the first two characters and writes the shorter string back to the
                    // shared packet, so later readers of dataTranslated see the trimmed text.
                    sharedInfo.responseInformationPacket.dataTranslated =
                        sharedInfo.responseInformationPacket.dataTranslated.substring(2)

                    val dataSplit = sharedInfo.responseInformationPacket.dataTranslated.split(',')
                        .dropLast(1)
                    // The version is the value of the second entry, whatever its key is; fewer
                    // than two entries throws and is caught below.
                    val version = dataSplit[1].split(':')[1]
                    val key: MutableList<String> = mutableListOf()
                    val dataPacketId: MutableMap<String, String> = mutableMapOf()

                    // Versions 16 and 48 share keys 100 to 104 and 106, 108 and 109, but read 105
                    // and 107 into different fields, and only 48 has keys 110 to 115; any other
                    // version stores nothing.
                    if (version == "16") {
                        dataSplit.forEachIndexed { index, data ->
                            val dataList = data.split(':')
                            key.add(dataList[0])
                            dataPacketId[key[index]] = dataList[1]
                        }

                        dataPacketId.forEach { (structId, value) ->
                            when (structId) {
                                "100" -> sharedInfo.waterMeterInfo.waterMeterSerial100 = value
                                "101" -> sharedInfo.waterMeterInfo.meterType101 = value
                                "102" -> sharedInfo.waterMeterInfo.frozenThreshold102 =
                                    Math.rint((value.toInt() / 100.0)).toString()
                                "103" -> sharedInfo.waterMeterInfo.opticalProbLimit103 = value
                                "104" -> sharedInfo.waterMeterInfo.burstFlowThreshold104 = value
                                "105" -> sharedInfo.waterMeterInfo.leakFlowThresholdInDigital105 =
                                    value
                                "106" -> sharedInfo.waterMeterInfo.leakBurstDetectionTotalPeriod106 =
                                    value
                                "107" -> sharedInfo.waterMeterInfo.leakBurstSampleNumberInDigital107 =
                                    value
                                "108" -> sharedInfo.waterMeterInfo.displacementThreshold108 = value
                                "109" -> sharedInfo.waterMeterInfo.reverseFlowThreshold109 = value
                            }
                        }
                    } else if (version == "48") {
                        // For version 48, key 102 is divided by 100 and rounded half to even, e.g.
                        // 250 gives "2.0" and 350 gives "4.0"; key 113 is divided by 100 with two
                        // decimals in Locale.ROOT, so 365 gives "3.65" with a '.' whatever the
                        // device locale.
                        dataSplit.forEachIndexed { index, data ->
                            val dataList = data.split(':')
                            key.add(dataList[0])
                            dataPacketId[key[index]] = dataList[1]
                        }

                        dataPacketId.forEach { (structId, value) ->
                            when (structId) {
                                "100" -> sharedInfo.waterMeterInfo.waterMeterSerial100 = value
                                "101" -> sharedInfo.waterMeterInfo.meterType101 = value
                                "102" -> sharedInfo.waterMeterInfo.frozenThreshold102 =
                                    Math.rint((value.toInt() / 100.0)).toString()
                                "103" -> sharedInfo.waterMeterInfo.opticalProbLimit103 = value
                                "104" -> sharedInfo.waterMeterInfo.burstFlowThreshold104 = value
                                "105" -> sharedInfo.waterMeterInfo.meterStartFlowInMechanicMBus105 =
                                    value
                                "106" -> sharedInfo.waterMeterInfo.leakBurstDetectionTotalPeriod106 =
                                    value
                                "107" -> sharedInfo.waterMeterInfo.leakBurstContinuousDetectionTimeThresholdInMechanic107 =
                                    value
                                "108" -> sharedInfo.waterMeterInfo.displacementThreshold108 = value
                                "109" -> sharedInfo.waterMeterInfo.reverseFlowThreshold109 = value
                                "110" -> sharedInfo.waterMeterInfo.pulseCounterRatio110 = value
                                "111" -> sharedInfo.waterMeterInfo.primaryUsage111 = value
                                "112" -> sharedInfo.waterMeterInfo.usageSaveThreshold112 = value
                                "113" -> sharedInfo.waterMeterInfo.batteryLifeThreshold113 =
                                    String.format(Locale.ROOT, "%.2f", (value.toFloat() / 100))
                                "114" -> sharedInfo.waterMeterInfo.leakBurstDiscontinuousDetectionTimeThreshold114 =
                                    value
                                "115" -> sharedInfo.waterMeterInfo.burstFlowHysteresis115 = value
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                Log.i(TAG, "Catch in getMeterSettings 2 -> ${e.message}")
            }

        } else {
            // Clearing the index list and serials keeps an empty reply from leaving the previous
            // meters on screen.
            if(sharedInfo.responseInformationPacket.waterMeterIndexList.isNotEmpty()) sharedInfo.responseInformationPacket.waterMeterIndexList = emptyList()
            sharedInfo.metersListDetail.meterSerial.clear()
            Log.i(TAG, "water meter list is empty")
        }

        // Reached on every path, including caught exceptions, so this command always completes
        // unless dataTranslated itself throws.
        sharedInfo.responseInformationPacket.end = true
        Log.i(TAG, "get water_meter setting completed.")
    }


    /**
     * Command 06 is only acknowledged; the settings that were sent are not read back.
     */
    private fun setMeterSettings() {
        sharedInfo.responseInformationPacket.end = true
        Log.i(TAG, "Update water meter setting Successful.")
    }

    /**
     * Stores only keys 100, 101, 108, 112 and 116; every other valve key in the reply is read into
     * the map and then ignored.
     */
    private fun getValveSettings() {
        val dataPacketId: MutableMap<String, String> = mutableMapOf()
        val key: MutableList<String> = mutableListOf()

        val dataSplit =
            sharedInfo.responseInformationPacket.dataTranslated.split(',').dropLast(1)

        dataSplit.forEachIndexed { index, data ->
            val dataList = data.split(':')
            key.add(dataList[0])
            dataPacketId[key[index]] = dataList[1]
        }

        dataPacketId.forEach { (structId, value) ->
            Log.i(TAG, "Response of get valve setting -> $structId: $value")
            when (structId) {
                "100" -> sharedInfo.valveInfoModel.valveEnable = value
                "101" -> {
                    if (value == "1") sharedInfo.valveInfoModel.valveDriverType = ""

                    else if (value == "2") sharedInfo.valveInfoModel.valveDriverType = ""
                }
                "108" -> sharedInfo.valveInfoModel.valveOpenEnable = value
                "112" -> sharedInfo.valveInfoModel.valveCloseEnable = value
                "116" -> sharedInfo.valveInfoModel.valveStatus = value
            }
        }

        sharedInfo.responseInformationPacket.end = true
        Log.i(TAG, "getValveSettings: ")
    }

    private fun setValveSettings() {
        sharedInfo.responseInformationPacket.end = true
        Log.i(TAG, "Response of *Set Valve Setting*(command: 08)")
    }

    /**
     * Splits each entry directly instead of building a map; a repeated key is applied in order, so
     * the last value wins, as in the map-based handlers.
     */
    private fun getDatetimeSettings() {

        val dataSplit =
            sharedInfo.responseInformationPacket.dataTranslated.split(',').dropLast(1)

        Log.i(TAG, "dataSplit: $dataSplit")
        dataSplit.forEach { data ->
            val keyValue = data.split(":")

            when (keyValue[0]) {
                "100" -> sharedInfo.setDateTimeDataLogger.ntpServerAddress = keyValue[1]
                "101" -> sharedInfo.setDateTimeDataLogger.timeZone = keyValue[1]
                "102" -> sharedInfo.setDateTimeDataLogger.summerTime = keyValue[1]
                "103" -> sharedInfo.setDateTimeDataLogger.rtcCalibration = keyValue[1]
                "104" -> sharedInfo.setDateTimeDataLogger.calenderType = keyValue[1]
                "105" -> sharedInfo.setDateTimeDataLogger.unixTimeStamp = keyValue[1]
            }
        }

        sharedInfo.responseInformationPacket.end = true
        Log.i(TAG, "Response of Get Date Time Settings Successful(command: 09)")
    }

    private fun setDatetimeSettings() {
        sharedInfo.responseInformationPacket.end = true
        Log.i(TAG, "Response of (0A) successful.")
    }

    /**
     * The firmware update steps 0B, 0C, 0D and 0F all only mark the exchange done; none of their
     * replies carries fields to store.
     */
    private fun setFWUParameter() {
        sharedInfo.responseInformationPacket.end = true
        Log.i(TAG, "Send Fwu parameter to DCU successful.")
    }

    private fun fwuChunk() {
        sharedInfo.responseInformationPacket.end = true
        Log.i(TAG, "Send chunk file successful.")
    }

    private fun fwuVerify() {
        sharedInfo.responseInformationPacket.end = true
        Log.i(TAG, "Send FWU Verify successful.")
    }

    private fun fwuComplete() {
        sharedInfo.responseInformationPacket.end = true
        Log.i(TAG, "Send FWU Completed successful.")
    }

    /**
     * The reply is positional, not "key:value": serial, Unix time, total, reverse, month and day
     * usage, then the 24 hourly usages.
     */
    private fun getDataloggerData() {
        val dataSplit =
            sharedInfo.responseInformationPacket.dataTranslated.split(',').dropLast(1)
        Log.i(TAG, "dataTranslated: ${sharedInfo.responseInformationPacket.dataTranslated}")

        // A reply with fewer than 30 values throws here or in the loop below, so end stays false
        // and the handler's catch logs the error.
        sharedInfo.getDataLoggerData.waterMeterSerial = dataSplit[0]
        sharedInfo.getDataLoggerData.timeUnix = dataSplit[1]
        sharedInfo.getDataLoggerData.totalUsage = dataSplit[2]
        sharedInfo.getDataLoggerData.reverseUsage = dataSplit[3]
        sharedInfo.getDataLoggerData.monthUsage = dataSplit[4]
        sharedInfo.getDataLoggerData.dayUsage = dataSplit[5]

        // the 24 hourly usages follow the six fixed values and go into hour0Usage..hour23Usage
        var hourData: Field
        // Hour i is read from index 6 + i, so hour0Usage takes dataSplit[6] and hour23Usage takes
        // dataSplit[29].
        for (i in 0 until 24) {
            // Looks each field up by name with reflection, so GetDataLoggerData must declare
            // fields hour0Usage to hour23Usage with exactly these names and a String-compatible
            // type.
            hourData = GetDataLoggerData::class.java.getDeclaredField("hour${i}Usage")
            // Needed because the declared fields may be private; set then writes the string
            // straight into the shared object.
            hourData.isAccessible = true
            hourData.set(sharedInfo.getDataLoggerData, dataSplit[(5 + 1) + i])
        }

        Log.i(TAG, "getDataLoggerData: ${sharedInfo.getDataLoggerData}")
        sharedInfo.responseInformationPacket.end = true
        Log.i(TAG, "Get DataLogger Info (0E) Completed.")
    }

    private fun valveControl() {
        sharedInfo.responseInformationPacket.end = true
        Log.i(TAG, "Get Response from Valve Status successful.")
    }

    /**
     * Sets wait instead of end, which tells the exchange that the datalogger is still busy rather
     * than finished.
     */
    private fun waitForOperation() {
        sharedInfo.responseInformationPacket.wait = true
        Log.i(TAG, "wait: Get Wait for operation end")
    }

    /**
     * Here dataTranslated is a bare error code rather than "key:value" pairs; codes 101 to 113
     * each map to one fixed message.
     */
    private fun errorCommand() {

        // An unlisted code leaves error as it was before, yet end is still set below.
        when (sharedInfo.responseInformationPacket.dataTranslated) {
            "101" -> sharedInfo.responseInformationPacket.error = "ارتباط نرم افزار و دیتالاگر نا معتبر است (لطفا مجددا متصل شوید)."

            "102" -> sharedInfo.responseInformationPacket.error = "زمان ارتباط با دیتالاگر به اتمام رسیده."

            "103" -> sharedInfo.responseInformationPacket.error = "تنظیمات ارسالی صحیح نمی باشد."

            "104" -> sharedInfo.responseInformationPacket.error = "فرمان ارسالی صحیح نمی باشد."

            "105" -> sharedInfo.responseInformationPacket.error = "این کنتور در دیتالاگر تعریف نشده است."

            "106" -> sharedInfo.responseInformationPacket.error = "ارتباط با کنتور بر قرار نیست."

            "107" -> sharedInfo.responseInformationPacket.error = "شیر آب به درستی حرکت نمی کند."

            "108" -> sharedInfo.responseInformationPacket.error = "بروز رسانی نرم افزار با خطا مواجه شده است."

            "109" -> sharedInfo.responseInformationPacket.error = "خواندن اطلاعات از حافظه خطا دارد."

            "110" -> sharedInfo.responseInformationPacket.error = "اطلاعات ارسال شده اشتباه است."

            "111" -> sharedInfo.responseInformationPacket.error = "سریال کنتور تکراری است."

            "112" -> sharedInfo.responseInformationPacket.error = "ساعت و تاریخ دیتالاگر به روز رسانی نشده است."

            "113" -> sharedInfo.responseInformationPacket.error = "اطلاعات درخواستی در حافظه وجود ندارد."

        }

        Log.i(TAG, "Error Command: ${sharedInfo.responseInformationPacket.error}")
        sharedInfo.responseInformationPacket.end = true
    }

    /**
     * Marks the test done; the reply text is only logged and not stored.
     */
    private fun serverConnectionTest() {
        sharedInfo.responseInformationPacket.end = true
        Log.i(TAG, "server connection test finished.")
        Log.i(TAG, "dataTranslate= ${sharedInfo.responseInformationPacket.dataTranslated}")
    }

    private fun meterTotalUsageCorrection() {
        sharedInfo.responseInformationPacket.end = true
        Log.i(TAG, "Meter Total Usage Correction finished.")
    }

    /**
     * Treats the reply as an echo only when all three hold: request and response lengths match,
     * the response has a command code, and the two packets are equal ignoring case.
     */
    private fun hasDataEchoError(): Boolean {

        // The non-empty command code check keeps a response that was never decoded from counting
        // as an echo, even when its packet and length match the request.
        return if (sharedInfo.requestInformationPacket.packetLength == sharedInfo.responseInformationPacket.packetLength &&
            sharedInfo.responseInformationPacket.commandCode != "" &&
            sharedInfo.requestInformationPacket.packet.equals(
                sharedInfo.responseInformationPacket.packet,
                true
            )
        ) {
            Log.i(TAG, "Echo Error (Response packet = Request packet)")
            true
        } else false
    }

}
