package unnamed

import android.content.Context

/** The place now chosen, as analytics text: its city name and its saved coordinates. */
object AddressFormatter {

    fun format(context: Context): String =
        listOf(WeatherCache.curCityName, WeatherCache.tempLocationCoordinates)
            .filter { it.isNotEmpty() }
            .joinToString(" ")
}
