/*
 * Holds a datalogger's identity and connection settings as serializable strings that default to
 * empty, and converts a numeric type code into a type value. The conversion works on shared state,
 * not on this instance: it sets the type on SharedInfo.dataloggerInfo, raises a matching flag on
 * ConstVariables.dataLoggerType for known codes, and records the raw code on
 * SharedInfo.dataloggerApiObject.
 */
package com.example.testnavigationcopy.repository

import android.util.Log
import kotlinx.serialization.Serializable

@Serializable
data class DataloggerInfo(
    var serial: String = "",
    var hardwareVersion: String= "",
    var softwareVersion: String= "",
    var type: String= "",
    var apn: String= "",
    var protocol: String= "",
    var ip: String= "",
    var port: String= "",
    var sendDataToServerTime : String = "",
    var checkRequest: String = "",
    var checkMeterAlarm: String = "",
){
    /**
     * Codes 10–12, 20 and 30–33 map to their DataLoggerType constant and set its flag. Any other
     * code, even an empty one, is stored as the type unchanged with no flag set. Flags are only
     * set true here, never cleared, so a second known code leaves the earlier flag raised too.
     */
    fun typeCodeConverter(typeCode:String):String{
        Log.i("typeCode" , "Type code: $typeCode" )
        when(typeCode){
            "10"-> {
                SharedInfo.dataloggerInfo.type = DataLoggerType.SAHMAB_PC_10
                ConstVariables.dataLoggerType.SAHMAB_PC_10 = true
            }
            "11" ->{
                SharedInfo.dataloggerInfo.type = DataLoggerType.SAHMAB_PC_4_Chanel_11
                ConstVariables.dataLoggerType.SAHMAB_PC_4_Chanel_11 = true
            }
            "12" ->{
                SharedInfo.dataloggerInfo.type = DataLoggerType.SAHMAB_PC_8_Chanel_12
                ConstVariables.dataLoggerType.SAHMAB_PC_8_Chanel_12= true
            }
            "20"-> {
                SharedInfo.dataloggerInfo.type = DataLoggerType.SAHMAB_M_BUS_20
                ConstVariables.dataLoggerType.SAHMAB_M_BUS_20= true
            }
            "30"-> {
                SharedInfo.dataloggerInfo.type = DataLoggerType.SAHMAB_B_SERIES_30
                ConstVariables.dataLoggerType.SAHMAB_B_SERIES_30= true
            }
            "31"-> {
                SharedInfo.dataloggerInfo.type = DataLoggerType.SAHMAB_WITH_VALVE_DIGITAL_AND_MECHANIC_31
                ConstVariables.dataLoggerType.SAHMAB_WITH_VALVE_DIGITAL_AND_MECHANIC_31= true
            }
            "32"-> {
                SharedInfo.dataloggerInfo.type = DataLoggerType.SAHMAB_DIGITAL_AND_MECHANIC_32
                ConstVariables.dataLoggerType.SAHMAB_DIGITAL_AND_MECHANIC_32= true
            }
            "33"-> {
                SharedInfo.dataloggerInfo.type = DataLoggerType.SAHMAB_SMART_VALVE_33
                ConstVariables.dataLoggerType.SAHMAB_SMART_VALVE_33= true
            }
            else-> SharedInfo.dataloggerInfo.type = typeCode

        }
        // The raw code becomes the type id whichever branch ran, so "31" gives typeId "31".
        SharedInfo.dataloggerApiObject.typeId=typeCode
        // Returns the shared object's type, which can differ from this instance's own type field.
        return SharedInfo.dataloggerInfo.type
    }
}
