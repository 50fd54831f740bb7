/*
 * Valve setting response: the Valve record plus an integer error code.
 */
package com.example.testnavigationcopy.model.api.valve

data class SetValveSettingModel(val data: Valve,val error:Int)
