package unnamed

/** One day of the 15-day forecast, as the daily card and chart show it. */
data class DailyTemperature(
    val time: String,
    val date: String,
    val weatherId: Int,
    val iconCode: String,
    val maxTemp: Double,
    val minTemp: Double,
    val temperature: String,
    val rain: String,
    val feelsLike: String,
    val wind: String,
    val humidity: String,
    val description: String
)
