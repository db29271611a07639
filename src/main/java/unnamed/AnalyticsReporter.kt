/*
 * Assembles analytics events and sends them. buildEvent starts an event from
 * AppBootstrap.createEvent and adds the parameters every event shares. The send methods then add
 * their own parameters to that event and finish with send(). sendEvent and sendEventWithExtras
 * first pass the id to trackUrlHost. Those two and sendJsonEvent also turn a timestamp into an
 * elapsed value with PausableTimer.elapsedWithinHour before adding it. Every parameter key, and
 * several fixed values, come from StringDecoder at the moment of the call.
 */
package unnamed

import java.net.URL

import org.json.JSONException

object AnalyticsReporter {
    /**
     * A null url or action is stored as an empty string through orEmpty, so both keys are always
     * present. The code and the integer 74501 are stored unchanged, and AppStats.getIntParam's
     * result is stored in its string form.
     */
    fun buildEvent(category: String?, url: String?, action: String?, code: Int): AnalyticsEvent {
        return AppBootstrap.createEvent(category)
            .putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppStats.getIntParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf())).toString())
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()))
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), 74501)
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()))
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), url.orEmpty())
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), action.orEmpty())
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), code)
    }

    // Logs the URL and its host when the host starts with a given prefix
    fun trackUrlHost(url: String?) {
        try {
            // A malformed or null url makes the URL constructor throw, and a null host makes !!
            // throw; both end up in the catch below.
            val urlHost = URL(url).host!!
            if (urlHost.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                AppLogger.info(
                    StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()) + AppSettings.statusCode() + StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()) + url + StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()) + urlHost
                )
            }
        } catch (e: Throwable) {
            // Catching Throwable keeps any parse failure from escaping, so the calling send
            // methods still build and send their event.
            AppLogger.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()) + url + StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()) + e
            )
        }
    }

    /**
     * Arguments change role when passed on: type fills buildEvent's url, id fills action, and
     * bodySizeValue fills code.
     */
    fun sendEvent(type: String, id: String, bodySizeValue: Int, ttfbValue: Long, time: Int, size: String, ip: String) {
        trackUrlHost(id)
        val milliseconds = PausableTimer.elapsedWithinHour(ttfbValue)
        buildEvent(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), type, id, bodySizeValue)
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), time)
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), size)
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), ip)
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), milliseconds)
            .send()
    }

    /**
     * Same flow as sendEvent, except that time arrives as a String and is added after size rather
     * than before it.
     */
    fun sendEventWithExtras(type: String, id: String, bodySizeValue: Int, ttfbValue: Long, ip: String, size: String, time: String) {
        trackUrlHost(id)
        val milliseconds = PausableTimer.elapsedWithinHour(ttfbValue)
        buildEvent(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), type, id, bodySizeValue)
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), size)
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), time)
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), ip)
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), milliseconds)
            .send()
    }

    @Throws(JSONException::class)
    fun sendJsonEvent(type: String, url: String, errorCode: Int, timestamp: Long, isDebug: Boolean, isHttps: Boolean) {
        val duration = PausableTimer.elapsedWithinHour(timestamp)
        val profile = AppSettings.profile()
        val simType = AppSettings.simType()
        val carrier = AppSettings.carrier()
        val event = buildEvent(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), type, url, errorCode)
        // disable() is called on the base event before the extra parameters are added; the event
        // is still sent through build().send() below.
        event.disable()
        // Booleans are sent as 1 or 0, and simType is written under two separate keys.
        event.putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), if (isDebug) 1 else 0)
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), profile)
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), simType)
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), simType)
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), carrier)
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), duration)
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), if (isHttps) 1 else 0)
        event.build().send()
    }

    /**
     * Skips host tracking and timing; only canvasSize is added to the base event.
     */
    fun sendSimpleEvent(type: String, id: String, bodySizeValue: Int, canvasSize: String) {
        buildEvent(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), type, id, bodySizeValue)
            .putParam(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), canvasSize)
            .send()
    }
}
