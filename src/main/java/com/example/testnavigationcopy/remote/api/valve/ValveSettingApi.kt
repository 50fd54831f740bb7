/*
 * Sends one valve configuration for a data logger and water meter pair as a form-encoded PUT,
 * authorized by a token sent verbatim, and parses the reply into SetValveSettingModel.
 */
package com.example.testnavigationcopy.remote.api.valve

import com.example.testnavigationcopy.model.api.valve.SetValveSettingModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.PUT

interface ValveSettingApi {
    /**
     * Every field is a String, so callers must turn flags and types into the exact text the server
     * expects; the values are URL-encoded into the request body.
     */
    @FormUrlEncoded
    @PUT("valve")
    suspend fun sendValveSetting(
        @Header("Authorization") token: String,
        @Field("data_logger_serial") dataLoggerSerial: String,
        @Field("water_meter_serial") waterMeterSerial: String,
        @Field("enable") enable: String,
        @Field("driver_type") driverType: String,
        @Field("open_enable") openEnable: String,
        @Field("close_enable") closeEnable: String,
        @Field("status") status: String
    ) : Response<SetValveSettingModel>
}
