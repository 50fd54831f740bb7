package com.example.testnavigationcopy.utils

import android.content.Context
import android.location.Location
import android.os.Looper

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

/**
 * Location permission must already be granted. Without it the fused client throws
 * SecurityException.
 */
class GetLocation(private val context: Context) {
    private var fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)


    /**
     * successCallback gets null when the device knows no last location.
     */
    fun getLastLocation(
        successCallback: (Location?) -> Unit,
        failureCallback: (Exception) -> Unit
    ) {
        // The SecurityException is caught at call time, so a missing permission reaches
        // failureCallback like any task failure.
        try {
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    successCallback(location)
                }
                .addOnFailureListener { exception ->
                    failureCallback(exception)
                }
        } catch (securityException: SecurityException) {
            failureCallback(securityException)
        }
    }

    /**
     * Updates are delivered on the given looper until removed with the same callback. A missing
     * permission reaches failureCallback, and then no updates come.
     */
    fun requestLocationUpdates(
        locationRequest: LocationRequest,
        locationCallback: LocationCallback,
        looper: Looper,
        failureCallback: (Exception) -> Unit
    ) {
        try {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, looper)
        } catch (securityException: SecurityException) {
            failureCallback(securityException)
        }
    }
}
