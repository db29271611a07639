/*
 * Singleton that keeps the ad checker lists and three lazily built ad slots, and exposes load,
 * destroy and log entry points for them. The slot IDs come from adConfig, which init replaces with
 * values parsed from the app's JSON ad config. Because each slot reads adConfig only on its first
 * access, init must run before any slot is touched. Otherwise that slot is built from the default
 * AdConfig2() and keeps those IDs for the life of the process.
 */
package unnamed

import android.app.Application
import org.json.JSONObject

object AdManager {
    // 广告处理器列表
    val interstitialHandlers = ArrayList<AdChecker>()
    val nativeHandlers = ArrayList<NativeDestroyChecker>()

    @get:JvmName("heartNativeAdSlot")
    private val heartNativeAd by lazy {
        // Built on first access using whatever adConfig holds at that moment; the pageSwitch and
        // coldStart slots below follow the same rule.
        AdNativeSlot(adConfig.heartId, "heart native", true)
    }
    // 广告实例
    @get:JvmName("coldStartAdSlot")
    private val coldStartAd by lazy {
        AdSlot(adConfig.coldFullId, "冷启动")
    }

    @get:JvmName("pageSwitchAdSlot")
    private val pageSwitchAd by lazy {
        AdSlot(adConfig.innerFullId, "页面切换/SF广告")
    }

    fun getColdStartAd(): AdSlot = coldStartAd

    fun getPageSwitchAd(): AdSlot = pageSwitchAd

    fun getHeartNativeAd(): AdNativeSlot = heartNativeAd

    @JvmStatic
    val instance: AdManager get() = this

    // 广告配置
    private var adConfig = AdConfig2()

    /**
     * 注册广告处理器
     */
    private fun registerHandlers() {
        // 注册插屏广告处理器
        addInterstitialHandler()
        // 注册Native广告处理器
        addNativeHandler()
    }

    private fun addInterstitialHandler() {
        interstitialHandlers.add(
            InterstitialDisplayChecker()
        )
    }

    private fun addNativeHandler() {
        nativeHandlers.add(NativeDestroyChecker())
    }

    fun init(application: Application) {
        registerHandlers()
        // Handlers are registered first, then the parsed config replaces the default; slots
        // already created keep their old IDs.
        adConfig = parseAdConfig(application)
    }

    /**
     * Null or empty scenes are never page-switch scenes; any other value must appear exactly in
     * AdSceneConfig's list.
     */
    fun isPageSwitchScene(scene: String?): Boolean {
        if (!scene.isNullOrEmpty()) {
            return AdSceneConfig.getPageSwitchScenes().contains(scene)
        }
        return false
    }

    /**
     * 心率页Native展示超过Ab下发间隔时销毁
     */
    fun shouldDestroyHeartNative(): Boolean {
        // Math.abs makes a lastShowTime in the future count as elapsed too; the log labels both
        // this value and the AB interval as seconds.
        val passedTime = Math.abs(ElapsedTime.of(NativeDestroyChecker.lastShowTime, 1000))
        val interval = AbConfig.heartNativeInterval()
        // Strictly greater: with 45 passed and an interval of 30 the ad is destroyed, while with
        // exactly 30 it is kept.
        val result = passedTime > interval
        log("心率页Native销毁") {
            it.append("心率页native展示时间间隔:")
            it.append("时间间隔：" + passedTime + "s ")
            it.append("<")
            it.append("Ab下发时间间隔: " + interval + "s")
            if (result) {
                it.append("条件成立，需要销毁")
            } else {
                it.append("条件不成立，不需要销毁")
            }
        }
        if (result) {
            // The slot is destroyed only when the interval is exceeded; the result is returned so
            // the caller knows a destroy happened.
            heartNativeAd.destroy()
        }
        return result
    }


    fun addVipNative() {

    }

    fun loadColdStartAd() {
        coldStartAd.load()
    }

    fun loadPageSwitchAd() {
        pageSwitchAd.load()
    }

    /** The feedback page's full-screen ad ("full_feed_back") shows on the cold-start slot. */
    fun loadFeedbackAd() {
        coldStartAd.load()
    }

    fun loadNativeAd() {
        heartNativeAd.preload("heart_native", null)
    }

    fun showColdStartAd() {

    }

    fun log(scene: String?, back: (StringBuilder) -> Unit) {
        // Every message goes out under the same fixed tag; the scene is prefixed as "[scene]" only
        // when non-empty, then the caller appends its text.
        LogHelper.info("广告管理器初始化") {
            if (!scene.isNullOrEmpty()) {
                it.append("[" + scene + "]")
            }
            back(it)
        }
    }

    /**
     * Adapts a receiver-style block to log by passing the same StringBuilder as both receiver and
     * argument.
     */
    fun logInfo(scene: String?, block: StringBuilder.(StringBuilder) -> Unit) = log(scene) { it.block(it) }

    fun parseAdConfig(application: Application): AdConfig2 {
        try {
            // A null result becomes a NullPointerException through !!, which the catch handles
            // like any other parse error by returning the default config.
            val json: JSONObject = AdConfigLoader.loadJson(application)!!
            // optString yields an empty string when the key is missing, so a partial JSON still
            // produces a config rather than an exception.
            val coldFullId = json.optString("nat_cold_full")
            val innerFullId = json.optString("nat_inner_full")
            return AdConfig2(coldFullId, innerFullId)
        } catch (e: Exception) {
            log("广告数据解析") {
                it.append("解析异常，" + e)
            }
            return AdConfig2()
        }
    }
}
