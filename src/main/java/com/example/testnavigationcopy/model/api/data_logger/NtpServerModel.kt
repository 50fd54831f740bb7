/*
 * Response envelope whose "data" array becomes NtpServerDetail items; when built without
 * arguments, error defaults to -1 and both lists to empty.
 */
package com.example.testnavigationcopy.model.api.data_logger

import com.google.gson.annotations.SerializedName

data class NtpServerModel(
    @SerializedName("error")
    var error: Int = -1,
    @SerializedName("data")
    val ntpServerDetail: List<NtpServerDetail> = emptyList(),
    @SerializedName("messages")
    val messages: List<String> = emptyList()
)
