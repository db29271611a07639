package unnamed

import org.json.JSONObject

/** The style block of an ad slot's settings ([TabInfo]), as its JSON object. */
class DownloadRequest(val json: JSONObject = JSONObject()) {
    /** Whether the slot's style is white-labelled (no network branding). */
    fun hasWhiteLabel(): Boolean = json.optBoolean("white_label")

    /** Whether the slot loads its waterfall several at a time, and whether it may refresh from its stored value. */
    fun isEnabled(): Boolean = json.optBoolean("parallel")
    fun isRefreshAllowed(): Boolean = json.optBoolean("refresh")
    fun useAlternate(): Boolean = json.optBoolean("alternate")

    /** The slot's show limits ([RateLimiter]): seconds between two shows, and shows a day. */
    val intervalSeconds: Long get() = json.optLong("interval_seconds")
    val maxCount: Long get() = json.optLong("max_count")

    companion object {
        @JvmStatic
        fun fromJson(obj: JSONObject): DownloadRequest = DownloadRequest(obj)
    }
}
