/*
 * Reads the water meter index of one data logger, sending Authorization and apikey headers and
 * parsing a successful reply into WaterMeterIndexModel.
 */
package com.example.testnavigationcopy.remote.api.water_meter

import com.example.testnavigationcopy.model.api.water_meter.WaterMeterIndexModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface WaterMeterIndexApi {
    /**
     * The Long serial is written into the path as its decimal text, so 1024 gives
     * data-loggers/1024/water-meter-index.
     */
    @GET("data-loggers/{serial}/water-meter-index")
    suspend fun getWaterMeterIndex(
        @Header("Authorization") token:String,
        @Header("apikey") apiKey: String,
        @Path("serial") dataLoggerSerial: Long
    ) : Response<WaterMeterIndexModel>
}
