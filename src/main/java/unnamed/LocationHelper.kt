/*
 * Checks GPS and fine-location permission, formats coordinates, and reads and writes the last
 * saved position, which WeatherCache holds as one "lat,lon" string in tempLocationCoordinates.
 * getLastLatLng and distanceKm parse that string and fall back to a fixed point or "0.00Km" when
 * it is missing or malformed. saveLocation rounds new values to two decimals and writes them, plus
 * updateAccLocationKey, only when they differ from the stored pair. parseDistanceKm reads back
 * strings shaped like distanceKm output.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import kotlin.math.abs

object LocationHelper {
    
    fun isGpsEnabled(context: Context): Boolean {
        return try {
            val locationManager = context.getSystemService(
                Context.LOCATION_SERVICE
            ) as LocationManager
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            Logger2.logDebug("[location]", formatGpsError(e))
            false
        }
    }
    
    fun hasLocationPermission(): Boolean {
        return PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
    }
    
    fun formatCoordinates(latitude: Double, longitude: Double): String {
        val latDir = if (latitude >= 0) "N" else "S"
        val lonDir = if (longitude >= 0) "E" else "W"
        // Signs become letters, using the default locale's decimal separator: -33.87, 151.21 gives
        // "33.9°S 151.2°E".
        return String.format("%.1f°$latDir %.1f°$lonDir", abs(latitude), abs(longitude))
    }
    
    fun getLastLatLng(): LatLng {
        try {
            val split = WeatherCache.tempLocationCoordinates.split(",")
            // At least two parts are needed; a bad number in either throws and falls through to
            // the default.
            if (split.size > 1) {
                return LatLng(split[0].toDouble(), split[1].toDouble())
            }
        } catch (e: Exception) {
        }
        return LatLng(40.71, -74.0)
    }
    
    fun distanceKm(lat: Double, lon: Double): String {
        val f = FloatArray(1)
        try {
            val split = WeatherCache.tempLocationCoordinates.split(",")
            if (split.size > 1) {
                Location.distanceBetween(split[0].toDouble(), split[1].toDouble(), lat, lon, f)
                // Metres to km truncated to one decimal: 12345.6 m gives 123.456, then 123, then
                // 12.3, so "12.3Km".
                val fDistance = (f[0] / 1000 * 10).toInt() / 10.toDouble()
                return "${fDistance}Km"
            }
        } catch (e: Exception) {
        }
        return "0.00Km"
    }
    
    fun parseDistanceKm(location: String): Double {
        return try {
            val trimmed = location.replace(" ", "")
            // Spaces are removed first, so "12.3 Km" gives 12.3; "12,3Km" or "-1Km" give 0.0.
            if (trimmed.matches("^\\d+(\\.\\d+)?Km$".toRegex())) {
                trimmed.replace("Km", "").toDouble()
            } else {
                0.0
            }
        } catch (e: Exception) {
            0.0
        }
    }

    fun saveLocation(lat: String, lon: String) {
        var lat = lat
        var lon = lon
        // The longitude is only reformatted when the latitude could be parsed
        try {
            // Locale.US keeps a dot separator so the stored string splits cleanly on commas:
            // "40.7128" becomes "40.71".
            lat = String.format(Locale.US, "%.2f", lat.toDouble())
            try {
                lon = String.format(Locale.US, "%.2f", lon.toDouble())
            } catch (e: NumberFormatException) {
            }
        } catch (e: NumberFormatException) {
        }
        val lastLatLng = getLastLatLng()
        // The comparison is textual against Double.toString of the stored pair: "40.71" equals a
        // stored 40.71, while "40.00" differs from the stored text "40.0" and is written again.
        if (lastLatLng.latitude.toString() == lat && lastLatLng.longitude.toString() == lon) {
            return
        }
        WeatherCache.tempLocationCoordinates = "$lat,$lon"
        WeatherCache.updateAccLocationKey = true
    }

    private fun formatGpsError(e: Exception): String {
        return "checkGPSIsOpen错误：${e.message}"
    }
}
