package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The analytics SDK's event entry as WeatherManager calls it: an event named by its token, given
 * parameters and sent. Nothing leaves the device: each sent event is recorded here, in order.
 */
object AppBootstrap {
    val sent = CopyOnWriteArrayList<Event>()

    fun putEvent113(name: String): Event = Event(name)

    /** The SDK's events that the ad layer reports, built by [AdCacheManager]. */
    fun createEvent(name: String?): AnalyticsEvent = AdCacheManager.createEvent(name.orEmpty())
    fun createEvent512(name: String): AnalyticsEvent = AdCacheManager.createEvent512(name)

    /** Where the SDK asks for the app's version code and product key (Config gives its own). */
    var appInfo: AppInfoSource? = null
        private set

    fun addListener(source: AppInfoSource) {
        appInfo = source
    }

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
