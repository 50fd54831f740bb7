/*
 * Holds the installation-document fields sent in a request, with each SerializedName mapping a
 * Kotlin property to its snake_case JSON key.
 */
package com.example.testnavigationcopy.model.datalogger

import com.google.gson.annotations.SerializedName

/**
 * All five properties are non-null and have no defaults, so every value must be supplied.
 */
data class DataLoggerInstallDocRequestModel(
    @SerializedName("pond_status")
    val pondStatus: Int,

    @SerializedName("antenna_measurement")
    val antennaMeasurement: Int,

    @SerializedName("description")
    val description: String,

    @SerializedName("antenna_measurement_image")
    val antennaMeasurementImage: String,

    @SerializedName("install_location_image")
    val installLocationImage: String
)
