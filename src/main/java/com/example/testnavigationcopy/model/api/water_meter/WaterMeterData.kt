package com.example.testnavigationcopy.model.api.water_meter

import com.google.gson.annotations.SerializedName

/**
 * Here the data logger serial is a String, whereas WaterMeterDigitalUpsertModel sends it as Long.
 * The meter serial is a Long in both, as serials go beyond Int range.
 */
data class WaterMeterData(
        @SerializedName("data_logger_serial")
        val dataLoggerSerial: String = "",
        @SerializedName("serial")
        val waterMeterSerial: Long = 0,
        @SerializedName("index")
        val index: Int = 0,
        @SerializedName("setting")
        val setting: WaterMeterFindRespSetting = WaterMeterFindRespSetting()
)
