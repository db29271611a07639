package unnamed

/** Ad events with their scene's parameters, recorded by [Analytics]. */
object ReportUtils {
    fun trackEvent(source: String, name: String, vararg params: Any?) = Analytics.logEvent(name, source, *params)
}
