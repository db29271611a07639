/*
 * Mutable list-row model for weather display values with empty or zero defaults, reporting item
 * type 1 to its ListItem parent.
 */
package unnamed

data class WeatherInfo(
    var weatherMain: String = "",
    var weatherId: Int = 0,
    var weatherIcon: String = "",
    var cityName: String = "",
    var temp: String = "",
    var tempMin: String = "",
    var tempMax: String = "",
    var feelsLike: String = "",
    var alertCount: Int = 0,
    var hasTropical: Boolean = false,
    var airQuality: Int = 1,
    var mainRain: Boolean = false
) : ListItem() {
    /**
     * A constant 1 for every instance, so all WeatherInfo rows share one item type.
     */
    override fun getItemType(): Int {
        return 1
    }

    /**
     * Replaces the generated data-class toString with a fixed prefix and snake_case keys, so any
     * field added to the constructor must also be added here.
     */
    override fun toString(): String {
        return "DDY(weather_main=$weatherMain, weather_id=$weatherId, weather_icon=$weatherIcon, " +
                "city_name=$cityName, temp=$temp, temp_min=$tempMin, temp_max=$tempMax, " +
                "feels_like=$feelsLike, alert_count=$alertCount, has_tropical=$hasTropical, " +
                "air_quality=$airQuality, main_rain=$mainRain)"
    }
}
