package weather.net.bean

import com.google.gson.annotations.SerializedName
import unnamed.WeatherMain

/**
 * Current conditions of a place (OpenWeather "weather" answer). Every parameter has a default, so
 * Gson keeps the defaults for keys that the answer lacks.
 */
data class CurrentWeatherData(
    @SerializedName("coord") val coord: Coord = Coord(),
    @SerializedName("weather") val weather: List<Weather> = emptyList(),
    @SerializedName("main") val main: WeatherMain = WeatherMain(),
    @SerializedName("visibility") val visibility: Int = 0,
    @SerializedName("wind") val wind: Wind = Wind(),
    @SerializedName("clouds") val clouds: Clouds = Clouds(),
    @SerializedName("rain") val rain: Rain = Rain(),
    @SerializedName("dt") val dt: Long = 0L,
    @SerializedName("sys") val sys: Sys = Sys(),
    @SerializedName("timezone") val timezone: Int = 0,
    @SerializedName("name") val name: String = "",
) {
    data class Coord(
        @SerializedName("lat") val lat: Double = 0.0,
        @SerializedName("lon") val lon: Double = 0.0
    )

    data class Weather(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("main") val main: String = "",
        @SerializedName("description") val description: String = "",
        @SerializedName("icon") val icon: String = ""
    )

    data class Wind(
        @SerializedName("speed") val speed: Double = 0.0,
        @SerializedName("deg") val deg: Int = 0
    )

    data class Clouds(
        @SerializedName("all") val cloudiness: Int = 0
    )

    /** Rain of the last hour, in mm. */
    data class Rain(
        @SerializedName("1h") val amount: Double = 0.0
    )

    data class Sys(
        @SerializedName("sunrise") val sunrise: Long = 0L,
        @SerializedName("sunset") val sunset: Long = 0L
    )
}
