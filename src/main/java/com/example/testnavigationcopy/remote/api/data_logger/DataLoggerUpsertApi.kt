/*
 * Creates or updates a data logger through one form-encoded PUT, sending each setting as a form
 * field.
 */
package com.example.testnavigationcopy.remote.api.data_logger

import com.example.testnavigationcopy.model.api.data_logger.DataLoggerUpsertModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.PUT

interface DataLoggerUpsertApi {

    /**
     * Only the Authorization header is sent, with no apikey header. Each element of secondaryUsers
     * becomes its own secondary_users[] field, so [3, 7] sends two fields and an empty list sends
     * none. Int values go through toString.
     */
    @FormUrlEncoded
    @PUT("data-loggers")
    suspend fun dataLoggerUpsert(
        @Header("Authorization") token: String,
        @Field("serial") serial: String,
        @Field("title") title: String,
        @Field("software_version") softwareVersion: String,
        @Field("hardware_version") hardwareVersion: String,
        @Field("apn") apn: String,
        @Field("protocol") protocol: String,
        @Field("ip") ip: String,
        @Field("port") port: String,
        @Field("check_request") checkRequest: String,
        @Field("send_data_to_server_time") sendDataToServerTime: String,
        @Field("check_meter_alarm") checkMeterAlarm: String,
        @Field("data_logger_type_id") typeId: Int,
        @Field("secondary_users[]") secondaryUsers: ArrayList<Int>
    ): Response<DataLoggerUpsertModel>
}
