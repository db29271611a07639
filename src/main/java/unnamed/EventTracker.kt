package unnamed

import android.content.Context

/**
 * Events whose first argument names their source (a context or a tracker key); they go to
 * [Analytics] under their name.
 */
object EventTracker {

    val instance: EventTracker get() = this

    /** Nothing is kept here to reload: each event goes straight to Analytics. */
    fun refresh() = Unit

    /** The ad SDK's start, with the milliseconds since its init began. */
    fun onSdkStarted(context: Context, startTime: Long) = Analytics.logEvent("sdk_start", System.currentTimeMillis() - startTime)

    fun track(source: Any?, name: String, vararg params: Any?) = Analytics.logEvent(name, *params)

    fun trackEvent(source: Any?, name: String, vararg params: Any?) = Analytics.logEvent(name, *params)

    fun report(name: String, vararg params: Any?) = Analytics.logEvent(name, *params)
}

/** Object that events are reported through, for the callers that ask [Keys] for one. */
object Keys {
    fun eventSource(): EventTracker = EventTracker
}

fun EventTracker.logEvent(name: String, vararg params: Any?) = Analytics.logEvent(name, *params)
