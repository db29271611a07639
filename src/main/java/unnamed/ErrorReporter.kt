package unnamed

/**
 * Reports the health and alarm screens' events (a name and its values); they go to [Analytics]
 * under their name.
 */
object ErrorReporter {

    fun logEvent(name: String, vararg params: Any?) = Analytics.logEvent(name, *params)

    fun report(name: String, vararg params: Any?) = Analytics.logEvent(name, *params)
}
