/*
 * Turns fused location provider updates into a Kotlin Flow of map coordinates. Each collection
 * first replays the cached lastLocation, then registers a callback that converts each result to a
 * LatLng, sends it downstream and stores it as the new cached value. Updates arrive on the main
 * looper and are unregistered when the collector cancels.
 */
package ua.drabetor.app.utils.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import ua.drabetor.app.utils.Prefs

class LocationService(context: Context, prefs: Prefs) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val locationProviderClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Shared across collections, so a new collector starts with the latest fix received by an
     * earlier one.
     */
    var lastLocation: LatLng? = null

    /**
     * Permission checks are suppressed, so location permission must already be granted before
     * collecting; each collector registers its own update request.
     */
    @SuppressLint("MissingPermission")
    val locations: Flow<LatLng> = callbackFlow {
        // Emit the last known position first, if there is one
        lastLocation?.let { send(it) }
        val locationRequest = LocationRequest().apply {
            interval = TimeUnit.SECONDS.toMillis(5L)
            fastestInterval = TimeUnit.SECONDS.toMillis(2L)
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }

        val callback: LocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)

                val location =
                    locationResult.lastLocation?.let {
                        LatLng(
                            it.latitude,
                            it.longitude
                        )
                    }
                // send suspends, so it runs in a coroutine launched in the producer scope from
                // this non-suspending callback.
                location?.let { launch { send(it) } }

                lastLocation = location
            }
        }

        locationProviderClient.requestLocationUpdates(
            locationRequest,
            callback,
            Looper.getMainLooper()
        )

        // Keeps the producer alive until the collector cancels, then stops updates.
        awaitClose {
            if (callback != null) {
                locationProviderClient.removeLocationUpdates(callback)
            }
        }
    }
}
