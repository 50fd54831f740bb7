/*
 * Models the reply to an installation-document call: an error code, a data payload and a list of
 * messages.
 */
package com.example.testnavigationcopy.model.datalogger

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument instance starts with error at -1.
 */
data class DataLoggerInstallDocResponseModel(
    @SerializedName("error")
    var error: Int = -1,
    @SerializedName("data")
    val documentResponse: DocumentResponse = DocumentResponse(),
    @SerializedName("messages")
    var messages: List<String> = emptyList()
)
