/*
 * Describes one data logger as Gson reads it, mapping snake_case JSON keys onto camelCase
 * properties.
 */
package com.example.testnavigationcopy.model.api.data_logger

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * and keys missing from the JSON keep these defaults.
 */
data class DataLoggerFind(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("software_version")
    var softwareVersion: String = "",
    @SerializedName("hardware_version")
    var hardwareVersion: String = "",
    @SerializedName("serial")
    var serial: String = "",
    @SerializedName("apn")
    var apn: String = "",
    @SerializedName("protocol")
    var protocol: String = "",
    @SerializedName("terminal_address")
    var terminalAddress: TerminalAddress = TerminalAddress(),
    @SerializedName("check_request")
    var checkRequest: String = "",
    @SerializedName("send_data_to_server_time")
    var sendDataToServerTime: String = "",
    @SerializedName("check_meter_alarm")
    var checkMeterAlarm: String = "",
    @SerializedName("data_logger_type_id")
    var dataLoggerTypeId: Int = 0,
    @SerializedName("secondary_users")
    var secondaryUsers: ArrayList<DataLoggerSecondaryUsers> = arrayListOf()
)
