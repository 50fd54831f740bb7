/*
 * Wraps the terminal_addresses JSON array as a list of TerminalAddressDetail entries.
 */
package com.example.testnavigationcopy.model.api.termianl_address

import com.google.gson.annotations.SerializedName

data class TerminalAddressData(
    @SerializedName("terminal_addresses")
    val terminalAddressesDetail: List<TerminalAddressDetail>
)
