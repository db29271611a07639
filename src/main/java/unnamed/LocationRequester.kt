package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils

/**
 * One fix of the device's location from Android's LocationManager: the freshest last-known
 * location of its enabled providers, else the first update that arrives within the timeout. The
 * callback runs once on the main thread, with null when there is no permission, no enabled
 * provider or no fix in time.
 */
object LocationRequester {

    fun request(timeoutMs: Long, callback: (Location?) -> Unit) {
        requestLocation(timeoutMs, callback)
    }

    @SuppressLint("MissingPermission")
    fun requestLocation(timeoutMillis: Long, callback: (Location?) -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        val manager = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = manager.getProviders(true)
        if (!LocationHelper.hasLocationPermission() || providers.isEmpty()) {
            handler.post { callback(null) }
            return
        }
        val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (last != null) {
            handler.post { callback(last) }
            return
        }
        var done = false
        lateinit var listener: LocationListener
        val timeout = Runnable {
            if (!done) {
                done = true
                manager.removeUpdates(listener)
                callback(null)
            }
        }
        listener = LocationListener { location ->
            if (!done) {
                done = true
                handler.removeCallbacks(timeout)
                manager.removeUpdates(listener)
                callback(location)
            }
        }
        providers.forEach { manager.requestLocationUpdates(it, 0L, 0f, listener, Looper.getMainLooper()) }
        handler.postDelayed(timeout, timeoutMillis)
    }
}
