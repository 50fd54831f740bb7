/*
 * Describes one data logger; the text fields default to empty and waterMeterCount defaults to -1.
 */
package com.example.testnavigationcopy.repository

data class DataLoggersApi(var title : String = "",var serial : String = "",var type : String = "",var softwareVersion : String = "",var hardwareVersion : String = "",var waterMeterCount : Int = -1)
