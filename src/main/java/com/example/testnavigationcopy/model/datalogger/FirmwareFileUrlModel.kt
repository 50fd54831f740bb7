/*
 * Immutable data holder for one URL, compared by that value.
 */
package com.example.testnavigationcopy.model.datalogger

data class FirmwareFileUrlModel(
    val url: String
)
