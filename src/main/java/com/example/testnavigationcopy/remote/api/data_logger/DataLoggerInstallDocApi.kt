/*
 * Reads and writes a data logger's installation documents on one endpoint path chosen by serial. A
 * GET returns the stored document, and a multipart POST uploads pond, APN, antenna and description
 * fields with up to four images. Both calls return the same response model.
 */
package com.example.testnavigationcopy.remote.api.data_logger

import com.example.testnavigationcopy.model.datalogger.DataLoggerInstallDocResponseModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface DataLoggerInstallDocApi {

    /**
     * Here the serial is the first parameter, unlike in the POST, so positional callers must keep
     * each order.
     */
    @GET("data-loggers/{serial}/installation-documents")
    suspend fun getDataLoggerInstallDoc(
        @Path("serial") serial: String,
        @Header("Authorization") token : String,
        @Header("apikey") apiKey: String
    ): Response<DataLoggerInstallDocResponseModel>

    /**
     * Text fields are sent as RequestBody parts named by their annotations. Each image part
     * carries its own name, and Retrofit skips a null part, so any image can be left out.
     */
    @Multipart
    @POST("data-loggers/{serial}/installation-documents")
    suspend fun saveDataLoggerInstallDoc(
        @Header("Authorization") token: String,
        @Header("apikey") apiKey: String,
        @Path("serial") dataLoggerSerial: String,
        @Part("pond_type") pondType: RequestBody,
        @Part("pond_cap_type") pondCapType: RequestBody,
        @Part("pond_status") pondStatus: RequestBody,
        @Part("apn") apn: RequestBody,
        @Part("antenna_measurement") antennaMeasurement: RequestBody,
        @Part("description") description: RequestBody,
        @Part antennaImage: MultipartBody.Part?,
        @Part firstLocationImage: MultipartBody.Part?,
        @Part secondLocationImage: MultipartBody.Part?,
        @Part thirdLocationImage: MultipartBody.Part?
    ): Response<DataLoggerInstallDocResponseModel>
}
