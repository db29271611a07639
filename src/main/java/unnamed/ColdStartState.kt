package unnamed

/** Whether the app's first cold start (the one that shows the first splash ad) is done; kept across launches. */
object ColdStartState {
    private val prefs by lazy { PrefsStore.forName("cold_start") }

    fun isCompleted(): Boolean = prefs.getBoolean("first_cold_start_done", false)

    fun markCompleted(completed: Boolean) = prefs.put("first_cold_start_done", completed, true)
}
