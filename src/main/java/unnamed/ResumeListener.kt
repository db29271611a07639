package unnamed

/** Hears the SDK's lifecycle events by code (22: an activity resumed). */
fun interface ResumeListener {
    fun onEvent(code: Int)
}
