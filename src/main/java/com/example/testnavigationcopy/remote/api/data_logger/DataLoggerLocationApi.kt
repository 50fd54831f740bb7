/*
 * Sends a data logger's location to the server with a PUT keyed by serial.
 */
package com.example.testnavigationcopy.remote.api.data_logger

import com.example.testnavigationcopy.model.api.data_logger.DataLoggerLocationModel
import com.example.testnavigationcopy.model.api.response_model.SuccessResponseEmptyModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface DataLoggerLocationApi {
    /**
     * The Retrofit converter serializes the model as the request body, and a success reply carries
     * an empty model.
     */
    @PUT("data-loggers/{serial}/location")
    suspend fun sendDataLoggerLocation(
        @Header("Authorization") token: String,
        @Header("apikey") apiKey: String ,
        @Path("serial") dataLoggerSerial: String,
        @Body dataLoggerLocationModel: DataLoggerLocationModel
    ): Response<SuccessResponseEmptyModel>
}
