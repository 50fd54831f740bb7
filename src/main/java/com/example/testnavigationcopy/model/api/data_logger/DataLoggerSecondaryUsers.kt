/*
 * Names one secondary user of a data logger by numeric id and by first and last name.
 */
package com.example.testnavigationcopy.model.api.data_logger

import com.google.gson.annotations.SerializedName

data class DataLoggerSecondaryUsers(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("first_name")
    var firstName: String = "",
    @SerializedName("last_name")
    var lastName: String = ""
)
