/*
 * Holds one valve's settings and status as mutable strings, grouped into driver limits, self-clean
 * schedule, timed opening and timed closing.
 */
package com.example.testnavigationcopy.repository

/**
 * Every field defaults to an empty string, so an instance can be built before any value is known,
 * and the data class gives value equality and copy().
 */
data class ValveInfoModel(

    var valveEnable: String = "",
    var valveDriverType: String = "",
    var valveTimeOut: String = "",
    var valveCurrentThreshold: String = "",

    var selfCleanEnable: String = "",
    var selfCleanDayOfWeak: String = "",
    var selfCleanHourOfDay: String = "",
    var selfCleanPeriod: String = "",

    var valveOpenEnable: String = "",
    var valveOpenStartDayOfWeak: String = "",
    var valveOpenPeriod: String = "",
    var valveOpenHourOfDay: String = "",

    var valveCloseEnable: String = "",
    var valveCloseStartDayOfWeak: String = "",
    var valveClosePeriod: String = "",
    var valveCloseHourOfDay: String = "",

    var valveStatus: String = "",


)
