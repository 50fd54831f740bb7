package com.example.testnavigationcopy.model.api.configure_user

import com.google.gson.annotations.SerializedName

/**
 * One user that may be picked as a secondary user of a data logger.
 */
data class UserList(
    @SerializedName("id")
    val id: Int,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String
)
