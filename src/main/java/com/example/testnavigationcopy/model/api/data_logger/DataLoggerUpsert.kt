/*
 * Holds a data logger's settings for Gson, where each SerializedName gives the JSON key used
 * instead of the Kotlin name, such as terminal_address for dataLoggerTerminalAddress.
 */
package com.example.testnavigationcopy.model.api.data_logger

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson uses it,
 * and any key missing from the JSON keeps its default here.
 */
data class DataLoggerUpsert(
	@SerializedName("title")
	var title: String = "",

	@SerializedName("software_version")
	var softwareVersion: String = "",

	@SerializedName("hardware_version")
	var hardwareVersion: String = "",

	@SerializedName("serial")
	var serial: String = "",

	@SerializedName("apn")
	var apn: String = "",

	@SerializedName("protocol")
	var protocol: String = "",

	@SerializedName("terminal_address")
	var dataLoggerTerminalAddress: TerminalAddress = TerminalAddress(),

	@SerializedName("check_request")
	var checkRequest: String = "",

	@SerializedName("send_data_to_server_time")
	var sendDataToServerTime: String = "",

	@SerializedName("check_meter_alarm")
	var checkMeterAlarm : String = "",

	@SerializedName("data_logger_type_id")
	var dataLoggerTypeId : Int = 0,

	@SerializedName("secondary_users")
	var secondaryUsers : ArrayList<DataLoggerSecondaryUsers> = arrayListOf()
)
