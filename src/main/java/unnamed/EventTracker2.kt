/*
 * Keeps a process-wide list of event loggers, which initialize rebuilds, and sends each logged
 * item record to all of them as a Bundle of its fields. It also decides whether an ad request
 * should be reported, and when logging is enabled a saved preference can widen the keyword check.
 */
package unnamed

import android.content.Context
import android.os.Bundle

object EventTracker2 {
    private val listeners = mutableListOf<EventLogger>()

    /**
     * Clearing first means repeated calls leave one tracker instead of duplicates. Call this
     * before logEvent, or events reach no listener.
     */
    fun initialize(context: Context) {
        listeners.clear()
        listeners.add(AppEventTracker(context))
    }

    fun logEvent(event: String, record: ItemRecord) {
        val bundle = Bundle().apply {
            putString(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), record.title)
            putString(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), record.code)
            putString(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), record.detail.value)
            putString(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), record.subtitle)
            putString(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), record.note)
            putDouble(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), record.amount)
        }

        // Every listener receives the same Bundle instance.
        listeners.forEach { listener ->
            listener.trackEvent(event, record, bundle)
        }
    }

    fun shouldReport(request: AdRequest): Boolean {
        val isBannerAd = request.config.format == AdFormat.banner()
        val hasWhiteLabel = request.style.hasWhiteLabel()
        val keyword = request.config.getParam(StringDecoder2.decode(byteArrayOf(), byteArrayOf())).lowercase()
        var allowedTag = StringDecoder2.decode(byteArrayOf(), byteArrayOf())

        val message: String
        if (AppLogger.instance.isEnabled()) {
            val prefs = SearchProviderPrefs(AppContextHolder2.instance.context)
            val tag = "${request.config.format.key}${StringDecoder2.decode(byteArrayOf(), byteArrayOf())}${keyword.replace(" ", StringDecoder2.decode(byteArrayOf(), byteArrayOf()))}"

            // A stored tag lets the whole keyword match
            if (prefs.contains(tag)) {
                allowedTag = keyword
            }
        }

        // Only banner requests without white label qualify. The keyword must also contain
        // allowedTag, and after a stored-tag match allowedTag is the keyword itself, so this check
        // always passes.
        val canReport = isBannerAd && !hasWhiteLabel && keyword.contains(allowedTag)
        if (canReport) {
            message = StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + request
            AppLogger.instance.debug(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), message)
        }

        return canReport
    }
}
