/*
 * Pairs a read-only meters list with a mutable list of serials.
 */
package com.example.testnavigationcopy.repository

data class MetersListDetail(
    var metersList:List <String> = listOf(),
    var meterSerial:ArrayList<String> = arrayListOf()
)
