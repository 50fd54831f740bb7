/*
 * Digital water meter upsert body that Gson maps to snake_case keys; every field is mutable and
 * defaulted, so callers can build it empty and fill it in.
 */
package com.example.testnavigationcopy.model.api.water_meter

import com.google.gson.annotations.SerializedName

data   class WaterMeterDigitalUpsertModel(
        @SerializedName("data_logger_serial")
        var dataLoggerSerial: Long=0,
        @SerializedName("serial")
        var waterMeterSerial: Long=0,
        @SerializedName("type")
        var waterMeterType: Int=0,
        @SerializedName("index")
        var waterMeterIndex: Int=0,
        @SerializedName("setting")
        var setting: WaterMeterUpsertDigitalRespSetting= WaterMeterUpsertDigitalRespSetting()
)
