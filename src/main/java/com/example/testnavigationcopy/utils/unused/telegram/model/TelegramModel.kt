/*
 * Response body that Gson fills from the send endpoint declared in TelegramApi.
 */
package com.example.testnavigationcopy.utils.unused.telegram.model

data class TelegramModel(
    val message: String,
    val ok: Boolean,
    val report: List<Report>,
    val success: Int
)
