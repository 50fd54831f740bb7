/*
 * Wraps an upsert response: an error code, the DataLoggerUpsert under "data", and nullable
 * messages.
 */
package com.example.testnavigationcopy.model.api.data_logger

import com.google.gson.annotations.SerializedName

data class DataLoggerUpsertModel(
	@field:SerializedName("error")
	val error: Int,

	@field:SerializedName("data")
	var dataLoggerUpsert : DataLoggerUpsert = DataLoggerUpsert(),

	@field:SerializedName("messages")
	val message: List<String>?
)
