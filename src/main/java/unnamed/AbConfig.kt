package unnamed

import com.blankj.utilcode.util.Utils
import org.json.JSONObject

/**
 * The ad layer's A/B values (switches, intervals in seconds, install times in minutes), read from
 * the JSON config that [JsonResourceLoader] loads; a value the config lacks takes the default here.
 */
object AbConfig {
    private val json: JSONObject? by lazy { JsonResourceLoader.loadConfig(Utils.getApp()) }

    fun int(key: String, default: Int): Int = json?.optInt(key, default) ?: default

    fun on(key: String, default: Boolean): Boolean = int(key, if (default) 1 else 0) == 1

    /** Whether the cold-start interstitial may show. */
    fun coldopen_ad(): Boolean = on("coldopen_ad", true)

    /** Whether the minus-one page's interstitial switch is on. */
    fun slidehomeflag_show(): Boolean = on("slidehomeflag_show", false)

    /** Minutes after install before the minus-one page's interstitial. */
    fun slidehomeinterval(): Int = int("slidehomeinterval", 0)

    /** Seconds between two minus-one page interstitials. */
    fun interval(): Int = int("interval", 30)

    /** Minutes after install before the page-switch interstitial. */
    fun installInterval(): Int = int("install_interval", 0)

    /** Seconds between two page-switch interstitials. */
    fun page_interval(): Int = int("page_interval", 30)

    /** Seconds a heart-page native ad is kept before it is destroyed. */
    fun heartNativeInterval(): Int = int("heart_native_interval", 60)
}
