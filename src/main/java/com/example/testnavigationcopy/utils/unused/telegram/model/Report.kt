/*
 * Data holder pairing an ok flag with a to value; TelegramModel carries a list of them.
 */
package com.example.testnavigationcopy.utils.unused.telegram.model

data class Report(
    val ok: Boolean,
    val to: String
)
