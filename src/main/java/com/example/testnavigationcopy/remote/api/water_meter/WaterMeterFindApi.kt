/*
 * Looks up one water meter by serial, placed URL-encoded in the path, with Authorization and
 * apikey headers, and parses a successful reply into WaterMeterFindRespModel.
 */
package com.example.testnavigationcopy.remote.api.water_meter

import com.example.testnavigationcopy.model.api.water_meter.WaterMeterFindRespModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface WaterMeterFindApi {
    @GET("water-meters/{serial}")
    suspend fun findWaterMeter(
        @Header("Authorization") token:String,
        @Header("apikey") apiKey: String,
        @Path("serial") waterMeterSerial: String
    ): Response<WaterMeterFindRespModel>
}
