/*
 * Lookup response holding an error code, the meter's data and messages; data and messages default
 * to empty values.
 */
package com.example.testnavigationcopy.model.api.water_meter

import com.google.gson.annotations.SerializedName

data class WaterMeterFindRespModel(
        @SerializedName("error")
        val error: Int,
        @SerializedName("data")
        var waterMeterData: WaterMeterData= WaterMeterData(),
        @SerializedName("messages")
        val messages:List<String> = emptyList()
)
