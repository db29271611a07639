/*
 * A singleton object holding global mutable time state (timestamp, active, enabled) alongside
 * helpers for hour conversion, elapsed time and day-list formatting.
 */
package unnamed

object TimeUtils {
    @JvmField
    var timestamp: Long = 0
    @JvmField
    var active: Boolean = false

    /**
     * Example: utc false with hour 3 gives 15, and utc false with 12 stays 12. utc true with 12
     * gives 0, and utc true with 5 stays 5.
     */
    fun convertHour(utc: Boolean, hour: Int): Int {
        return when {
            utc && hour == 12 -> 0
            !utc && hour == 12 -> 12
            !utc -> hour + 12
            else -> hour
        }
    }

    fun getTimestamp(): Long = timestamp

    /** Seconds from [since] (epoch millis) to now. */
    fun calculateTimeInterval(since: Long): Long = (System.currentTimeMillis() - since) / 1000L

    /**
     * Exactly seven entries return the every-day resource whatever their values. Otherwise values
     * outside 1..7 are dropped, and the rest are mapped and joined with no separator.
     */
    fun formatDays(days: List<Int>): String {
        val names = mapOf(
            1 to "",
            2 to "",
            3 to "",
            4 to "",
            5 to "",
            6 to "",
            7 to ""
        )
        return when (days.size) {
            7 -> getStringRes(StringIds.instance.getEveryDayRes())
            else -> {
                days.filter { it in 1..7 }
                    .mapNotNull { names[it] }
                    .joinToString(separator = "")
            }
        }
    }

    fun setEnabled(enable: Boolean) {
        enabled = enable
    }

    @JvmField
    var enabled: Boolean = false

    fun setTimestamp(value: Long) {
        timestamp = value
    }

    fun setActive(value: Boolean) {
        active = value
    }

    /** Time from [time] (ms) until now, in units of [unitMillis] ms (1000: seconds). */
    fun diffSeconds(time: Long, unitMillis: Long): Long = (System.currentTimeMillis() - time) / unitMillis
}
