/*
 * Bundles two JSON objects and two strings, each defaulting to an empty value.
 */
package com.example.testnavigationcopy.repository

import org.json.JSONObject

data class ApiResponse(var data : JSONObject = JSONObject(), var user: JSONObject = JSONObject(), var accessToken : String = "", var apikey : String = "")
