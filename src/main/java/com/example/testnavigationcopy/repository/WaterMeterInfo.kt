/*
 * Holds one water meter's configuration values and identifiers as a mutable data class; every
 * value is a String that defaults to empty, so an instance can be created blank and filled in
 * field by field.
 */
package com.example.testnavigationcopy.repository

/**
 * As a data class, equals, hashCode, copy and toString cover all twenty properties, so two
 * instances are equal only when every string matches.
 */
data class WaterMeterInfo(
    var waterMeterSerial100: String = "",
    var meterType101: String = "",
    var frozenThreshold102: String = "",
    var opticalProbLimit103: String = "",
    var burstFlowThreshold104: String = "",
    var leakFlowThresholdInDigital105: String = "",
    var meterStartFlowInMechanicMBus105: String = "",
    var leakBurstDetectionTotalPeriod106: String = "",
    var leakBurstSampleNumberInDigital107: String = "",
    var leakBurstContinuousDetectionTimeThresholdInMechanic107: String = "",
    var displacementThreshold108: String = "",
    var reverseFlowThreshold109: String = "",
    var pulseCounterRatio110: String = "",
    var primaryUsage111: String = "",
    var usageSaveThreshold112: String = "",
    var batteryLifeThreshold113: String = "",
    var leakBurstDiscontinuousDetectionTimeThreshold114: String = "",
    var burstFlowHysteresis115: String = "",
    var data_logger_id: String = "",
    var meter_index: String = "",
)
