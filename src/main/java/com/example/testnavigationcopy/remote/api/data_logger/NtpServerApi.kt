/*
 * Declares a Retrofit GET for the NTP server list. HTTP errors arrive in the Response instead of
 * being thrown.
 */
package com.example.testnavigationcopy.remote.api.data_logger

import com.example.testnavigationcopy.model.api.data_logger.NtpServerModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface NtpServerApi {

    @GET("ntp-servers")
    suspend fun getNtpServers(
        @Header("Authorization") token: String,
        @Header("apikey") apiKey: String
    ): Response<NtpServerModel>
}
