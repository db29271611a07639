package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The analytics SDK's event entry as WeatherManager calls it: an event named by its token, given
 * parameters and sent. Nothing leaves the device: each sent event is recorded here, in order.
 */
object AppBootstrap {
    val sent = CopyOnWriteArrayList<Event>()

    fun putEvent113(name: String): Event = Event(name)

    class Event(val name: String) {
        val params = LinkedHashMap<String, Any?>()

        fun putParam(key: String, value: Any?): Event {
            params[key] = value
            return this
        }

        fun send(): Boolean {
            sent.add(this)
            return true
        }
    }
}
