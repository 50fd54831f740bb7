/*
 * Declares a Retrofit GET for the full data logger list, using the same two headers as the other
 * data logger calls.
 */
package com.example.testnavigationcopy.remote.api.data_logger

import com.example.testnavigationcopy.model.api.data_logger.DataLoggersModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface DataLoggersApi {

    @GET("data-loggers")
    suspend fun getDataLoggers(
        @Header("Authorization") token: String,
        @Header("apikey") apiKey: String
    ): Response<DataLoggersModel>
}
