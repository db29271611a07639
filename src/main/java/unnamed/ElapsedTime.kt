package unnamed

/** Time passed since a moment, in a given unit. */
object ElapsedTime {
    /** Time from [since] (epoch millis) to now, in units of [unitMillis] milliseconds. */
    fun of(since: Long, unitMillis: Long): Long = (System.currentTimeMillis() - since) / unitMillis
}
