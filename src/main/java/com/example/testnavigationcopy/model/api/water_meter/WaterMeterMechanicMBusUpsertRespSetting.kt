/*
 * Holds thirteen optional integer settings that Gson reads from and writes to JSON under the
 * snake_case keys given in each @SerializedName annotation.
 */
package com.example.testnavigationcopy.model.api.water_meter

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor, and Gson
 * leaves a field null when its key is absent from the JSON. With Gson's default settings, null
 * fields are left out when serializing. Renaming a Kotlin property leaves the JSON unchanged,
 * because only the annotation strings set the key names.
 */
data class WaterMeterMechanicMBusUpsertRespSetting(
    @SerializedName("frozen_threshold")
    var frozenThreshold_102: Int? = null,
    @SerializedName("burst_flow_threshold")
    var burstFlowThreshold_104: Int? = null,
    @SerializedName("meter_start_flow")
    var meterStartFlow_105: Int? = null,
    @SerializedName("leak_burst_detection_total_period")
    var leakBurstDetectionTotalPeriod_106: Int? = null,
    @SerializedName("leak_burst_continuous_detection_time_threshold")
    var leakBurstContinuousDetectionTimeThreshold_107: Int? = null,
    @SerializedName("leak_burst_discontinuous_detection_time_threshold")
    var leakBurstDiscontinuousDetectionTimeThreshold_114: Int? = null,
    @SerializedName("burst_flow_hysteresis")
    var burstFlowHysteresis_115: Int? = null,
    @SerializedName("displacement_threshold")
    var displacementThreshold_108: Int? = null,
    @SerializedName("reverse_flow_threshold")
    var reverseFlowThreshold_109: Int? = null,
    @SerializedName("battery_life_threshold")
    var batteryLifeThreshold_113: Int? = null,
    @SerializedName("pulse_counter_ratio")
    var pulseCounterRatio_110: Int? = null,
    @SerializedName("primary_usage")
    var primaryUsage_111: Int? = null,
    @SerializedName("usage_save_threshold")
    var usageSaveThreshold_112: Int? = null
)
