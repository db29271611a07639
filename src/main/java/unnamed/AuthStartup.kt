package unnamed

/** The authorization flow's start: the app's first start time is kept once. */
object AuthStartup {
    fun start() {
        AppDateSettings.setFirstStartTime(System.currentTimeMillis())
    }
}
