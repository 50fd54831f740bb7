package com.example.testnavigationcopy.extension

import android.content.Context
import android.util.Log
import com.example.testnavigationcopy.repository.SharedInfo
import com.example.testnavigationcopy.utils.CheckEnableLocationByUser
import com.example.testnavigationcopy.utils.GetLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

private const val TAG = "DataLoggerLocationExt"
/**
 * Returns true only when a location was stored in SharedInfo.dataloggerApiObject. When location is
 * off, it shows the settings dialog and returns false.
 */
suspend fun getLocationExt(context: Context): Boolean {
    val checkLocation = CheckEnableLocationByUser(context)
    return if (checkLocation.isLocationEnable()) {
        Log.i(TAG, "getLocationExt-> button GPS was On")
        withContext(Dispatchers.IO) {
            val locationData = withTimeoutOrNull(5000L) {
                calculateGPSPosition(context)
            }

            // A null or empty result both mean no location is available.
            if (!locationData.isNullOrEmpty()) {
                // Index 0 is latitude and index 1 is longitude, both strings, in the order
                // calculateGPSPosition adds them.
                val latitude = locationData[0]
                val longitude = locationData[1]
                // Process the location data
                SharedInfo.dataloggerApiObject.latitude = latitude
                SharedInfo.dataloggerApiObject.longitude = longitude
                Log.i(TAG, "onViewCreated: latitude = $latitude")
                Log.i(TAG, "onViewCreated: longitude = $longitude")
                true
            } else {
                Log.i(TAG, "Location data is not available")
                false
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            // The dialog is shown on the main thread.
            checkLocation.showLocationSettingDialog()
            Log.i(TAG, "getLocationExt-> button GPS is OFF!")
        }
        false
    }
}

/**
 * Resolves to [latitude, longitude] on success, or to an empty list when the lookup fails or no
 * location is known.
 */
suspend fun calculateGPSPosition(context: Context): ArrayList<String> {
    return withContext(Dispatchers.IO) {
        suspendCoroutine { continuation ->
            val locationList = ArrayList<String>()
            val locationHelper = GetLocation(context)

            locationHelper.getLastLocation({ location ->
                if (location != null) {
                    val latitude = location.latitude.toString()
                    val longitude = location.longitude.toString()
                    locationList.add(latitude)
                    locationList.add(longitude)
                }
                // Resumed with or without a location: the timeout cannot cancel this wait. With no
                // known location the list stays empty, which getLocationExt treats as no location.
                continuation.resume(locationList)
            }, { exception ->
                Log.i(TAG, "getLocation: ${exception.message}")
                // The list is still empty here, which getLocationExt treats as no location.
                continuation.resume(locationList) // Resume with the current result
            })
        }
    }
}
