/*
 * Holds an error reply that Gson fills from the JSON keys error, data and messages, with defaults
 * for each field.
 */
package com.example.testnavigationcopy.model.api.response_model

import com.google.gson.annotations.SerializedName

data class ErrorResponseModel(

    @SerializedName("error")
    var error: Int = -1,

    @SerializedName("data")
    var data: List<Any> = emptyList(),

    @SerializedName("messages")
    var messages: ArrayList<String> = arrayListOf()
)
