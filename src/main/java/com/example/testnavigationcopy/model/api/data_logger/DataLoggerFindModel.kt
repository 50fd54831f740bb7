/*
 * Wraps a data logger lookup response: error code, logger details and message strings.
 */
package com.example.testnavigationcopy.model.api.data_logger

import com.google.gson.annotations.SerializedName

data class DataLoggerFindModel(
    @SerializedName("error")
    var error: Int = -1,
    @SerializedName("data")
    val dataLoggerFind: DataLoggerFind = DataLoggerFind(),
    @SerializedName("messages")
    val messages: List<String> = listOf()
)
