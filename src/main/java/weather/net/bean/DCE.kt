/*
 * Holds the tropical storm snapshot that Gson builds from JSON, nested into wind, pressure,
 * movement, position and nearby landmark records. Each @SerializedName pins a property to one
 * exact JSON key, so renaming a Kotlin property leaves parsing unchanged, but editing an
 * annotation string does not. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor, and Gson keeps those defaults for any key absent from the payload. The
 * same unit shape repeats in each measurement: a Unit string, a UnitType integer and a Value.
 */
package weather.net.bean

import com.google.gson.annotations.SerializedName

data class DCE(
    @SerializedName("hasTropicalPotential") val hasTropicalPotential: Boolean = false,
    @SerializedName("isPostTropical") val isPostTropical: Boolean = false,
    @SerializedName("isSubtropical") val isSubtropical: Any = Any(),
    @SerializedName("landmarkReferences") val landmarkReferences: List<LandmarkReference> = listOf(),
    @SerializedName("localizedStatus") val localizedStatus: String = "",
    @SerializedName("maxWindGust") val maxWindGust: MaxWindGust = MaxWindGust(),
    @SerializedName("minimumPressure") val minimumPressure: MinimumPressure = MinimumPressure(),
    @SerializedName("movement") val movement: Movement = Movement(),
    @SerializedName("position") val position: Position = Position(),
    @SerializedName("status") val status: String = "",
    @SerializedName("sustainedWind") val sustainedWind: SustainedWind = SustainedWind(),
    @SerializedName("validDateTime") val validDateTime: String = "",
    @SerializedName("validEpochDateTime") val validEpochDateTime: Int = 0
) {
    /**
     * One landmark per entry: its name, the bearing from it and the distance in both unit systems.
     */
    data class LandmarkReference(
        @SerializedName("direction") val direction: Direction = Direction(),
        @SerializedName("landmark") val landmark: String = "",
        @SerializedName("range") val range: Range = Range()
    ) {
        data class Direction(
            @SerializedName("degrees") val degrees: Int = 0,
            @SerializedName("english") val english: String = ""
        )

        /**
         * Unlike the other measurements, this one expects capitalized "Imperial" and "Metric"
         * keys, so a lowercase payload key would leave both at their defaults.
         */
        data class Range(
            @SerializedName("Imperial") val imperial: Imperial = Imperial(),
            @SerializedName("Metric") val metric: Metric = Metric()
        ) {
            /**
             * Value is an Int here but a Double in Metric, so Gson rejects a fractional imperial
             * distance such as 12.5 with a syntax error instead of truncating it.
             */
            data class Imperial(
                @SerializedName("Unit") val unit: String = "",
                @SerializedName("UnitType") val unitType: Int = 0,
                @SerializedName("Value") val value: Int = 0
            )

            data class Metric(
                @SerializedName("Unit") val unit: String = "",
                @SerializedName("UnitType") val unitType: Int = 0,
                @SerializedName("Value") val value: Double = 0.0
            )
        }
    }

    /**
     * Peak gust speed, with an integer imperial Value and a fractional metric Value.
     */
    data class MaxWindGust(
        @SerializedName("imperial") val imperial: Imperial = Imperial(),
        @SerializedName("metric") val metric: Metric = Metric()
    ) {
        data class Imperial(
            @SerializedName("Unit") val unit: String = "",
            @SerializedName("UnitType") val unitType: Int = 0,
            @SerializedName("Value") val value: Int = 0
        )

        data class Metric(
            @SerializedName("Unit") val unit: String = "",
            @SerializedName("UnitType") val unitType: Int = 0,
            @SerializedName("Value") val value: Double = 0.0
        )
    }

    /**
     * Both Value fields are Double here, so fractional pressure readings parse in either unit
     * system.
     */
    data class MinimumPressure(
        @SerializedName("imperial") val imperial: Imperial = Imperial(),
        @SerializedName("metric") val metric: Metric = Metric()
    ) {
        data class Imperial(
            @SerializedName("Unit") val unit: String = "",
            @SerializedName("UnitType") val unitType: Int = 0,
            @SerializedName("Value") val value: Double = 0.0
        )

        data class Metric(
            @SerializedName("Unit") val unit: String = "",
            @SerializedName("UnitType") val unitType: Int = 0,
            @SerializedName("Value") val value: Double = 0.0
        )
    }

    /**
     * Storm track, holding the compass heading in degrees plus English and localized labels, and
     * the forward speed.
     */
    data class Movement(
        @SerializedName("direction") val direction: Direction = Direction(),
        @SerializedName("speed") val speed: Speed = Speed()
    ) {
        data class Direction(
            @SerializedName("degrees") val degrees: Int = 0,
            @SerializedName("english") val english: String = "",
            @SerializedName("localized") val localized: String = ""
        )

        data class Speed(
            @SerializedName("imperial") val imperial: Imperial = Imperial(),
            @SerializedName("metric") val metric: Metric = Metric()
        ) {
            data class Imperial(
                @SerializedName("Unit") val unit: String = "",
                @SerializedName("UnitType") val unitType: Int = 0,
                @SerializedName("Value") val value: Int = 0
            )

            data class Metric(
                @SerializedName("Unit") val unit: String = "",
                @SerializedName("UnitType") val unitType: Int = 0,
                @SerializedName("Value") val value: Double = 0.0
            )
        }
    }

    /**
     * Missing coordinates default to 0.0, 0.0, which is a real point on the map and not an empty
     * marker.
     */
    data class Position(
        @SerializedName("latitude") val latitude: Double = 0.0,
        @SerializedName("longitude") val longitude: Double = 0.0
    )

    /**
     * Same shape as MaxWindGust: an integer imperial Value and a Double metric Value.
     */
    data class SustainedWind(
        @SerializedName("imperial") val imperial: Imperial = Imperial(),
        @SerializedName("metric") val metric: Metric = Metric()
    ) {
        data class Imperial(
            @SerializedName("Unit") val unit: String = "",
            @SerializedName("UnitType") val unitType: Int = 0,
            @SerializedName("Value") val value: Int = 0
        )

        data class Metric(
            @SerializedName("Unit") val unit: String = "",
            @SerializedName("UnitType") val unitType: Int = 0,
            @SerializedName("Value") val value: Double = 0.0
        )
    }
}
