/*
 * Pairs a FirmwareFileUrlModel payload with an integer error code.
 */
package com.example.testnavigationcopy.model.datalogger

data class FirmwareFileModel(
    val data: FirmwareFileUrlModel,
    val error: Int
)
