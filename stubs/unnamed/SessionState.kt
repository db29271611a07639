// Stand-in for the in-house ad SDK's session state (no file of it is in the project): whether the
// app is in the foreground, as ActivityLifecycleObserver sets it; its listeners hear each change.
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

object SessionState {
    @Volatile var state: Boolean = false
        private set

    fun setActive(active: Boolean) { state = active; listeners.forEach { it.onStateChanged(active) } }

    interface Listener {
        fun onStateChanged(state: Boolean)
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener) { listeners.addIfAbsent(listener) }
}
