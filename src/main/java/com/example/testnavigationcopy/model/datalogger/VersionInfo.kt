/*
 * Pairs a file name with its version, read through Gson's key mapping.
 */
package com.example.testnavigationcopy.model.datalogger

import com.google.gson.annotations.SerializedName

data class VersionInfo(
    @SerializedName("file_name")
    val fileName: String,

    @SerializedName("version")
    val fileVersion: String
)
