package util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

/**
 * Gets the device's current position for the restaurant search ("near by" area and results).
 *
 * Without the location permission it asks for it with request code [REQUEST_CODE_LOCATION]; the
 * activity's onRequestPermissionsResult calls [fetchLocation] again once it is granted. With
 * location turned off in the system settings the listener hears [LocationListener.onLocationUnavailable].
 * Otherwise one fix is requested from the fused location provider and handed to
 * [LocationListener.onLocationReceived]; a failed request also ends in onLocationUnavailable.
 */
class LocationHelper(private val activity: Activity, private val listener: LocationListener) {

    interface LocationListener {
        fun onLocationReceived(locationResult: LocationResult?)
        fun onLocationUnavailable()
    }

    private val client by lazy { LocationServices.getFusedLocationProviderClient(activity) }

    private val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            client.removeLocationUpdates(this)
            listener.onLocationReceived(result)
        }
    }

    private fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private fun isLocationEnabled(): Boolean {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @SuppressLint("MissingPermission")
    fun fetchLocation() {
        if (!hasPermission()) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                REQUEST_CODE_LOCATION
            )
            return
        }
        if (!isLocationEnabled()) {
            listener.onLocationUnavailable()
            return
        }
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MILLIS)
            .setMaxUpdates(1)
            .build()
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            .addOnFailureListener { listener.onLocationUnavailable() }
    }

    companion object {
        /** The request code the search screens check in onRequestPermissionsResult. */
        const val REQUEST_CODE_LOCATION = 1001
        private const val UPDATE_INTERVAL_MILLIS = 1000L
    }
}
