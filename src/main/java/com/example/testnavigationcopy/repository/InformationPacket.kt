/*
 * Holds the fields of one packet as mutable strings, along with end, wait and error status fields
 * and a list of water meter indices.
 */
package com.example.testnavigationcopy.repository

data class InformationPacket(

    var startBytes: String = "8575",
    var packetLength: String = "",
    var connectionSession: String = "",
    var commandCode: String = "",
    var dataLength: String = "",
    var data:String = "",
    var myData:String = "",
    var dataTranslated: String = "",
    var crc:String = "",
    var packet:String = "",
    var end:Boolean = false,
    var error:String = "",
    var wait:Boolean = false,
    var waterMeterIndexList:List<Int> = listOf()
    )
{
    /**
     * Joins startBytes, packetLength, connectionSession, commandCode, dataLength, data and crc in
     * that order. myData and dataTranslated are left out, and packet is reset to empty rather than
     * set to the result.
     */
    fun packetGenerator(): String{
        this.packet=""
         return this.startBytes+this.packetLength+this.connectionSession+this.commandCode+this.dataLength+this.data+ this.crc
    }
}
