/*
 * Holds a response parsed by Gson: an integer error code and the user list found under the "data"
 * key.
 */
package com.example.testnavigationcopy.model.api.configure_user

import com.google.gson.annotations.SerializedName

data class ConfigureUsersModel(
    @SerializedName("error")
    val error: Int,
    @SerializedName("data")
    val userList: ArrayList<UserList>
)
