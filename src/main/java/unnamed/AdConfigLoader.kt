package unnamed

import android.content.Context
import org.json.JSONObject

/** The ad section of the app's JSON config ([JsonResourceLoader]): its "ad" object, else the whole config. */
object AdConfigLoader {
    fun loadJson(context: Context): JSONObject? {
        val config = JsonResourceLoader.loadConfig(context) ?: return null
        return config.optJSONObject("ad") ?: config
    }
}
