/*
 * Declares a Retrofit lookup of one data logger by serial, sent with the Authorization and apikey
 * headers.
 */
package com.example.testnavigationcopy.remote.api.data_logger

import com.example.testnavigationcopy.model.api.data_logger.DataLoggerFindModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface DataLoggerFindApi {

    /**
     * The serial fills the {serial} path segment, and Retrofit URL-encodes it there.
     */
    @GET("data-loggers/{serial}")
    suspend fun findDataLogger(
        @Header("Authorization") token: String,
        @Header("apikey") apiKey: String,
        @Path("serial") serial: String
    ): Response<DataLoggerFindModel>
}
