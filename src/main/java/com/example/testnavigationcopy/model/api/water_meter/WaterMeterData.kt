package com.example.testnavigationcopy.model.api.water_meter

import com.google.gson.annotations.SerializedName

/**
 * Here the data logger serial is a String and the meter serial an Int, whereas
 * WaterMeterDigitalUpsertModel sends both as Long.
 */
data class WaterMeterData(
        @SerializedName("data_logger_serial")
        val dataLoggerSerial: String = "",
        @SerializedName("serial")
        val waterMeterSerial: Int = 0,
        @SerializedName("index")
        val index: Int = 0,
        @SerializedName("setting")
        val setting: WaterMeterFindRespSetting = WaterMeterFindRespSetting()
)
