package weather.net.bean

import com.google.gson.annotations.SerializedName

/**
 * Day-by-day forecast of a place (OpenWeather "forecast/daily" answer, cnt days). Every parameter
 * has a default, so Gson keeps the defaults for keys that the answer lacks.
 */
data class DailyForecastData(
    @SerializedName("cnt") val cnt: Int = 0,
    @SerializedName("list") val list: List<Item8> = emptyList(),
) {
    data class Item8(
        @SerializedName("dt") val dt: Long = 0L,
        @SerializedName("sunrise") val sunrise: Long = 0L,
        @SerializedName("sunset") val sunset: Long = 0L,
        @SerializedName("temp") val temp: Temp = Temp(),
        @SerializedName("feels_like") val feelsLike: FeelsLike = FeelsLike(),
        @SerializedName("pressure") val pressure: Int = 0,
        @SerializedName("humidity") val humidity: Int = 0,
        @SerializedName("weather") val weather: List<CurrentWeatherData.Weather> = emptyList(),
        @SerializedName("speed") val speed: Double = 0.0,
        @SerializedName("deg") val deg: Int = 0,
        @SerializedName("clouds") val clouds: Int = 0,
        @SerializedName("pop") val pop: Double = 0.0,
        @SerializedName("rain") val rain: Double = 0.0
    )

    data class Temp(
        @SerializedName("day") val day: Double = 0.0,
        @SerializedName("min") val min: Double = 0.0,
        @SerializedName("max") val max: Double = 0.0,
        @SerializedName("night") val night: Double = 0.0,
        @SerializedName("eve") val eve: Double = 0.0,
        @SerializedName("morn") val morn: Double = 0.0
    )

    data class FeelsLike(
        @SerializedName("day") val day: Double = 0.0,
        @SerializedName("night") val night: Double = 0.0,
        @SerializedName("eve") val eve: Double = 0.0,
        @SerializedName("morn") val morn: Double = 0.0
    )
}
