package com.example.testnavigationcopy.view.activity

/**
 * File-private, so each file can declare its own TAG without clashing.
 */
private const val TAG = "MainActivity"
