package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** The tracking SDK's registered event listeners, for the process. */
class ListenerRegistry {
    companion object {
        @JvmStatic
        val listeners: MutableList<EventListener> = CopyOnWriteArrayList()

        @JvmStatic
        fun register(listener: EventListener) {
            listeners.add(listener)
        }
    }
}
