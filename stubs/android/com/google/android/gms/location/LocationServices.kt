// Stand-in for Google Play services' fused location (a device service): the members
// GetLocation calls, backed by the platform LocationManager; Tasks come from play-services-tasks.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}

class LocationRequest

open class LocationCallback {
    open fun onLocationResult(location: Location) {}
}

class FusedLocationProviderClient(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** The newest location any provider knows; null when none knows one, as Play services answers. */
    val lastLocation: Task<Location>
        get() {
            val source = TaskCompletionSource<Location>()
            val location = manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
            source.setResult(location)
            return source.task
        }

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
        val listener = LocationListener { callback.onLocationResult(it) }
        for (provider in manager.getProviders(true)) {
            manager.requestLocationUpdates(provider, 0L, 0f, listener, looper)
        }
        return TaskCompletionSource<Void>().apply { setResult(null) }.task
    }
}
