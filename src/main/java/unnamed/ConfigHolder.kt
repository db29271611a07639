package unnamed

import com.blankj.utilcode.util.Utils
import org.json.JSONObject

/**
 * The app's switches and numbers, read from the JSON config that [JsonResourceLoader] loads; a
 * value the config lacks takes the default written here.
 */
object ConfigHolder {

    @get:JvmName("instanceRef")
    val instance: ConfigHolder get() = this
    fun instance(): ConfigHolder = this
    fun getInstance(): ConfigHolder = this
    fun get(): ConfigHolder = this
    fun getConfig(): ConfigHolder = this
    @get:JvmName("configRef")
    val config: ConfigHolder get() = this
    fun config(): ConfigHolder = this

    private val json: JSONObject? by lazy { JsonResourceLoader.loadConfig(Utils.getApp()) }

    internal fun int(key: String, default: Int): Int = json?.optInt(key, default) ?: default
    internal fun string(key: String, default: String): String = json?.optString(key, default) ?: default

    /** Whether another home app was found installed; kept for this process only. */
    var isPackageInstalled = false
        private set

    fun setPackageInstalled(installed: Boolean) {
        isPackageInstalled = installed
    }

    fun heartFlag(): Int = int("heart_flag", 0)
    fun locationFlag(): Int = int("location_flag", 0)
    fun mode(): Int = int("mode", 0)
    fun launchMode(): Int = int("launch_mode", 0)
    fun getSplashSeconds(): Int = int("splash_seconds", 5)
    fun getSplashMode(): Int = int("splash_mode", 1)
    fun getFirstSplashMode(): Int = int("first_splash_mode", 1)
    fun getDisplayMode(): Int = int("display_mode", 1)
    fun getPermissionGuideSwitch(): Int = int("permission_guide_switch", 0)
    fun getRatingGuideSwitch(): Int = int("rating_guide_switch", 0)
    fun getRateJumpGpSwitch(): Int = int("rate_jump_gp_switch", 0)
    fun getPushWeightJson(): String = string("push_weight", "")
    fun getDefaultPushWeightJson(): String = string("default_push_weight", "")

    val umpMode: Int get() = int("ump_mode", 0)
    val umpStatus: Int get() = int("ump_status", 0)
    val nonIconAdState: Int get() = int("non_icon_ad_state", 1)
    val isHomeConfigEnabled: Int get() = int("home_config", 0)
    val homePermissionSwitch: Int get() = int("home_permission_switch", 0)
    val systemHomeRoleSwitch: Int get() = int("system_home_role_switch", 0)
    val launchCount: Int get() = int("launch_count", 1)
    val screenOffMode: Int get() = int("screen_off_mode", 1)
    val screenOffInterval: Int get() = int("screen_off_interval", 0)
}

/** The switch for reporting the default-home state at launch. */
object AppConfigHolder {
    fun getConfig(): AppConfigHolder = this
    fun isEnabled(): Boolean = ConfigHolder.int("report_default_home", 1) == 1
}

/** Feature switches of the screens and pushes, from the same config as [ConfigHolder]. */
object FeatureFlags {
    private val json: JSONObject? by lazy { JsonResourceLoader.loadConfig(Utils.getApp()) }

    private fun on(key: String, default: Boolean): Boolean =
        json?.optInt(key, if (default) 1 else 0)?.let { it == 1 } ?: default

    private fun int(key: String, default: Int): Int = json?.optInt(key, default) ?: default

    fun isEnabled(): Boolean = on("push_jump", true)
    fun isMenuEnabled(): Boolean = on("menu", false)
    fun isMenuMode(): Boolean = isMenuEnabled()
    fun shouldShowMenuMore(): Boolean = isMenuEnabled()
    fun isNavigationHidden(): Boolean = on("navigation_hidden", false)
    fun isHealthEnabled(): Boolean = on("health", true)
    fun isExtraPushEnabled(): Boolean = on("extra_push", false)
    fun isPushSwitchOn(): Boolean = on("push_switch", true)
    fun isScreenSwitchOn(): Boolean = on("screen_switch", true)
    fun isUnlockSwitchOn(): Boolean = on("unlock_switch", true)
    fun getNormalInterval(): Int = int("normal_interval", 60)
    fun getUnlockInterval(): Int = int("unlock_interval", 60)
    fun scenesConfig(): String = json?.optString("scenes", "") ?: ""
}
