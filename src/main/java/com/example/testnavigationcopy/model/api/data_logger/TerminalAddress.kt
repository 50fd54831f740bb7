/*
 * Gson binds a JSON object's "title", "address" and "port" to strings; port is kept as a String,
 * not a number.
 */
package com.example.testnavigationcopy.model.api.data_logger

import com.google.gson.annotations.SerializedName

data class TerminalAddress(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("address")
    var address: String = "",
    @SerializedName("port")
    var port: String = ""
)
