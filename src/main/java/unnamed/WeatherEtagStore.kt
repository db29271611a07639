/*
 * Keeps one ETag per API flag in a lazily opened PrefsStore named weather_data_rc; a missing entry
 * reads back as an empty string.
 */
package unnamed

/**
 * 天气接口 Etag 管理，单独存储
 */
object WeatherEtagStore {

    private val prefsLazy by lazy {
        createPrefs()
    }

    private fun createPrefs(): PrefsStore {
        return PrefsStore.getInstance("weather_data_rc")
    }

    fun getPrefs(): PrefsStore {
        return prefsLazy
    }

    fun getEtag(apiFlag: String): String {
        // The getter and setter must build the same key.
        val key = "wearher_data_etag_$apiFlag"
        return getPrefs().getString(key, "")
    }

    fun setEtag(apiFlag: String, etag: String) {
        val key = "wearher_data_etag_$apiFlag"
        getPrefs().put(key, etag, true)
    }

}
