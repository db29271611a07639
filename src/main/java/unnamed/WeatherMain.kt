/*
 * Holds the main block of a weather JSON response, which Gson maps through the SerializedName
 * keys. Every parameter has a default of zero, so Kotlin also makes a no-argument constructor.
 * tempMax and tempMin are var, so they can be changed after parsing.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class WeatherMain(
    @SerializedName("feels_like") val feelsLike: Double = 0.0,
    @SerializedName("grnd_level") val groundLevel: Int = 0,
    @SerializedName("humidity") val humidity: Int = 0,
    @SerializedName("pressure") val pressure: Int = 0,
    @SerializedName("sea_level") val seaLevel: Int = 0,
    @SerializedName("temp") val temp: Double = 0.0,
    @SerializedName("temp_max") var tempMax: Double = 0.0,
    @SerializedName("temp_min") var tempMin: Double = 0.0
) {

    /**
     * Replaces the data-class toString with a hand-built string that starts with Main( and lists
     * the fields in declaration order.
     */
    override fun toString(): String {
        return "Main(feelsLike=" + feelsLike + "" + groundLevel + ", humidity=" + humidity + ", pressure=" + pressure +
            ", seaLevel=" + seaLevel + ", temp=" + temp + ", tempMax=" + tempMax + ", tempMin=" + tempMin + ")"
    }
}
