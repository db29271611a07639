package unnamed

import android.Manifest
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * The location permission and GPS for a page. The page registers one callback (register,
 * registerPermissionCallback, registerGpsCallback or observeEvent, before it starts), which gets
 * 1 when the location can be read (permission granted, GPS on), 0 when the permission is refused
 * and 2 when GPS stays off. requestLocation asks for the permission, then for GPS in the system
 * settings; postEvent starts the same request.
 */
class LocationManager2 {
    private var callback: ((Int) -> Unit)? = null
    private var fragment: Fragment? = null
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    private var gpsLauncher: ActivityResultLauncher<Intent>? = null

    fun register(fragment: Fragment, callback: (Int) -> Unit) {
        this.fragment = fragment
        this.callback = callback
        val registry = fragment.requireActivity().activityResultRegistry
        val key = "location_" + System.identityHashCode(this)
        permissionLauncher = registry.register(key + "_permission", fragment, ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) checkGps() else deliver(0)
        }
        gpsLauncher = registry.register(key + "_gps", fragment, ActivityResultContracts.StartActivityForResult()) {
            deliver(if (LocationHelper.isGpsEnabled(fragment.requireContext())) 1 else 2)
        }
    }

    fun registerPermissionCallback(fragment: Fragment, callback: (Int) -> Unit) = register(fragment, callback)

    fun registerGpsCallback(fragment: Fragment, callback: (Int) -> Unit) = register(fragment, callback)

    fun observeEvent(fragment: Fragment, callback: (Int) -> Unit) = register(fragment, callback)

    fun requestLocation(requestCode: Int = 1) {
        if (LocationHelper.hasLocationPermission()) {
            checkGps()
        } else {
            permissionLauncher?.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun checkGps() {
        val context = fragment?.context ?: return
        if (LocationHelper.isGpsEnabled(context)) {
            deliver(1)
        } else {
            gpsLauncher?.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    /** Starts a location request (as requestLocation does); its outcome reaches the callback. */
    fun postEvent(event: Int) = requestLocation(event)

    private fun deliver(event: Int) {
        callback?.invoke(event)
    }

    /** The temperature unit: 1 Celsius, 2 Fahrenheit. */
    fun setUnit(unit: Int) = AppPreferences2.setTemperatureUnit(unit)

    companion object {
        fun log(message: String) = Logger2.logDebug("[location]", message)
    }
}
