/*
 * Fetches the terminal address list with a GET that carries only the Authorization header, sent
 * verbatim, and parses a 2xx reply into TerminalAddressModel.
 */
package com.example.testnavigationcopy.remote.api.terminal_address

import com.example.testnavigationcopy.model.api.termianl_address.TerminalAddressModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface TerminalAddressApi {
    @GET("terminal-addresses")
    suspend fun getTerminalAddress(
        @Header("Authorization") token: String
    ): Response<TerminalAddressModel>
}
