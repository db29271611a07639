package weather.net.bean

import com.google.gson.annotations.SerializedName

/**
 * A place's coordinates; missing keys stay 0.
 */
data class GeoPosition(
    @SerializedName("Latitude") val latitude: Double = 0.0,
    @SerializedName("Longitude") val longitude: Double = 0.0
)
