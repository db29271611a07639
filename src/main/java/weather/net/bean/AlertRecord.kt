package weather.net.bean

import com.google.gson.annotations.SerializedName

/**
 * One weather alert of a place (AccuWeather "alerts" answer): its description and the areas it
 * covers, each with its summary, text and end time.
 */
data class AlertRecord(
    @SerializedName("alertId") val alertId: Int = 0,
    @SerializedName("description") val description: Description = Description(),
    @SerializedName("category") val category: String = "",
    @SerializedName("level") val level: String = "",
    @SerializedName("area") val area: List<Area> = emptyList(),
) {
    data class Description(
        @SerializedName("localized") val localized: String = "",
        @SerializedName("english") val english: String = ""
    )

    data class Area(
        @SerializedName("name") val name: String = "",
        @SerializedName("summary") val summary: String = "",
        @SerializedName("text") val text: String? = "",
        @SerializedName("epochStartTime") val epochStartTime: Long = 0L,
        @SerializedName("epochEndTime") val epochEndTime: Long = 0L
    )
}
