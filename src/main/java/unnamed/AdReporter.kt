/*
 * Abstract base for one ad type: it lazily builds a SettingsHolder for adUnitId() and registers a
 * single forwarder that logs each SDK callback and passes it on. Load results go out through
 * dispatchLoadEvent, and clicks, shows, closes and show failures go out through dispatchShowEvent,
 * both inherited from AdLogHub. A typical flow is pageShow or loadAd to create and prepare the
 * instance, then isReady, then show. show first runs shouldIntercept, then stores the request and
 * callback, loads if no cached ad is present, and merges extras into the instance.
 */
package unnamed

/**
 * 广告基础类
 */
abstract class AdReporter : AdLogHub() {

    /**
     * One forwarder is reused, so every instance that ensureAdCreated builds gets the same
     * listener.
     */
    private val eventListener = AdEventForwarder()

    /** 当前显示的广告请求 */
    var request: AdParamInfo? = null

    /** 真正的广告实例 */
    var adInstance: SettingsHolder? = null

    /**
     * It is an inner class so it can reach adTypeName() and the outer onAdShown and onAdClosed
     * hooks.
     */
    private inner class AdEventForwarder : SettingsListener {

        override fun onAdLoaded(advertise: Advertise) {
            AdLogHub.log(adTypeName()) {
                it.append("【onAdLoaded】")
                it.append("unitId=" + advertise.unitId)
            }

            dispatchLoadEvent { it.onAdLoaded(advertise) }
        }

        override fun onAdClicked(advertise: Advertise) {
            AdLogHub.log(adTypeName()) {
                it.append("【onAdClicked】")
                it.append("unitId=" + advertise.unitId)
            }

            dispatchShowEvent { it.onAdClicked(advertise) }
        }

        override fun onAdLoadFailed(advertise: Advertise, adError: MediationError) {
            AdLogHub.log(adTypeName()) {
                it.append("【onAdLoadFailed】")
                it.append("unitId=" + advertise.unitId + " ")
                it.append("errorCode=" + adError.code + " ")
                it.append("errorMsg=" + adError.message + " ")
            }

            dispatchLoadEvent { it.onAdLoadFailed(advertise, adError) }
        }

        override fun onLoadingClose(code: Int) {
            AdLogHub.log(adTypeName()) {
                it.append("【onLoadingClose】")
                it.append("code=" + code)
            }

            dispatchShowEvent { it.onLoadingClose(code) }
        }

        override fun onAdShow(advertise: Advertise) {
            AdLogHub.log(adTypeName()) {
                it.append("【onAdShow】")
                it.append("unitId=" + advertise.unitId)
            }

            // The subclass hook runs before show listeners are notified, so it sees the event
            // first.
            this@AdReporter.onAdShown(advertise)

            dispatchShowEvent { it.onAdShow(advertise) }
        }

        override fun onAdClose(advertise: Advertise) {
            AdLogHub.log(adTypeName()) {
                it.append("【onAdClose】")
                it.append("unitId=" + advertise.unitId)
            }

            this@AdReporter.onAdClosed(advertise)

            dispatchShowEvent { it.onAdClose(advertise) }
        }

        override fun onAdShowFailed(advertise: Advertise, adError: MediationError) {
            AdLogHub.log(adTypeName()) {
                it.append("【onAdShowFailed】")
                it.append("unitId=" + advertise.unitId + " ")
                it.append("errorCode=" + adError.code + " ")
                it.append("errorMsg=" + adError.message + " ")
            }

            dispatchShowEvent { it.onAdShowFailed(advertise, adError) }
        }
    }

    /**
     * Builds the instance only when none exists. An empty unit id is only logged, and the instance
     * is still created with it.
     */
    fun ensureAdCreated() {
        if (adInstance == null) {
            if (adUnitId().isEmpty()) {
                AdLogHub.log("创建广告对象") {
                    it.append("${adTypeName()}广告 id 是空的，不进行创建")
                }
            }

            adInstance = SettingsHolder(adUnitId()).also {
                it.addListener(eventListener)
            }
        }
    }

    /**
     * Clearing the field after applyChanges makes the next ensureAdCreated build a new instance
     * and register the forwarder on it again.
     */
    fun destroyAd() {
        adInstance?.applyChanges()
        adInstance = null
    }

    /**
     * 判断当前场景下广告展示是否会被拦截
     */
    fun isInterceptor(adScene: String, source: String? = null, request: AdParamInfo? = null): Boolean {
        // Besides answering, this call also changes the stored ad scene, and it overwrites the
        // source on any request passed in.
        updateAdScene(adScene)
        val adParamInfo = (request ?: AdParamInfo(source)).also {
            it.updateSource(source)
        }
        return shouldIntercept(adParamInfo)
    }

    /**
     * 是否允许载入缓存广告，默认是支持开启的
     */
    open fun allowsCaching(): Boolean = true

    /**
     * 判断缓存是否已经加载完毕，如果为真，则点击了展示之后可以直接展示出来
     */
    fun isReady(): Boolean {
        // isReady therefore also creates the instance as a side effect.
        ensureAdCreated()
        // The non-null assertion holds because ensureAdCreated has just assigned the field.
        val isEnabled = adInstance!!.isEnabled
        AdLogHub.log(adTypeName()) {
            it.append("【isReady】")
            it.append(adDescription())
            it.append(" 是否有缓存：$isEnabled")
        }
        return isEnabled
    }

    /**
     * 加载广告
     */
    fun loadAd(loadParams: AdLoadParams? = null) {
        // When the guard blocks loading, nothing is created or logged.
        if (AdLoadGuard.shouldBlockLoad()) {
            return
        }
        ensureAdCreated()
        updateLoadParams(loadParams)
        // The log below runs only after reset() on the instance.
        adInstance?.reset()

        AdLogHub.log(adTypeName()) {
            it.append("【load】")
            it.append(adDescription())
        }
    }

    open fun onAdShown(advertise: Advertise) {
    }

    open fun onAdClosed(advertise: Advertise) {
    }

    /**
     * 可以用于 UI 初始化设置一些基础参数信息，这个时候也可以提前生成好广告对象
     */
    fun pageShow(source: String? = null, params: Map<*, *>? = null) {
        ensureAdCreated()

        val extras = buildExtras(source, params)
        adInstance?.setValues(extras)

        AdLogHub.log(adTypeName()) {
            it.append("【pageShow】")
            it.append(adDescription())
        }
    }

    /**
     * 展示广告
     */
    fun show(
        adScene: String,
        source: String? = null,
        position: Int? = null,
        params: Map<*, *>? = null,
        request: AdParamInfo? = null,
        callback: AdLoadCallback2? = null,
        onInterceptResult: ((isInterceptor: Boolean) -> Unit)? = null,
        beforeShow: (() -> Unit)? = null,
    ) {
        updateAdScene(adScene)
        // The old callback is cleared first, so an intercepted show cannot leave a callback from
        // an earlier show.
        updateAdCallback(null)

        val adParamInfo = (request ?: AdParamInfo(source)).also {
            it.updateSource(source)
            it.updatePosition(position)
        }
        // When the show is intercepted, the caller gets true and the method returns before
        // beforeShow runs or the request is stored.
        if (shouldIntercept(adParamInfo)) {
            onInterceptResult?.invoke(true)
            AdLogHub.log(adTypeName()) {
                it.append("[show]")
                it.append(adDescription())
                it.append(" 拦截了")
            }
            return
        }
        beforeShow?.invoke()

        this.request = adParamInfo

        ensureAdCreated()

        updateAdCallback(callback)

        val extras = buildExtras(source, params)

        // This calls isReady, which logs the cache state. The loadAd below takes no params and can
        // still be stopped by AdLoadGuard.
        if (shouldLoadBeforeShow()) {
            AdLogHub.logWithDefaultTag {
                it.append("【show】")
                it.append(adDescription())
                it.append(" ")
                it.append("展示前没有缓存，调用 load 进行加载")
            }

            loadAd()
        }

        // Unlike pageShow, which calls setValues, this merges extras into the values already on
        // the instance.
        adInstance?.mergeValues(extras)

        // The caller hears false only after the load check and the extras merge have run.
        onInterceptResult?.invoke(false)

        AdLogHub.log(adTypeName()) {
            it.append("【show】")
            it.append(adDescription())
        }
    }

    /**
     * Preload keys are AdManager's interstitialHandlers, whatever the ad type.
     */
    override fun getPreloadKeys(): List<Any?> {
        return AdManager.interstitialHandlers
    }

    /**
     * Example: allowsCaching() true and isReady() false gives true. A subclass that returns false
     * from allowsCaching never loads inside show.
     */
    fun shouldLoadBeforeShow(): Boolean {
        return allowsCaching() && !isReady()
    }
}
