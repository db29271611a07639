/*
 * Describes one tropical cyclone as nested Gson-mapped data classes: the top level holds
 * identifiers, links and flags, Duration holds start and end times, and PeakIntensity holds the
 * strongest recorded status with its Position and SustainedWind. Every property has a default, so
 * Kotlin generates a no-argument constructor that Gson can use, and any key absent from the JSON
 * keeps its default.
 */
package weather.net.bean

import com.google.gson.annotations.SerializedName

data class TropicalCyclone(
    @SerializedName("accuBaseLink")
    val accuBaseLink: String = "",
    @SerializedName("accuId")
    val accuId: Int = 0,
    @SerializedName("atcfBaseLink")
    val atcfBaseLink: String = "",
    @SerializedName("atcfId")
    val atcfId: Int = 0,
    @SerializedName("basinId")
    val basinId: String = "",
    @SerializedName("depressionNumber")
    val depressionNumber: Int = 0,
    @SerializedName("duration")
    val duration: Duration = Duration(),
    @SerializedName("eventKey")
    val eventKey: String = "",
    @SerializedName("govBaseLink")
    val govBaseLink: String = "",
    @SerializedName("govId")
    val govId: Int = 0,
    @SerializedName("isActive")
    val isActive: Boolean = false,
    @SerializedName("isRetired")
    val isRetired: Boolean = false,
    @SerializedName("isSubtropical")
    val isSubtropical: Boolean = false,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("peakIntensity")
    val peakIntensity: PeakIntensity = PeakIntensity(),
    @SerializedName("year")
    val year: Int = 0
) {
    /**
     * Each time is stored twice, as a String and as a Long, and missing values fall back to an
     * empty string or 0L.
     */
    data class Duration(
        @SerializedName("endDateTime")
        val endDateTime: String = "",
        @SerializedName("endEpochDateTime")
        val endEpochDateTime: Long = 0L,
        @SerializedName("startDateTime")
        val startDateTime: String = "",
        @SerializedName("startEpochDateTime")
        val startEpochDateTime: Long = 0L
    )

    data class PeakIntensity(
        @SerializedName("localizedStatus")
        val localizedStatus: String = "",
        @SerializedName("position")
        val position: Position = Position(),
        @SerializedName("status")
        val status: String = "",
        @SerializedName("sustainedWind")
        val sustainedWind: SustainedWind = SustainedWind(),
        @SerializedName("validDateTime")
        val validDateTime: String = "",
        @SerializedName("validEpochDateTime")
        val validEpochDateTime: Long = 0L
    ) {
        /**
         * Both coordinates default to 0.0, so a missing position reads the same as one at latitude
         * 0, longitude 0.
         */
        data class Position(
            @SerializedName("latitude")
            val latitude: Double = 0.0,
            @SerializedName("longitude")
            val longitude: Double = 0.0
        )

        data class SustainedWind(
            @SerializedName("imperial")
            val imperial: Imperial = Imperial(),
            @SerializedName("metric")
            val metric: Metric = Metric()
        ) {
            /**
             * Here value is an Int, while Metric keeps its value as a Double.
             */
            data class Imperial(
                @SerializedName("unit")
                val unit: String = "",
                @SerializedName("unitType")
                val unitType: Int = 0,
                @SerializedName("value")
                val value: Int = 0
            )

            data class Metric(
                @SerializedName("unit")
                val unit: String = "",
                @SerializedName("unitType")
                val unitType: Int = 0,
                @SerializedName("value")
                val value: Double = 0.0
            )
        }
    }
}
