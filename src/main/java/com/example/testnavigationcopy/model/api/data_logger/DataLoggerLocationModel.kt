/*
 * Carries one position whose latitude and longitude are kept as strings, not numbers.
 */
package com.example.testnavigationcopy.model.api.data_logger

import com.google.gson.annotations.SerializedName

data class DataLoggerLocationModel(
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String
)
