package unnamed

/** A point of a storm's track: a forecast point, or (isHistory) a past position. */
data class StormForecastItem(
    val latitude: Double,
    val longitude: Double,
    val unitType: Int,
    val time: Long,
    val timeText: String,
    val windSpeed: String,
    val windGust: String,
    val pressure: String,
    val direction: String,
    val status: String,
    val isHistory: Boolean = true
)
