/*
 * Holds the numeric settings of a water meter as Gson reads them from JSON, mapping each
 * snake_case key to a nullable Int property.
 */
package com.example.testnavigationcopy.model.api.water_meter

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Gson can build the object through the no-arg constructor,
 * and a key absent from the JSON reads as null rather than 0.
 */
data class WaterMeterFindRespSetting(
    @SerializedName("frozen_threshold") var frozenThreshold: Int? = null,
    @SerializedName("optical_prob_limit") var opticalProbLimit: Int? = null,
    @SerializedName("burst_flow_threshold") var burstFlowThreshold: Int? = null,
    @SerializedName("meter_start_flow") var meterStartFlow: Int? = null,
    @SerializedName("leak_burst_detection_total_period") var leakBurstDetectionTotalPeriod: Int? = null,
    @SerializedName("leak_burst_continuous_detection_time_threshold") var leakBurstContinuousDetectionTimeThreshold: Int? = null,
    @SerializedName("leak_burst_discontinuous_detection_time_threshold") var leakBurstDiscontinuousDetectionTimeThreshold: Int? = null,
    @SerializedName("burst_flow_hysteresis") var burstFlowHysteresis: Int? = null,
    @SerializedName("displacement_threshold") var displacementThreshold: Int? = null,
    @SerializedName("reverse_flow_threshold") var reverseFlowThreshold: Int? = null,
    @SerializedName("battery_life_threshold") var batteryLifeThreshold: Int? = null,
)
