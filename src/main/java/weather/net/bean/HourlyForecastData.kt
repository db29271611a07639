package weather.net.bean

import com.google.gson.annotations.SerializedName
import unnamed.Rain
import unnamed.WeatherMain

/**
 * Hour-by-hour forecast of a place (OpenWeather "forecast/hourly" answer, cnt entries). Every
 * parameter has a default, so Gson keeps the defaults for keys that the answer lacks.
 */
data class HourlyForecastData(
    @SerializedName("cnt") val cnt: Int = 0,
    @SerializedName("list") val list: List<Item0> = emptyList(),
) {
    data class Item0(
        @SerializedName("dt") val dt: Long = 0L,
        @SerializedName("main") val main: WeatherMain = WeatherMain(),
        @SerializedName("weather") val weather: List<CurrentWeatherData.Weather> = emptyList(),
        @SerializedName("clouds") val clouds: CurrentWeatherData.Clouds = CurrentWeatherData.Clouds(),
        @SerializedName("wind") val wind: CurrentWeatherData.Wind = CurrentWeatherData.Wind(),
        @SerializedName("visibility") val visibility: Int = 0,
        @SerializedName("pop") val pop: Double = 0.0,
        @SerializedName("rain") val rain: Rain = Rain()
    )
}
