/*
 * Holds a rain value with its timestamp and hour string; toString prints all three.
 */
package unnamed

data class HourlyRain(
    val timestamp: Long,
    val hourStr: String,
    val rain: Float
) {
    override fun toString() =
        "$timestamp, hourStr=${hourStr}, rain=${rain})"
}
