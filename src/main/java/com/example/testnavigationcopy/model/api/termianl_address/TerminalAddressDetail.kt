/*
 * Describes one terminal address entry: its title, address and port, each read as a JSON string.
 */
package com.example.testnavigationcopy.model.api.termianl_address

import com.google.gson.annotations.SerializedName

data class TerminalAddressDetail(
    @SerializedName("title")
    var title: String,
    @SerializedName("address")
    var address: String,
    @SerializedName("port")
    var port: String
)
