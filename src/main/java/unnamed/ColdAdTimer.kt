package unnamed

/**
 * The cold-start ad's span: another cold-start ad may show once [AbConfig]'s "cold_interval"
 * seconds have passed since the last one was shown ([markShown]).
 */
class ColdAdTimer private constructor() {
    private var lastShowTime = 0L

    fun markShown() {
        lastShowTime = System.currentTimeMillis()
    }

    fun isTimeSpanMet(): Boolean = ElapsedTime.of(lastShowTime, 1000) >= AbConfig.int("cold_interval", 0)

    companion object {
        private val instance = ColdAdTimer()

        @JvmStatic
        fun getInstance(): ColdAdTimer = instance
    }
}
