package unnamed

import com.blankj.utilcode.util.Utils
import org.json.JSONObject

/**
 * The push switch and filters of the JSON config (JsonResourceLoader): whether pushes are on, the
 * minutes after the first start before the first and the second push, and the daily time range
 * ("HH:mm,HH:mm"). A value the config lacks takes the default written here.
 */
object PushConfig {
    private val json: JSONObject? by lazy { JsonResourceLoader.loadConfig(Utils.getApp()) }

    val isSwitchOpen: Boolean get() = (json?.optInt("push_open", 1) ?: 1) == 1
    val filterFirstStartAppDaysOnFirst: Int get() = json?.optInt("filter_first_start_first", 0) ?: 0
    val filterFirstStartAppDaysOnSecond: Int get() = json?.optInt("filter_first_start_second", 0) ?: 0
    val filterTimeRangeOfPush: String get() = json?.optString("push_time_range", "00:00,23:59") ?: "00:00,23:59"
}
