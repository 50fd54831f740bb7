/*
 * Holds the editable date-and-time settings for a data logger as strings, each defaulting to empty
 * so an instance can be built with no arguments.
 */
package com.example.testnavigationcopy.repository

data class SetDateTimeDataLogger (
    var ntpServerAddress: String = "",
    var timeZone: String = "",
    var summerTime: String= "",
    var rtcCalibration: String = "",
    var calenderType: String = "",
    var unixTimeStamp: String = ""
)
