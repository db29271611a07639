package unnamed

/** The launcher's way into the app: its router opens the app's page for a scene code (IntentFactory). */
object AppLaunchInspector {
    fun router(): IntentFactory = IntentFactory
}
