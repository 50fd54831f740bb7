/*
 * Process-wide mutable flags, one per named type, all starting false and shared by any code that
 * reads this singleton.
 */
package com.example.testnavigationcopy.repository

object DcuType {
    var SAHMAB_PC_10 = false
    var SAHMAB_B_SERIES_30 = false
    var SAHMAB_SMART_VALVE_33 = false
    var SAHMAB_M_BUS_20 = false
    var SAHMAB_WITH_VALVE_DIGITAL_AND_MECHANIC_31 = false
    var SAHMAB_DIGITAL_AND_MECHANIC_32 = false
    var SAHMAB_PC_4_Chanel_11 = false
    var SAHMAB_PC_8_Chanel_12 = false

}
