/*
 * Declares Retrofit calls that fetch firmware file metadata for the MBus and digital variants with
 * a token sent verbatim as Authorization, plus one call that downloads raw bytes from any URL.
 */
package com.example.testnavigationcopy.remote.api.firmware_update

import com.example.testnavigationcopy.model.datalogger.FirmwareFileModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface FirmwareFileApi {
    @GET("firmware/mbus/file")
    suspend fun getMBusFirmwareFileUrl(@Header("Authorization") token:String): Response<FirmwareFileModel>

    @GET("firmware/digital/file")
    suspend fun getDigitalFirmwareFileUrl(@Header("Authorization") token:String): Response<FirmwareFileModel>

    @GET
    suspend fun getFileFromUrl(@Url url: String): Response<ResponseBody>
}
