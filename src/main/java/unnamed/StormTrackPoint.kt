package unnamed

/**
 * One point of a storm's track as the storm maps read it: the cached forecast or past position
 * ([StormForecastItem]) under the accessors that the hurricane tab and the storm forecast page call.
 */
class StormTrackPoint(private val item: StormForecastItem) {
    fun latitude(): Double = item.latitude
    fun longitude(): Double = item.longitude
    fun time(): String = item.timeText

    /** Forecast points are those not flagged as history. */
    fun isForecast(): Boolean = !item.isHistory
    fun isLandfall(): Boolean = isForecast()

    /** The pressure's number in hPa, 0 when the item has none ("- hPa"). */
    fun pressure(): Int = item.pressure.filter { it.isDigit() }.toIntOrNull() ?: 0
    fun windSpeed(): String = item.windSpeed
    fun windPower(): String = item.windGust
    fun speed(): String = item.windSpeed
    fun wind(): String = item.windGust
    fun category(): String = item.status

    /** The item carries no movement speed, so it is unknown ("--", as for a missing direction). */
    fun moveSpeed(): String = "--"
    fun moveDirection(): String = item.direction
}

/** The storm forecast page's name for the same track point. */
typealias HurricanePoint = StormTrackPoint
