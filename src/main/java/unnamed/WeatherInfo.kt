package unnamed

data class WeatherInfo(
    var weather_main: String = "",
    var weather_id: Int = 0,
    var weather_icon: String = "",
    var city_name: String = "",
    var temp: String = "",
    var temp_min: String = "",
    var temp_max: String = "",
    var feels_like: String = "",
    var alert_count: Int = 0,
    var has_tropical: Boolean = false,
    var air_quality: Int = 1,
    var main_rain: Boolean = false
) : ListItem() {
    override fun itemType(): Int {
        return 1
    }

    override fun toString(): String {
        return "DDY(weather_main=$weather_main, weather_id=$weather_id, weather_icon=$weather_icon, " +
                "city_name=$city_name, temp=$temp, temp_min=$temp_min, temp_max=$temp_max, " +
                "feels_like=$feels_like, alert_count=$alert_count, has_tropical=$has_tropical, " +
                "air_quality=$air_quality, main_rain=$main_rain)"
    }
}
