package unnamed

import android.content.Context
import android.util.Log

/**
 * The app's event reporting. An event (a name and its parameters) is recorded here and logged;
 * nothing is sent anywhere.
 */
object Analytics {

    class Event(val name: String, val params: List<Any?>)

    private val recorded = mutableListOf<Event>()

    /** The events recorded so far in this process, oldest first. */
    val events: List<Event> get() = synchronized(recorded) { recorded.toList() }

    fun logEvent(name: String, vararg params: Any?) {
        val event = Event(name, params.toList())
        synchronized(recorded) { recorded.add(event) }
        Log.d("Analytics", "$name ${event.params}")
    }

    fun track(name: String, vararg params: Any?) = logEvent(name, *params)

    fun track(context: Context, name: String, vararg params: Any?) = logEvent(name, *params)

    fun report(name: String, vararg params: Any?) = logEvent(name, *params)

    fun event(name: String, vararg params: Any?) = logEvent(name, *params)

    fun onEvent(name: String, vararg params: Any?) = logEvent(name, *params)

    fun trackEvent(name: String, vararg params: Any?) = logEvent(name, *params)
}

fun trackEvent(name: String, vararg params: Any?) = Analytics.logEvent(name, *params)
