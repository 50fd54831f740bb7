/*
 * Defines file-private string constants: a tag, keys for checking a meter's serial, counter value
 * and type, and keys for the get-current-usage and set-total-usage packets.
 */
package com.example.testnavigationcopy.view.fragment.water_meter.usages

private const val TAG = "TotalUsageCorrectionFragment"
private const val CHECK_WATER_METER_SERIAL = "waterMeterSerial"
private const val CHECK_WATER_METER_COUNTER_VALUE = "waterMeterCounterValue"
private const val CHECK_WATER_METER_TYPE = "waterMeterSerialType"
private const val GET_WATER_METER_CURRENT_USAGE_PACKET = "getWaterMeterCurrentUsagePacket"
private const val SET_WATER_METER_TOTAL_USAGE_PACKET = "setWaterMeterTotalUsagePacket"
