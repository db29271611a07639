package unnamed

/** The app's install day count: the install day is day 1. */
class TimeWindow private constructor() {

    fun getInstallDays(now: Long): Int = ((now - InstallTimeManager.getInstallTime()) / DAY_MILLIS).toInt() + 1

    companion object {
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
        private val instance = TimeWindow()

        @JvmStatic
        fun getInstance(): TimeWindow = instance
    }
}
