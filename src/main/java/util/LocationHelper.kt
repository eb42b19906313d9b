package util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.location.LocationResult

/**
 * Gets the device's current position for the restaurant search ("near by" area and results).
 *
 * Without the location permission it asks for it with request code [REQUEST_CODE_LOCATION]; the
 * activity's onRequestPermissionsResult calls [fetchLocation] again once it is granted. With
 * location turned off in the system settings the listener hears [LocationListener.onLocationUnavailable].
 * Otherwise the platform's location manager is asked for a current fix (GPS, else network), which is
 * handed to [LocationListener.onLocationReceived]; no fix also ends in onLocationUnavailable.
 */
class LocationHelper(private val activity: Activity, private val listener: LocationListener) {

    interface LocationListener {
        fun onLocationReceived(locationResult: LocationResult?)
        fun onLocationUnavailable()
    }

    private fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private val manager get() = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    private fun isLocationEnabled(): Boolean {
        val manager = manager ?: return false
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
        val manager = manager!!
        val provider = if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
        LocationManagerCompat.getCurrentLocation(manager, provider, null, ContextCompat.getMainExecutor(activity)) { location ->
            if (location == null) listener.onLocationUnavailable() else listener.onLocationReceived(LocationResult.create(listOf(location)))
        }
    }

    companion object {
        /** The request code the search screens check in onRequestPermissionsResult. */
        const val REQUEST_CODE_LOCATION = 1001
    }
}
