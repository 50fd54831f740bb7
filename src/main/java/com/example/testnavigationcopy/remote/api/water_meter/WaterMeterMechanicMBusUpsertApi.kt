/*
 * Creates or updates a mechanic MBus water meter by PUT to water-meters with both auth headers;
 * the model is sent as JSON through the shared Gson, nulls included, and the same path is also
 * used for digital meters.
 */
package com.example.testnavigationcopy.remote.api.water_meter

import com.example.testnavigationcopy.model.api.response_model.ErrorResponseModel
import com.example.testnavigationcopy.model.api.water_meter.WaterMeterMechanicMBusUpsertModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT

interface WaterMeterMechanicMBusUpsertApi {
    @PUT("water-meters")
    suspend fun upsertMechanicMBusWaterMeter(
        @Header("Authorization") token:String,
        @Header("apikey") apiKey: String,
        @Body waterMeterMechanicMBusUpsertModel: WaterMeterMechanicMBusUpsertModel
    ) : Response<ErrorResponseModel>
}
