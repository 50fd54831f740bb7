/*
 * Defines file-private string constants: a tag, plus three keys whose values name the fetch-all,
 * create and delete actions.
 */
package com.example.testnavigationcopy.view.fragment.water_meter

/******------WATER METER LIST FRAGMENT-----******/
private const val TAG = "WaterMeterListFragment"
private const val GET_ALL_METERS_DATA = "getAllMeterData"
private const val CREATE_WATER_METER = "create"
private const val DELETE_WATER_METER = "delete"
