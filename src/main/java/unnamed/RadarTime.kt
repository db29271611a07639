package unnamed

/** The hour and minute of a millisecond timestamp, as the radar timeline's ends show them. */
fun formatTime(timestamp: Long): String = formatTimestamp(timestamp, "HH:mm")

/** How many whole units of [unitMillis] lie between two millisecond timestamps, in either order. */
fun unitsBetween(first: Long, second: Long, unitMillis: Long): Long =
    kotlin.math.abs(first - second) / unitMillis
