package com.example.testnavigationcopy.utils.datalogger_connection

/**
 * File-private log tag, so it does not clash with the TAG in DcuHelper.kt.
 */
private val TAG = "GetSettings"
