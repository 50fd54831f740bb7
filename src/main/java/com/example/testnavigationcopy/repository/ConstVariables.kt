/*
 * Exposes three mutable properties through one shared object, each initialised to a named value.
 */
package com.example.testnavigationcopy.repository

object ConstVariables {
    var dataLoggerType = DcuType
    var waterMeterType = WaterMeterType
    var waterMeterOperation = WaterMeterOperation
}
