/*
 * Pairs an integer error code with a VersionInfo payload named data.
 */
package com.example.testnavigationcopy.model.datalogger

data class FirmwareVersionModel(
    val error: Int,
    val data: VersionInfo
)
