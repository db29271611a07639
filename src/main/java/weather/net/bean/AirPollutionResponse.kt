/*
 * Models an air-pollution JSON reply for Gson: one coordinate plus a list of timed readings, each
 * carrying pollutant concentrations and an index under main. Every property has a default, so
 * Kotlin generates a no-argument constructor that Gson can use, and a key absent from the JSON
 * then keeps 0, 0L or an empty list rather than null.
 */
package weather.net.bean

import com.google.gson.annotations.SerializedName

data class AirPollutionResponse(
    @SerializedName("coord") val coord: Coord = Coord(),
    @SerializedName("list") val list: List<Item9> = emptyList(),
) {
    data class Coord(
        @SerializedName("lat") val lat: Double = 0.0,
        @SerializedName("lon") val lon: Double = 0.0
    )

    /**
     * One reading in list; dt is held as a Long, so a value beyond Int range still parses.
     */
    data class Item9(
        @SerializedName("components") val components: Components = Components(),
        @SerializedName("dt") val dt: Long = 0L,
        @SerializedName("main") val main: Main = Main()
    ) {
        /**
         * 污染物浓度
         * @param co 一氧化碳
         * @param nh3 氨气
         * @param no 一氧化氮
         * @param no2 二氧化氮
         * @param o3 臭氧
         * @param pm10 PM10
         * @param pm25 PM2.5
         * @param so2 二氧化硫
         */
        data class Components(
            @SerializedName("co") val co: Double = 0.0,
            @SerializedName("nh3") val nh3: Double = 0.0,
            @SerializedName("no") val no: Double = 0.0,
            @SerializedName("no2") val no2: Double = 0.0,
            @SerializedName("o3") val o3: Double = 0.0,
            @SerializedName("pm10") val pm10: Double = 0.0,
            @SerializedName("pm2_5") val pm25: Double = 0.0,
            @SerializedName("so2") val so2: Double = 0.0
        )
        /**
         * aqi stays 0 when the key is missing, so a missing index and a sent 0 look the same.
         */
        data class Main(
            @SerializedName("aqi") val aqi: Int = 0
        )
    }

    /**
     * Replaces the generated text with the label DCC, printing coord and list through their own
     * data-class toString.
     */
    override fun toString(): String = "DCC(coord=$coord, list=$list)"
}
