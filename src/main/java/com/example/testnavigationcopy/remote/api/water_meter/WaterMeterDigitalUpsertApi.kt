/*
 * Creates or updates a digital water meter by PUT to water-meters with both auth headers; the
 * model is serialized to JSON through the shared Gson, which writes its null fields as explicit
 * nulls.
 */
package com.example.testnavigationcopy.remote.api.water_meter

import com.example.testnavigationcopy.model.api.response_model.ErrorResponseModel
import com.example.testnavigationcopy.model.api.water_meter.WaterMeterDigitalUpsertModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT

/**
 * The same endpoint also receives the mechanic MBus model, so only the body's contents tell the
 * two kinds apart.
 */
interface WaterMeterDigitalUpsertApi {
    @PUT("water-meters")
    suspend fun upsertDigitalWaterMeter(
        @Header("Authorization") token:String,
        @Header("apikey") apiKey: String,
        @Body waterMeterDigitalUpsertModel: WaterMeterDigitalUpsertModel
    ) : Response<ErrorResponseModel>
}
