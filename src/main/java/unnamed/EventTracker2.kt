package unnamed

import android.content.Context
import android.os.Bundle

object EventTracker2 {
    private val listeners = mutableListOf<TrackingListener>()

    fun initialize(context: Context) {
        listeners.clear()
        listeners.add(AppEventTracker(context))
    }

    fun logEvent(event: String, record: ItemRecord) {
        val bundle = Bundle().apply {
            putString(xv3.a(byteArrayOf(), byteArrayOf()), record.title)
            putString(xv3.a(byteArrayOf(), byteArrayOf()), record.code)
            putString(xv3.a(byteArrayOf(), byteArrayOf()), record.detail.value)
            putString(xv3.a(byteArrayOf(), byteArrayOf()), record.subtitle)
            putString(xv3.a(byteArrayOf(), byteArrayOf()), record.note)
            putDouble(xv3.a(byteArrayOf(), byteArrayOf()), record.amount)
        }

        listeners.forEach { listener ->
            listener.trackEvent(event, record, bundle)
        }
    }

    fun shouldReport(request: AdRequest): Boolean {
        val isBannerAd = request.config.format == AdFormat.Banner
        val hasWhiteLabel = request.style.hasWhiteLabel()
        val keyword = request.param(xv3.a(byteArrayOf(), byteArrayOf())).lowercase()
        var allowedTag = xv3.a(byteArrayOf(), byteArrayOf())

        val message: String
        if (AppLogger.instance.isEnabled()) {
            val prefs = SearchProviderPrefs(AppContextHolder2.instance.context)
            val tag = "${request.config.format.tag}${xv3.a(byteArrayOf(), byteArrayOf())}${keyword.replace(" ", xv3.a(byteArrayOf(), byteArrayOf()))}"

            // A stored tag lets the whole keyword match
            if (prefs.contains(tag)) {
                allowedTag = keyword
            }
        }

        val canReport = isBannerAd && !hasWhiteLabel && keyword.contains(allowedTag)
        if (canReport) {
            message = xv3.a(byteArrayOf(), byteArrayOf()) + request
            AppLogger.instance.debug(xv3.a(byteArrayOf(), byteArrayOf()), message)
        }

        return canReport
    }
}
