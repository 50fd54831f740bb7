package com.example.testnavigationcopy.model.api.water_meter

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "data" is read into nextIndex. Every field has a default, so Gson uses the no-arg
 * constructor and keys missing from the JSON keep these values.
 */
data class WaterMeterIndexModel(
    @SerializedName("error") var error: Int = -1,
    @SerializedName("data") var nextIndex: NextIndex = NextIndex(),
    @SerializedName("messages") var messages: List<String> = emptyList()
)
