package unnamed

/**
 * Paths of the weather backend's requests, one per request type, under the host of the JSON
 * config.
 */
object WeatherApiPaths {
    private const val BASE = "/tool_api/weather/v1.0/"

    fun currentWeather(): String = BASE + "currentWeather"

    fun dailyForecast(): String = BASE + "dailyForecast"

    fun hourlyForecast(): String = BASE + "hourlyForecast"

    fun geopositionSearch(): String = BASE + "geopositionSearch"

    fun tropicalStorms(): String = BASE + "tropicalStorms"

    fun tropicalStormsForecast(): String = BASE + "tropicalStormsForecast"

    fun tropicalStormsPositions(): String = BASE + "tropicalStormsPositions"

    fun airPollution(): String = BASE + "airPollution"

    fun airPollutionForecast(): String = BASE + "airPollutionForecast"

    fun alerts(): String = BASE + "alerts"
}
