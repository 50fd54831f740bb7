/*
 * Maps one data logger summary from JSON with Gson; data_logger_type_id is read as a String here.
 */
package com.example.testnavigationcopy.model.api.data_logger

import com.google.gson.annotations.SerializedName

/**
 * waterMetersCount defaults to -1, so an instance built without that value holds -1 rather than
 * zero.
 */
data class DataLoggers(
	@SerializedName("title")
	var title: String = "",

	@SerializedName("serial")
	var serial: String = "",

	@SerializedName("data_logger_type_id")
	var type: String = "",

	@SerializedName("software_version")
	var softwareVersion: String = "",

	@SerializedName("hardware_version")
	var hardwareVersion: String = "",

	@SerializedName("water_meters_count")
	var waterMetersCount : Int = -1,
)
