/*
 * Holds a data logger's settings in one mutable object whose fields all have defaults, so an empty
 * instance can be created and then filled in field by field.
 */
package com.example.testnavigationcopy.repository

import com.example.testnavigationcopy.model.api.data_logger.DataLoggerSecondaryUsers
import com.example.testnavigationcopy.model.api.data_logger.TerminalAddress

/**
 * As a data class, equals, hashCode and copy cover all nineteen fields; the thirteen Strings
 * default to empty and the four Booleans to false. Each new instance gets its own empty
 * secondaryUsers list.
 */
data class DataloggerApiObject(

    var title : String = "",
    var serial : String = "",
    var hardwareVersion : String = "",
    var softwareVersion : String = "",
    var typeId : String = "",
    var apn : String = "",
    var protocol : String = "",
    var terminalAddress : TerminalAddress = TerminalAddress(),
    var terminalPort : String = "",
    var checkRequest : String = "",
    var sendDataToServerTime : String = "",
    var checkMeterAlarm : String = "",
    var detail : Boolean = false,
    var secondaryUsers: ArrayList<DataLoggerSecondaryUsers> = arrayListOf(),
    var getAllMeters : Boolean = false,
    var locationButton : Boolean = false,
    var latitude : String = "",
    var longitude : String = "",
    var firstConfiguration : Boolean = false

    )
