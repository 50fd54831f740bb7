/*
 * Describes an installation document read from JSON: pond settings, APN, antenna measurement, a
 * description and three install-location image strings.
 */
package com.example.testnavigationcopy.model.datalogger

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON leaves its
 * property null. The request model sends a single install_location_image, while this class has
 * first, second and third image fields.
 */
data class InstallationDocument(

    @SerializedName("pond_type")
    var pondType: Int? = null,

    @SerializedName("pond_cap_type")
    var pondCapType: Int? = null,

    @SerializedName("pond_status")
    var pondStatus: Int? = null,

    @SerializedName("apn")
    var apn: String? = null,

    @SerializedName("antenna_measurement")
    var antennaMeasurement: Int? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("antenna_measurement_image")
    var antennaMeasurementImage:String? = null,

    @SerializedName("first_install_location_image")
    var firstInstallLocationImage: String? = null,

    @SerializedName("second_install_location_image")
    var secondInstallLocationImage: String? = null,

    @SerializedName("third_install_location_image")
    var thirdInstallLocationImage: String? = null
)
