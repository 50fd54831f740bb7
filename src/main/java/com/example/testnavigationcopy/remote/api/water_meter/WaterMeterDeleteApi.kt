/*
 * Deletes one water meter, sending both an Authorization token and an apikey header, and parses a
 * successful reply into ErrorResponseModel.
 */
package com.example.testnavigationcopy.remote.api.water_meter

import com.example.testnavigationcopy.model.api.response_model.ErrorResponseModel
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface WaterMeterDeleteApi {
    /**
     * The meter serial is URL-encoded into the path segment, while the data logger serial goes out
     * as a query parameter, for example water-meters/123?data_logger_serial=456.
     */
    @DELETE("water-meters/{waterMeterSerial}")
    suspend fun deleteWaterMeter(
        @Header("Authorization") token:String,
        @Header("apikey") apiKey: String,
        @Path("waterMeterSerial") waterMeterSerial: String,
        @Query("data_logger_serial") dataLoggerSerial: String
    ):Response<ErrorResponseModel>
}
