/*
 * Gson binds one JSON entry's "id", "title" and "url" to mutable properties, which default to 0
 * and empty strings.
 */
package com.example.testnavigationcopy.model.api.data_logger

import com.google.gson.annotations.SerializedName

data class NtpServerDetail(
    @SerializedName("id")
    var ntpServerId: Int = 0,
    @SerializedName("title")
    var ntpServerTitle: String = "",
    @SerializedName("url")
    var ntpServerUrl: String = ""
)
