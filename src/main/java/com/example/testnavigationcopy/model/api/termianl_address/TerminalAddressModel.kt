/*
 * Top-level terminal address reply: an error code plus the data object that holds the address
 * list.
 */
package com.example.testnavigationcopy.model.api.termianl_address

import com.google.gson.annotations.SerializedName

data class TerminalAddressModel(
    @SerializedName("error")
    val error: Int,
    @SerializedName("data")
    val terminalAddressData: TerminalAddressData
)
