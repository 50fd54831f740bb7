/*
 * Response envelope for Gson: the JSON keys "error", "data" and "messages" fill the renamed
 * properties responseError, dataLoggers and messages.
 */
package com.example.testnavigationcopy.model.api.data_logger

import com.google.gson.annotations.SerializedName

data class DataLoggersModel(
    @SerializedName("error") val responseError: Int,
    @SerializedName("data") val dataLoggers: List<DataLoggers> = mutableListOf(),
    @SerializedName("messages") val messages: List<String>
)
