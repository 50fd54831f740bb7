/*
 * Maps a success reply from the JSON keys error, data and messages, with data left as an untyped
 * list.
 */
package com.example.testnavigationcopy.model.api.response_model

import com.google.gson.annotations.SerializedName

data class SuccessResponseEmptyModel(
    @SerializedName("error")
    val error: Int = -1,
    @SerializedName("data")
    val data: List<Any>,
    @SerializedName("messages")
    val messages: List<String>
)
