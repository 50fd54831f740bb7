/*
 * Process-wide mutable flags, one per meter type, all starting false.
 */
package com.example.testnavigationcopy.repository

object WaterMeterType {
    var DIGITAL_16 = false
    var MECHANIC_AMR_1 = false
    var MECHANIC_SAHMAB_1 = false
    var MECHANIC_M_BUS_48 = false
}
