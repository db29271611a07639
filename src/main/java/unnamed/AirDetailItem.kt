package unnamed

/** One day of the air-quality forecast: AQI, PM2.5, PM10 and O3, each with min, max and average. */
data class AirDetailItem(
    val time: Long,
    val aqi: AqiValue,
    val pm25: Pm25Value,
    val pm10: Pm10Value,
    val o3: O3Value
) {
    open class Range(min: Double = 0.0, max: Double = 0.0, average: Double = 0.0) {
        var min = min
            private set
        var max = max
            private set
        var average = average
            private set

        fun setMin(value: Double) {
            min = value
        }

        fun setMax(value: Double) {
            max = value
        }

        fun setAverage(value: Double) {
            average = value
        }
    }

    class AqiValue(min: Double = 0.0, max: Double = 0.0, average: Double = 0.0) : Range(min, max, average)

    class Pm25Value : Range()

    class Pm10Value : Range()

    class O3Value : Range()
}
