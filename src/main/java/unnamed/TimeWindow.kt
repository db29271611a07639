package unnamed

/** The app's install day count: the install day is day 1. */
class TimeWindow private constructor() {

    fun getInstallDays(now: Long): Int = ((now - InstallTimeManager.getInstallTime()) / DAY_MILLIS).toInt() + 1

    /** The install hour count (the first hour is hour 1), the pair of [getInstallDays] in the SDK's events. */
    fun remainingDays(now: Long): Int = ((now - InstallTimeManager.getInstallTime()) / HOUR_MILLIS).toInt() + 1

    companion object {
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
        private const val HOUR_MILLIS = 60 * 60 * 1000L
        private val instance = TimeWindow()

        @JvmStatic
        fun getInstance(): TimeWindow = instance
    }
}
