/*
 * Retrofit calls that ask the server for the current MBus or digital firmware version; both send
 * the token verbatim as the Authorization header and parse a successful reply into
 * FirmwareVersionModel.
 */
package com.example.testnavigationcopy.remote.api.firmware_update

import com.example.testnavigationcopy.model.datalogger.FirmwareVersionModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface FirmwareFileVersionApi {
    @GET("firmware/mbus/version")
    suspend fun getMBusUpdateFileVersion(@Header("Authorization") token: String): Response<FirmwareVersionModel>

    @GET("firmware/digital/version")
    suspend fun getDigitalUpdateFileVersion(@Header("Authorization") token: String): Response<FirmwareVersionModel>
}
