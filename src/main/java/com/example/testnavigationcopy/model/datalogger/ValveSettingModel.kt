/*
 * Holds a valve's settings as strings, with property names matching snake_case keys exactly.
 */
package com.example.testnavigationcopy.model.datalogger

data class ValveSettingModel(
    val close_enable: String,
    val data_logger_serial: String,
    val driver_type: String,
    val enable: String,
    val open_enable: String,
    val status: String,
    val water_meter_serial: String
)
