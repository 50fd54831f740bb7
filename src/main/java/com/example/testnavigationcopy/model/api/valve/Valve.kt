/*
 * Mutable valve record whose flags and status are strings, linked to meter and logger serials.
 */
package com.example.testnavigationcopy.model.api.valve

data  class Valve(var close_enable:String,var data_logger_serial:String,var driver_type:String,var enable:String,var id:Int,var open_enable:String,var status:String,var water_meter_serial:String)
