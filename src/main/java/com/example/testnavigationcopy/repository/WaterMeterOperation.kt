/*
 * Process-wide mutable flags marking whether a water meter is being added or updated.
 */
package com.example.testnavigationcopy.repository

object WaterMeterOperation {
    var ADD_WATER_METER = false
    var UPDATE_WATER_METER = false

}
