package unnamed

/** One hour of the hourly forecast, as the hourly card and chart show it. */
data class HourWeather(
    val time: String,
    val weatherId: Int,
    val iconCode: String,
    val temperature: Double,
    val temperatureText: String,
    val rain: String,
    val feelsLike: String,
    val wind: String,
    val humidity: String,
    val description: String
)
