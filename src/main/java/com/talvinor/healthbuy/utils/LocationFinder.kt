/*
 * Finds the device position on each call to getSelfLocation and hands every result to the
 * listener. After checking both location permissions it picks the network provider if enabled,
 * else GPS, registers itself for updates from it, and passes on the last known fix at once. Later
 * fixes arrive through onLocationChanged, and updates stop once one is accurate to 100 m or when
 * onDestroy runs. The class extends Service but takes its context and listener in its constructor,
 * and it returns no binder.
 */
package com.talvinor.healthbuy.utils

import android.Manifest
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.core.app.ActivityCompat

class LocationFinder(
    val context: Context,
    val listener: LocationFinderListener
) : Service(), LocationListener {

    // flag for GPS status
    private var isGPSEnabled = false
    // flag for network status
    private var isNetworkEnabled = false
    // flag for whether a location can be obtained
    private var canGetLocation = false

    /**
     * Stays null until a permitted call to getSelfLocation fetches it, so removeUpdates before
     * then is skipped by the safe call.
     */
    private var locationManager: LocationManager? = null

    fun getSelfLocation() {
        Log.e("LocationFinder", "get self location")
        try {
            // Both fine and coarse permission must be granted; if either is missing only a log
            // line is written and the listener hears nothing.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Log.e("LocationFinder", "now permission is granted")
                locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                // getting GPS status
                isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

                // getting network status
                isNetworkEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true

                var location: Location?
                if (!isGPSEnabled && !isNetworkEnabled) {
                    // With neither provider enabled, the listener is asked to have location
                    // checked instead of getting a position.
                    Log.e("LocationFinder", "Network-GPS Disable")
                    listener.needToCheckLocation()
                } else {
                    // Network is tried first and GPS only when network is off, so each call
                    // registers with at most one provider.
                    canGetLocation = true
                    // First get location from Network Provider
                    if (isNetworkEnabled) {
                        locationManager?.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES,
                            this
                        )

                        Log.e("LocationFinder", "Network locationManager $locationManager")
                        // The last known fix can be null and is still passed on, so the listener
                        // must accept null.
                        location = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        gotLocation(location)
                    } else if (isGPSEnabled) {
                        locationManager!!.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES,
                            this
                        )

                        Log.e("LocationFinder", "GPS Enabled locationManager $locationManager")
                        location = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)

                        gotLocation(location)
                    }
                }
            } else {
                Log.e("LocationFinder", "permission is not granted")
            }
        } catch (e: Exception) {
            // Exceptions from the location calls are caught and logged here, so the caller of
            // getSelfLocation sees no error.
            e.printStackTrace()
            Log.e("LocationFinder", "Exception:$e")
        }
    }

    private fun gotLocation(location: Location?) {
        // Every location, null included, reaches the listener before accuracy is checked. Accuracy
        // is a radius in meters: a fix of 65 m ends the updates, while one of 150 m keeps them
        // running for the next fix.
        listener.nowLocation(location)
        location?.let{
            Log.d("LocationFinder", "gotLocation $location")
            if (location.accuracy <= 100) { // stop updates once accurate enough
                locationManager?.removeUpdates(this)
            }
        }
    }

    override fun onLocationChanged(location: Location) {
        gotLocation(location)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    // Updates that never reached 100 m are removed here, so they do not outlive the finder.
    override fun onDestroy() {
        locationManager?.removeUpdates(this)
        super.onDestroy()
    }

    /**
     * Provider changes after registration are ignored, so the listener is not told when a provider
     * is turned off.
     */
    override fun onProviderDisabled(provider: String) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    companion object {
        // The minimum distance to change Updates in meters
        private const val MIN_DISTANCE_CHANGE_FOR_UPDATES = 10f // 10 meters

        // The minimum time between updates in milliseconds
        private const val MIN_TIME_BW_UPDATES = 500L
    }

}
