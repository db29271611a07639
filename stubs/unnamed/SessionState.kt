// Stand-in for the in-house ad SDK's session state (no file of it is in the project): whether the
// app is in the foreground, as ActivityLifecycleObserver sets it.
package unnamed

object SessionState {
    @Volatile var state: Boolean = false
        private set

    fun setActive(active: Boolean) { state = active }
}
