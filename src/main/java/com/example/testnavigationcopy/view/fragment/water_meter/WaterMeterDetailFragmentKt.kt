/*
 * Declares one file-private string constant, TAG, usable only inside this source file.
 */
package com.example.testnavigationcopy.view.fragment.water_meter

private const val TAG = "WaterMeterDetailFragment"
