/*
 * Bundles a data-logger serial, meter identity numbers and a nested setting object for Gson; the
 * JSON keys drop the waterMeter prefix, and missing keys keep zero defaults.
 */
package com.example.testnavigationcopy.model.api.water_meter

import com.google.gson.annotations.SerializedName

data class WaterMeterMechanicMBusUpsertModel(
    @SerializedName("data_logger_serial") var dataLoggerSerial: Long = 0,
    @SerializedName("serial") var waterMeterSerial: Long = 0,
    @SerializedName("type") var waterMeterType: Int = 0,
    @SerializedName("index") var waterMeterIndex: Int = 0,
    @SerializedName("setting") var setting: WaterMeterMechanicMBusUpsertRespSetting = WaterMeterMechanicMBusUpsertRespSetting()
)
