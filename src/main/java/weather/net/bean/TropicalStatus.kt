/*
 * Holds a tropical storm status record that Gson fills in from JSON, with nested wind gust,
 * pressure, movement, position and sustained wind groups. Each nested group carries its
 * measurement twice, in an imperial and a metric form built from a unit label, a unit type code
 * and a value. Every constructor parameter has a default, so Kotlin generates a no-argument
 * constructor and any key missing from the JSON keeps its default value. Callers only read the
 * populated object, and no call order is involved.
 */
package weather.net.bean

import com.google.gson.annotations.SerializedName

/**
 * The gust, movement and sustained wind groups are nullable while pressure and position are not,
 * so callers must null-check only those three. A missing validEpochDateTime reads as 0, and
 * missing strings read as empty.
 */
data class TropicalStatus(
    @SerializedName("hasTropicalPotential")
    val hasTropicalPotential: Boolean = false,
    @SerializedName("isPostTropical")
    val isPostTropical: Boolean = false,
    @SerializedName("isSubtropical")
    val isSubtropical: Boolean = false,
    @SerializedName("localizedStatus")
    val localizedStatus: String = "",
    @SerializedName("maxWindGust")
    val maxWindGust: MaxWindGust? = MaxWindGust(),
    @SerializedName("minimumPressure")
    val minimumPressure: MinimumPressure = MinimumPressure(),
    @SerializedName("movement")
    val movement: Movement? = Movement(),
    @SerializedName("position")
    val position: Position = Position(),
    @SerializedName("status")
    val status: String = "",
    @SerializedName("sustainedWind")
    val sustainedWind: SustainedWind? = SustainedWind(),
    @SerializedName("validDateTime")
    val validDateTime: String = "",
    @SerializedName("validEpochDateTime")
    val validEpochDateTime: Long = 0
) {
    /**
     * Each nested class declares its own Imperial and Metric types, so a type name like Imperial
     * only has meaning together with its enclosing class.
     */
    data class MaxWindGust(
        @SerializedName("imperial")
        val imperial: Imperial = Imperial(),
        @SerializedName("metric")
        val metric: Metric = Metric()
    ) {
        /**
         * Value is an Int here, so a fractional JSON number such as 12.5 makes Gson's parse fail,
         * while the metric side accepts it as a Double.
         */
        data class Imperial(
            @SerializedName("Unit")
            val unit: String = "",
            @SerializedName("UnitType")
            val unitType: Int = 0,
            @SerializedName("Value")
            val value: Int = 0
        )

        data class Metric(
            @SerializedName("Unit")
            val unit: String = "",
            @SerializedName("UnitType")
            val unitType: Int = 0,
            @SerializedName("Value")
            val value: Double = 0.0
        )
    }

    /**
     * Both pressure forms store Double values, so decimal readings parse in either unit system.
     */
    data class MinimumPressure(
        @SerializedName("imperial")
        val imperial: Imperial = Imperial(),
        @SerializedName("metric")
        val metric: Metric = Metric()
    ) {
        data class Imperial(
            @SerializedName("Unit")
            val unit: String = "",
            @SerializedName("UnitType")
            val unitType: Int = 0,
            @SerializedName("Value")
            val value: Double = 0.0
        )

        data class Metric(
            @SerializedName("Unit")
            val unit: String = "",
            @SerializedName("UnitType")
            val unitType: Int = 0,
            @SerializedName("Value")
            val value: Double = 0.0
        )
    }

    /**
     * Movement pairs a heading with a speed. When the movement key is absent, the default holds 0
     * degrees, empty direction text and zero speeds.
     */
    data class Movement(
        @SerializedName("direction")
        val direction: Direction = Direction(),
        @SerializedName("speed")
        val speed: Speed = Speed()
    ) {
        /**
         * The heading is given as whole degrees plus an English and a localized text form.
         */
        data class Direction(
            @SerializedName("degrees")
            val degrees: Int = 0,
            @SerializedName("english")
            val english: String = "",
            @SerializedName("localized")
            val localized: String = ""
        )

        data class Speed(
            @SerializedName("imperial")
            val imperial: Imperial = Imperial(),
            @SerializedName("metric")
            val metric: Metric = Metric()
        ) {
            /**
             * As with the gust, the imperial speed is an Int and accepts only whole numbers from
             * the JSON.
             */
            data class Imperial(
                @SerializedName("Unit")
                val unit: String = "",
                @SerializedName("UnitType")
                val unitType: Int = 0,
                @SerializedName("Value")
                val value: Int = 0
            )

            data class Metric(
                @SerializedName("Unit")
                val unit: String = "",
                @SerializedName("UnitType")
                val unitType: Int = 0,
                @SerializedName("Value")
                val value: Double = 0.0
            )
        }
    }

    /**
     * A missing position reads as latitude 0.0 and longitude 0.0, which is also a valid real
     * coordinate.
     */
    data class Position(
        @SerializedName("latitude")
        val latitude: Double = 0.0,
        @SerializedName("longitude")
        val longitude: Double = 0.0
    )

    /**
     * Both sustained wind forms take Double values, unlike the gust and movement speed, whose
     * imperial values are Int.
     */
    data class SustainedWind(
        @SerializedName("imperial")
        val imperial: Imperial = Imperial(),
        @SerializedName("metric")
        val metric: Metric = Metric()
    ) {
        data class Imperial(
            @SerializedName("Unit")
            val unit: String = "",
            @SerializedName("UnitType")
            val unitType: Int = 0,
            @SerializedName("Value")
            val value: Double = 0.0
        )

        data class Metric(
            @SerializedName("Unit")
            val unit: String = "",
            @SerializedName("UnitType")
            val unitType: Int = 0,
            @SerializedName("Value")
            val value: Double = 0.0
        )
    }
}
