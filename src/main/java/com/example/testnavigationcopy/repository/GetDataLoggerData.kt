/*
 * Holds one water meter data logger reading as a record of string fields: a serial, a timestamp,
 * total, reverse, month and day usage, and one field for each hour from hour0Usage to hour23Usage.
 */
package com.example.testnavigationcopy.repository

/**
 * Every field is a var defaulting to "", so an instance can be created without arguments and
 * filled one field at a time; being a data class, its equals, hashCode, toString and copy cover
 * all 30 properties.
 */
data class GetDataLoggerData (
    var waterMeterSerial : String = "",
    var timeUnix : String = "",
    var totalUsage : String = "",
    var reverseUsage : String = "",
    var monthUsage : String = "",
    var dayUsage : String = "",
    var hour0Usage : String = "",
    var hour1Usage : String = "",
    var hour2Usage : String = "",
    var hour3Usage : String = "",
    var hour4Usage : String = "",
    var hour5Usage : String = "",
    var hour6Usage : String = "",
    var hour7Usage : String = "",
    var hour8Usage : String = "",
    var hour9Usage : String = "",
    var hour10Usage : String = "",
    var hour11Usage : String = "",
    var hour12Usage : String = "",
    var hour13Usage : String = "",
    var hour14Usage : String = "",
    var hour15Usage : String = "",
    var hour16Usage : String = "",
    var hour17Usage : String = "",
    var hour18Usage : String = "",
    var hour19Usage : String = "",
    var hour20Usage : String = "",
    var hour21Usage : String = "",
    var hour22Usage : String = "",
    var hour23Usage : String = ""

    )
