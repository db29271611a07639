/*
 * Holds one storm warning as Gson-mapped data classes: timestamps, status text, a position, a
 * window of two points and two optional wind readings, each split into imperial and metric forms.
 * Every constructor parameter has a default, so Kotlin emits a no-arg constructor and keys missing
 * from the JSON keep those defaults. The classes carry no behavior and share no state.
 */
package weather.net.bean

import com.google.gson.annotations.SerializedName

/**
 * The two epoch fields differ in width: the initialized one is read as Int, the valid one as Long.
 * maxWindGust and sustainedWind are nullable, so a JSON null leaves them null while an absent key
 * gives a zeroed instance.
 */
data class StormWarning(
    @SerializedName("epochInitializedDateTime")
    val epochInitializedDateTime: Int = 0,
    @SerializedName("initializedDateTime")
    val initializedDateTime: String = "",
    @SerializedName("localizedStatus")
    val localizedStatus: String = "",
    @SerializedName("maxWindGust")
    val maxWindGust: MaxWindGust? = MaxWindGust(),
    @SerializedName("position")
    val position: Position = Position(),
    @SerializedName("status")
    val status: String = "",
    @SerializedName("sustainedWind")
    val sustainedWind: SustainedWind? = SustainedWind(),
    @SerializedName("validDateTime")
    val validDateTime: String = "",
    @SerializedName("validEpochDateTime")
    val validEpochDateTime: Long = 0L,
    @SerializedName("window")
    val window: Window = Window()
) {
    data class MaxWindGust(
        @SerializedName("imperial")
        val imperial: Imperial = Imperial(),
        @SerializedName("metric")
        val metric: Metric = Metric()
    ) {
        /**
         * Wind readings use the capitalized keys Unit, UnitType and Value, unlike the camelCase
         * keys of the outer object; the imperial Value is read as a whole number.
         */
        data class Imperial(
            @SerializedName("Unit")
            val unit: String = "",
            @SerializedName("UnitType")
            val unitType: Int = 0,
            @SerializedName("Value")
            val value: Int = 0
        )

        /**
         * The metric Value is a Double, so fractional readings are kept here.
         */
        data class Metric(
            @SerializedName("Unit")
            val unit: String = "",
            @SerializedName("UnitType")
            val unitType: Int = 0,
            @SerializedName("Value")
            val value: Double = 0.0
        )
    }

    data class Position(
        @SerializedName("latitude")
        val latitude: Double = 0.0,
        @SerializedName("longitude")
        val longitude: Double = 0.0
    )

    /**
     * Same shape and key names as MaxWindGust, but a separate type, so a gust reading cannot be
     * passed where a sustained one is expected.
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
     * Left and Right each hold a latitude and longitude like Position, yet are distinct types;
     * every coordinate defaults to 0.0 when absent.
     */
    data class Window(
        @SerializedName("left")
        val left: Left = Left(),
        @SerializedName("right")
        val right: Right = Right()
    ) {
        data class Left(
            @SerializedName("latitude")
            val latitude: Double = 0.0,
            @SerializedName("longitude")
            val longitude: Double = 0.0
        )

        data class Right(
            @SerializedName("latitude")
            val latitude: Double = 0.0,
            @SerializedName("longitude")
            val longitude: Double = 0.0
        )
    }
}
