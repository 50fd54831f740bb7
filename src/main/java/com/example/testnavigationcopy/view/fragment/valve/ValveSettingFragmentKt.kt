/*
 * Holds file-private constants: a log tag and string names for getting and setting valve settings,
 * changing valve status and reading the water-meter serial.
 */
@file:JvmName("ValveSettingFragmentKt")

package com.example.testnavigationcopy.view.fragment.valve

private const val TAG = "ValveSettingFragment"

private const val GET_VALVE_SETTING = "getValveSetting"

private const val SET_VALVE_SETTING = "setValveSetting"

private const val CHANGE_VALVE_STATUS = "changeValveStatus"

private const val GET_WATER_METER_SERIAL = "getWaterMeterSerial"
