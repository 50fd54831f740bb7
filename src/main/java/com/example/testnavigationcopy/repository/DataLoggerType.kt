/*
 * Holds Persian display labels for data logger models as strings in one shared object.
 */
package com.example.testnavigationcopy.repository

object DataLoggerType {
    /**
     * These are var properties, so any reassignment changes the label for every caller.
     */
    var SAHMAB_PC_10 = "نمونه PC"
    var SAHMAB_PC_4_Chanel_11 = "نمونه 4 کانال PC"
    var SAHMAB_PC_8_Chanel_12= "نمونه 8 کانال PC"
    var SAHMAB_M_BUS_20= "نمونه M-Bus"
    var SAHMAB_B_SERIES_30= "نمونه سری B"
    var SAHMAB_WITH_VALVE_DIGITAL_AND_MECHANIC_31= "دیجیتال/مکانیکی شیر دار نمونه"
    var SAHMAB_DIGITAL_AND_MECHANIC_32= "دیجیتال/مکانیکی نمونه"
    var SAHMAB_SMART_VALVE_33= "شیر هوشمند نمونه"
}
