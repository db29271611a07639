/*
 * Adapts the Mintegral SDK to the app's ad manager for five formats: interstitial, rewarded video,
 * banner, native and splash. Loading runs in two steps: requestAd starts the SDK once through
 * MintegralSdk, and then a per-format load method builds the matching SDK handler or view, keyed
 * by the config's unitId. Each handler gets a listener object that turns SDK events into calls on
 * the shared BaseListener. The show methods look the stored handler up again and check isAdReady
 * first, and releaseAd tears down banner and native state. Handlers, listeners, containers and the
 * loaded native campaign all sit in maps on this singleton, so a new load for a unit replaces the
 * entry from the one before it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadListener
import com.mbridge.msdk.out.MBSplashShowListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.NativeListener
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener

object MintegralAdAdapter : AdViewManager() {
    val logName: String get() = StringDecoder3.decode(byteArrayOf(), byteArrayOf())

    /**
     * Both names are getters, so the string is decoded again on every read. adFormatName is what
     * getNetworkName returns, and it is the network label passed into the log lines and listener
     * calls below.
     */
    val adFormatName: String get() = StringDecoder3.decode(byteArrayOf(), byteArrayOf())

    override fun getNetworkName(): String = adFormatName

    /**
     * This is the simple name of this object's class. It is computed once when the object is
     * initialised and starts the log messages.
     */
    @JvmStatic
    val TAG: String = MintegralAdAdapter::class.java.simpleName

    /**
     * Readiness comes only from MintegralSdk.initDone. As a side effect, a ready SDK moves any
     * other state to initialized, so the state reported by requestAd matches the SDK even if the
     * init finished through another path.
     */
    override fun canLoad(request: AdRequest): Boolean {
        val ready = MintegralSdk.initDone.get()
        if (ready && state != AdState.initialized())
            state = AdState.initialized()

        return ready
    }

    /**
     * The SDK is started at most once while a start is pending. For example, a first call with
     * initDone false sets initializing and calls MintegralSdk.load. A second call before the
     * result arrives hits the initializing branch and only reports the state.
     */
    override fun requestAd(context: Context, request: AdRequest, loadCallback: AdLoadCallback) {
        if (canLoad(request)) {
            loadCallback.onResult(state)
            return
        }

        // This skips a second SDK load while one is in flight. The caller gets the initializing
        // state at once, not a later result.
        if (state == AdState.initializing()) {
            loadCallback.onResult(state)
            return
        }
        state = AdState.initializing()

        // AdLoadWrapper later sets state to initialized or failed and reports it. After a failure
        // the state is no longer initializing, so the next requestAd starts a new load.
        MintegralSdk.load(context, request, AdLoadWrapper(loadCallback))
    }

    /**
     * Cleanup covers only banner and native formats. Interstitial, rewarded and splash entries are
     * left in their maps by this method.
     */
    override fun releaseAd(destroy: Boolean, request: AdRequest) {
        val log = StringDecoder3
        val id = request.config.unitId
        val link = request.config.format
        AppLogger.debug(
            tag = log.decode(byteArrayOf(), byteArrayOf()),
            message = TAG + ' ' + adFormatName + log.decode(byteArrayOf(), byteArrayOf()) + id +
                    log.decode(byteArrayOf(), byteArrayOf()) + link
        )
        val cfg = AdFormat
        // The container recorded in viewStates by onAdShowing is emptied first, and then the
        // banner view is released.
        if (AdFormat.isBanner(link)) {
            val layout = viewStates[id] as ViewGroup?
            layout?.removeAllViews()
            bannerListeners.remove(id)
            val view = bannerViews[id]
            view?.release()
            // The key is kept with a null value, which is enough for isAdReady to report this
            // banner as not ready.
            bannerViews[id] = null
        } else if (link == cfg.nativeAd()) {
            val layout = trackedViews[id] as ViewGroup?
            val listener = nativeListeners[id]
            // The native listener is told about the cancel before its container is emptied and
            // before it is dropped from the map, since afterwards it can no longer be reached by
            // unit id.
            listener?.onCancelled(TAG, adFormatName)
            layout?.removeAllViews()
            nativeListeners.remove(id)
            val handler = nativeHandlers[id]
            handler?.release()
            // Nulling the handler makes isAdReady return false for this unit even though
            // nativeCampaigns still holds the old campaign.
            nativeHandlers[id] = null
        }
    }

    /**
     * The check dispatches on request.config.format and looks up the map for that format by
     * unitId. Any format not listed returns false. For example, an interstitial unit whose handler
     * exists but whose isReady is false gives false.
     */
    override fun isAdReady(request: AdRequest): Boolean {
        val id = request.config.unitId
        val link = request.config.format
        val cfg = AdFormat

        when {
            link == cfg.interstitial() -> {
                val h: MBNewInterstitialHandler? = interstitialHandlers[id]
                return h != null && h.isReady
            }
            link == cfg.rewarded() -> {
                val h: MBRewardVideoHandler? = rewardVideoHandlers[id]
                return h != null && h.isReady
            }
            AdFormat.isBanner(link) -> {
                // A banner counts as ready as soon as its view is stored, which loadBanner does
                // before calling load(), so this does not wait for onLoadSuccessed.
                return bannerViews[id] != null
            }
            link == cfg.nativeAd() -> {
                // Both entries are needed: the handler comes from onAdDismissed2, and the campaign
                // arrives later in NativeListener2.onAdLoaded.
                return nativeHandlers[id] != null && nativeCampaigns[id] != null
            }
            link == cfg.splash() -> {
                val h: MBSplashHandler? = splashHandlers[id]
                return h != null && h.isReady
            }
            else -> return false
        }
    }

    /**
     * All maps below are keyed by the config's unitId and hold one entry per unit. A new load for
     * the same unit overwrites the earlier handler or listener without releasing it here.
     */
    private var interstitialHandlers = HashMap<String, MBNewInterstitialHandler?>()

    private var rewardVideoHandlers = HashMap<String, MBRewardVideoHandler?>()
    private var splashHandlers = HashMap<String, MBSplashHandler?>()
    private var bannerViews = HashMap<String, MBBannerView?>()

    private var nativeHandlers = HashMap<String, MBNativeHandler?>()
    private val interstitialListeners = HashMap<String, InterstitialListener?>()

    private val rewardVideoListeners = HashMap<String, RewardVideoListener2?>()
    private val bannerListeners = HashMap<String, BannerListener?>()
    private val nativeListeners = HashMap<String, NativeListener2?>()
    private val splashListeners = HashMap<String, SplashListener?>()

    /**
     * Containers the splash ads are shown in, kept so they can be detached again.
     */
    @JvmStatic
    val splashLayouts = HashMap<String, ViewGroup?>()

    /**
     * Filled only by NativeListener2.onAdLoaded and read by isAdReady and onAdCompleted when the
     * native view is inflated.
     */
    private val nativeCampaigns = HashMap<String, Campaign?>()

    /**
     * Preloads a splash ad. The handler is kept for onAdStarted, which shows it later in a
     * container over the activity window.
     */
    override fun onAdPreload(context: Context, request: AdRequest, callback: BaseListener) {
        val log = StringDecoder3
        val id = request.config.unitId
        val placement = request.config.placementId

        // When failIfCacheValid returns true for the listener already stored for this unit,
        // nothing new is created and the method returns.
        if (failIfCacheValid(splashListeners[id], request, callback)) return

        // The listener is stored before the try block, so it stays registered even if building the
        // handler fails below.
        val listener: SplashListener = SplashListener(callback, request).also { splashListeners[id] = it }

        try {
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = TAG + log.decode(byteArrayOf(), byteArrayOf()) + adFormatName +
                        log.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                        log.decode(byteArrayOf(), byteArrayOf()) + id +
                        log.decode(byteArrayOf(), byteArrayOf()) + placement +
                        log.decode(byteArrayOf(), byteArrayOf()) + context
            )

            // One SplashListener serves as both load and show listener, because SplashListener
            // implements both SDK interfaces.
            val handler = MBSplashHandler(placement, id, true, 5)
            // Zoom-out is turned off here, so the zoom-out callbacks in SplashListener only log.
            handler.setSupportZoomOut(false)
            handler.setSplashLoadListener(listener)
            handler.setSplashShowListener(listener)
            // The handler is stored before preLoad so that isAdReady, onAdStarted and
            // destroySplash can find it once SDK callbacks start.
            splashHandlers[id] = handler

            handler.preLoad()
        } catch (ex: Exception) {
            AppLogger.error(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = TAG + ' ' + adFormatName + log.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                        log.decode(byteArrayOf(), byteArrayOf()) + id +
                        log.decode(byteArrayOf(), byteArrayOf()) + ExceptionUtils.getExceptionMessage(ex)
            )
            // A throw from the constructor or from preLoad is reported straight to the caller's
            // callback, not through the listener.
            callback.onLoadFailed(request, AdLoadError(ExceptionUtils.getExceptionMessage(ex)))
        }
    }

    /**
     * Shows a loaded banner by placing its MBBannerView in a container. The container comes from
     * the request, or else from the one recorded on an earlier show.
     */
    override fun onAdShowing(context: Context, request: AdRequest, callback: BaseListener) {
        val log = StringDecoder3
        val id = request.config.unitId

        // fall back to the container used before when the request brings none
        var layout: ViewGroup? = request.viewConfig().adContainer
        if (null == layout) {
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = TAG + " " + adFormatName + log.decode(byteArrayOf(), byteArrayOf()) + layout + ")"
            )
            layout = viewStates[id] as ViewGroup?
        }

        val view = bannerViews[id]
        val listener = bannerListeners[id]

        AppLogger.debug(
            tag = log.decode(byteArrayOf(), byteArrayOf()),
            message = TAG + ' ' + adFormatName + log.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                    log.decode(byteArrayOf(), byteArrayOf()) + id +
                    log.decode(byteArrayOf(), byteArrayOf()) + layout +
                    log.decode(byteArrayOf(), byteArrayOf()) + layout?.visibility +
                    log.decode(byteArrayOf(), byteArrayOf()) + (view?.hashCode() ?: 0)
        )

        // The stored banner listener, view and chosen container go to failIfCannotShow, and the
        // method stops when it returns true.
        if (failIfCannotShow(listener, view, layout, request, callback))
            return

        try {
            // The container is recorded before attaching, so releaseAd and a later show that
            // brings no container can reach it.
            viewStates[id] = layout

            attachView(context, view, layout, request)
        } catch (ex: Exception) {
            val error = AdError3(ExceptionUtils.getExceptionMessage(ex))
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = TAG + " " + adFormatName + log.decode(byteArrayOf(), byteArrayOf()) + error
            )
            // Attach errors go through the stored banner listener. When no listener is stored for
            // the unit, the error is only logged here.
            listener?.failWithLog(TAG, adFormatName, AdLoadError(ExceptionUtils.getExceptionMessage(ex)))
        }
    }

    /**
     * Loads an interstitial for the unit with a new handler built on the application context.
     */
    override fun loadInterstitial(
        context: Context,
        request: AdRequest,
        callback: BaseListener
    ) {
        val log = StringDecoder3
        val id = request.config.unitId
        val placement = request.config.placementId

        // When failIfCacheValid returns true for the existing listener, the call ends here and no
        // new handler is made.
        if (failIfCacheValid(interstitialListeners[id], request, callback)) return

        val listener: InterstitialListener = InterstitialListener(
            callback,
            request
        ).also { interstitialListeners[id] = it }

        try {
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = TAG + log.decode(byteArrayOf(), byteArrayOf()) + adFormatName +
                        log.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                        log.decode(byteArrayOf(), byteArrayOf()) + id +
                        log.decode(byteArrayOf(), byteArrayOf()) + placement +
                        log.decode(byteArrayOf(), byteArrayOf()) + context
            )

            val newInterstitialHandler = MBNewInterstitialHandler(context.applicationContext, placement, id)
            newInterstitialHandler.setInterstitialVideoListener(listener)

            // The handler is stored before load() so that InterstitialListener.onAdClose and
            // showInterstitial can look it up by unit id.
            interstitialHandlers[id] = newInterstitialHandler
            newInterstitialHandler.load()
        } catch (ex: Exception) {
            AppLogger.error(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = TAG + ' ' + adFormatName + log.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                        log.decode(byteArrayOf(), byteArrayOf()) + id +
                        log.decode(byteArrayOf(), byteArrayOf()) + ExceptionUtils.getExceptionMessage(ex)
            )
            // Exceptions from creating or loading the handler go straight to the callback as a
            // load failure.
            callback.onLoadFailed(request, AdLoadError(ExceptionUtils.getExceptionMessage(ex)))
        }
    }

    /**
     * Shows a loaded interstitial, or reports notReady to the callback without throwing.
     */
    override fun showInterstitial(
        context: Context,
        request: AdRequest,
        callback: BaseListener
    ) {
        val log = StringDecoder3
        val id = request.config.unitId
        AppLogger.debug(
            tag = log.decode(byteArrayOf(), byteArrayOf()),
            message = TAG + ' ' + adFormatName + log.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                    log.decode(byteArrayOf(), byteArrayOf()) + id +
                    log.decode(byteArrayOf(), byteArrayOf())
        )
        val h = interstitialHandlers[id]
        // isAdReady dispatches on the request's format. When that format is interstitial, a true
        // result means h is non-null and its isReady is true.
        if (isAdReady(request)) {
            h?.show()
        } else {
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = TAG + ' ' + adFormatName + log.decode(byteArrayOf(), byteArrayOf())
            )
            callback.onShowFailed(request, AdError3.notReady())
        }
    }

    /**
     * Builds and loads a banner view for the unit. Unlike the other load methods, it does not
     * check for an existing cached listener, so the listener is replaced on every call.
     */
    override fun loadBanner(
        context: Context,
        request: AdRequest,
        callback: BaseListener
    ) {
        val log = StringDecoder3
        val id = request.config.unitId
        val view = request.viewConfig().adContainer
        val placement = request.config.placementId
        val listener = BannerListener(callback, request)
        bannerListeners[id] = listener

        try {
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = TAG + log.decode(byteArrayOf(), byteArrayOf()) + adFormatName +
                        log.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                        log.decode(byteArrayOf(), byteArrayOf()) + id +
                        log.decode(byteArrayOf(), byteArrayOf()) + placement +
                        log.decode(byteArrayOf(), byteArrayOf()) + context
            )

            if (null != view) {
                val previous = viewStates[id] as ViewGroup?
            }

            // The view fills its parent through MATCH_PARENT FrameLayout params, and its close
            // button is turned off.
            val mintegralView = MBBannerView(context)
            mintegralView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            mintegralView.setAllowShowCloseBtn(false)
            mintegralView.setRefreshTime(30)
            mintegralView.init(BannerSize(4, 0, 0), placement, id)
            mintegralView.onPause()
            mintegralView.setBannerAdListener(listener)

            // The view is stored before load(), which makes isAdReady treat the banner as ready
            // from this point on.
            bannerViews[id] = mintegralView
            mintegralView.load()
        } catch (e: Exception) {
            ErrorLogger.logError(
                e,
                StringBuilder().append(TAG).append(' ').append(adFormatName)
                    .append(log.decode(byteArrayOf(), byteArrayOf())).append(request.config.key)
                    .append(log.decode(byteArrayOf(), byteArrayOf())).append(id)
                    .append(log.decode(byteArrayOf(), byteArrayOf())),
                AppLogger.instance,
                log.decode(byteArrayOf(), byteArrayOf())
            )
            // Errors here are reported through the banner listener's onFailure, not directly on
            // the callback.
            listener.onFailure(TAG, adFormatName, AdLoadError(ExceptionUtils.getExceptionMessage(e)))
        }
    }

    /**
     * Loads a native ad. The handler is built from placement and unit properties on the
     * application context, and the loaded campaign is kept by NativeListener2 for onAdCompleted to
     * render.
     */
    override fun onAdDismissed2(context: Context, request: AdRequest, callback: BaseListener) {
        val log = StringDecoder3
        val id = request.config.unitId
        val placement = request.config.placementId
        // No cache check is made, so the stored native listener is replaced on every call.
        val listener: NativeListener2 = NativeListener2(
            callback,
            request
        ).also { nativeListeners[id] = it }

        try {
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = TAG + log.decode(byteArrayOf(), byteArrayOf()) + adFormatName +
                        log.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                        log.decode(byteArrayOf(), byteArrayOf()) + id +
                        log.decode(byteArrayOf(), byteArrayOf()) + context
            )

            val nativeProperties = MBNativeHandler.getNativeProperties(placement, id)
            val handler = MBNativeHandler(nativeProperties, context.applicationContext)
            handler.setAdListener(listener)
            // The handler is stored before load() so that releaseAd, isAdReady and onAdCompleted
            // can find it.
            nativeHandlers[id] = handler
            handler.load()
        } catch (ex: Exception) {
            ErrorLogger.logError(
                ex,
                StringBuilder().append(TAG).append(' ').append(adFormatName)
                    .append(log.decode(byteArrayOf(), byteArrayOf())).append(request.config.key)
                    .append(log.decode(byteArrayOf(), byteArrayOf())).append(id)
                    .append(log.decode(byteArrayOf(), byteArrayOf())),
                AppLogger.instance,
                log.decode(byteArrayOf(), byteArrayOf())
            )
            // Errors are reported through the native listener's onFailure.
            listener.onFailure(TAG, adFormatName, AdLoadError(ExceptionUtils.getExceptionMessage(ex)))
        }
    }

    /**
     * Receives both load and show events from one MBSplashHandler and passes them to the owner. It
     * also removes the splash container once the ad is dismissed or fails to show.
     */
    class SplashListener(
        callback: BaseListener,
        request: AdRequest
    ) : BaseRequestTask(callback, request), AdLoadStrategy, MBSplashLoadListener, MBSplashShowListener {

        /**
         * Looks up the container and the handler by the task's id. The container is removed from
         * whatever parent holds it, which in onAdStarted is the activity's decor view, and then
         * the handler is destroyed. The map entries themselves stay in place.
         */
        private fun destroySplash() {
            val layout = splashLayouts[id]
            // A container that was never attached has no parent, and in that case only the handler
            // is destroyed.
            if (null != layout?.parent) {
                val p: ViewGroup? = layout.parent as? ViewGroup
                p?.removeView(layout)
            }
            val handler = splashHandlers[id]
            handler?.onDestroy()
        }

        /**
         * Only logs. The adapter turns zoom-out off in onAdPreload and takes no action on this
         * report.
         */
        override fun isSupportZoomOut(ids: MBridgeIds?, supported: Boolean) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        override fun onAdClicked(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            // Clicks go to the owner with the original request.
            owner.onClicked(request)
        }

        override fun onAdTick(ids: MBridgeIds?, time: Long) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        override fun onDismiss(ids: MBridgeIds?, dismissType: Int) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            // The task is finished before the views are torn down. No error is reported on a
            // normal dismiss.
            finishSilently()
            destroySplash()
        }

        override fun onLoadFailed(ids: MBridgeIds?, msg: String?, reqType: Int) {
            val error = AdLoadError(msg ?: "")
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + error +
                        log.decode(byteArrayOf(), byteArrayOf()) + reqType + ' ' + ids
            )
            // the load failure is reported only once
            if (!failureReported) {
                failureReported = true
                // A repeated SDK failure for the same task is only logged after the first one.
                owner.onLoadFailed(request, error)
            }
        }

        override fun onLoadSuccessed(ids: MBridgeIds?, reqType: Int) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + reqType + ' ' + ids
            )
            // Each successful SDK load report reaches the owner; there is no once-only guard like
            // the one on failures.
            owner.onLoaded(request)
        }

        override fun onShowFailed(ids: MBridgeIds?, msg: String?) {
            val error = AdError3(msg ?: "")
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + error + ' ' + ids
            )
            // The show error is reported first, and then the container and handler are cleaned up
            // as on dismiss.
            failWith(error)
            destroySplash()
        }

        override fun onShowSuccessed(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            // A successful show is marked on the task. The container stays until onDismiss removes
            // it.
            markSucceeded()
        }

        /**
         * Only logs, since zoom-out is turned off for these handlers.
         */
        override fun onZoomOutPlayFinish(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        override fun onZoomOutPlayStart(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }
    }

    /**
     * Shows a preloaded splash ad in a new full-size FrameLayout that is added to the activity's
     * decor view.
     */
    override fun onAdStarted(
        context: Context,
        request: AdRequest,
        callback: BaseListener
    ) {
        val log = StringDecoder3
        val id = request.config.unitId

        // When failIfNotActivity returns true for this context, nothing is shown. The decor view
        // used below is reached by casting the context to Activity.
        if (failIfNotActivity(context, request, callback)) return

        AppLogger.debug(
            tag = log.decode(byteArrayOf(), byteArrayOf()),
            message = TAG + ' ' + adFormatName + log.decode(byteArrayOf(), byteArrayOf()) + id +
                    log.decode(byteArrayOf(), byteArrayOf()) + context +
                    log.decode(byteArrayOf(), byteArrayOf())
        )
        val handler = splashHandlers[id]

        if (isAdReady(request)) {
            val layout = FrameLayout(context)
            // The container fills the window below a top margin whose size comes from
            // getDimenPixelSize.
            val topMargin = getDimenPixelSize(ScreenMetrics(), context)

            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams.topMargin = topMargin
            layout.layoutParams = layoutParams

            // The container is recorded before it is attached, so SplashListener.destroySplash can
            // later remove it from the decor view.
            splashLayouts[id] = layout

            try {
                val activity = context as? Activity
                val decorView = activity?.window?.decorView
                (decorView as? ViewGroup)?.addView(layout)
                // handler.show runs after the container is added to the window. Any exception from
                // attaching or showing is turned into a show failure on the callback.
                handler?.show(layout)
            } catch (ex: Exception) {
                AppLogger.debug(
                    tag = log.decode(byteArrayOf(), byteArrayOf()),
                    message = TAG + ' ' + adFormatName + log.decode(byteArrayOf(), byteArrayOf()) + id +
                            log.decode(byteArrayOf(), byteArrayOf()) + ExceptionUtils.getExceptionMessage(ex)
                )
                callback.onShowFailed(request, AdError3(ExceptionUtils.getExceptionMessage(ex)))
            }
        } else {
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = TAG + ' ' + adFormatName + log.decode(byteArrayOf(), byteArrayOf())
            )
            // When the splash handler is missing or not ready, the callback gets notReady and no
            // container is created.
            callback.onShowFailed(request, AdError3.notReady())
        }
    }

    /**
     * Receives MBNativeHandler events. It stores the loaded campaign for rendering and passes
     * load, impression and click events to the owner.
     */
    class NativeListener2(
        callback: BaseListener,
        request: AdRequest
    ) : BaseRequestTask(callback, request), AdLoadStrategy, NativeListener.NativeAdListener {

        override fun onAdLoaded(campaigns: List<Campaign>?, template: Int) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + campaigns?.size
            )
            // A null or empty campaign list is only logged. The owner gets neither onLoaded nor
            // onLoadFailed for it.
            if (campaigns != null && campaigns.size > 0) {
                // the first campaign is the one rendered later
                nativeCampaigns[id] = campaigns[0]
                owner.onLoaded(request)
            } else {
                AppLogger.debug(
                    tag = log.decode(byteArrayOf(), byteArrayOf()),
                    message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                            log.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }

        override fun onLoggingImpression(adSourceType: Int) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + hashCode()
            )
            // The impression is reported through onResponse with the adapter's tag and network
            // name.
            onResponse(MintegralAdAdapter.TAG, MintegralAdAdapter.adFormatName)
        }

        override fun onAdClick(campaign: Campaign?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + campaign
            )
            owner.onClicked(request)
        }

        /**
         * Only logs. The frames are not stored or used.
         */
        override fun onAdFramesLoaded(frameList: List<Frame>?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + frameList
            )
        }

        override fun onAdLoadError(msg: String?) {
            val error = AdLoadError(msg ?: "")
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + error
            )
            // Only the first load error reaches the owner, and later ones are only logged.
            if (!failureReported) {
                failureReported = true
                owner.onLoadFailed(request, error)
            }
        }
    }

    /**
     * Receives MBNewInterstitialHandler events and passes clicks, show results, load results and
     * close to the owner.
     */
    class InterstitialListener(
        callback: BaseListener,
        request: AdRequest
    ) : BaseRequestTask(callback, request), AdLoadStrategy,
        NewInterstitialListener {

        override fun onAdClicked(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            owner.onClicked(request)
        }

        override fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            // The task finishes before the video cache is cleared on the handler still stored for
            // this unit. The handler stays in the map.
            finishSilently()
            val h: MBNewInterstitialHandler? = interstitialHandlers[id]
            h?.clearVideoCache()
        }

        /**
         * Only logs. The rewarded-close path here triggers no owner call.
         */
        override fun onAdCloseWithNIReward(ids: MBridgeIds?, info: RewardInfo?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        override fun onAdShow(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            // Showing the ad is what marks the task as succeeded.
            markSucceeded()
        }

        override fun onEndcardShow(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        /**
         * Only logs. The owner is told of a load only later, in onResourceLoadSuccess, once the
         * resources are in.
         */
        override fun onLoadCampaignSuccess(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        override fun onResourceLoadFail(ids: MBridgeIds?, msg: String?) {
            val error = AdLoadError(msg ?: "")
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + error + ' ' + ids
            )
            if (!failureReported) {
                failureReported = true
                // The failureReported flag keeps a second resource failure from reaching the owner
                // twice.
                owner.onLoadFailed(request, error)
            }
        }

        override fun onResourceLoadSuccess(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            // This is the single point where an interstitial load is reported as done.
            owner.onLoaded(request)
        }

        override fun onShowFail(ids: MBridgeIds?, msg: String?) {
            val error = AdError3(msg ?: "")
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + error + ' ' + ids
            )
            // The show failure is passed to failWith with the SDK message, or an empty message
            // when the SDK gives none.
            failWith(error)
        }

        override fun onVideoComplete(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }
    }

    /**
     * Receives MBBannerView events and passes clicks, load results and impressions to the owner.
     * The close, leave-app and full-screen-close events only log.
     */
    class BannerListener(
        callback: BaseListener,
        request: AdRequest
    ) : BaseRequestTask(callback, request), AdLoadStrategy,
        BannerAdListener {

        override fun closeFullScreen(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        override fun onClick(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            owner.onClicked(request)
        }

        override fun onCloseBanner(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        override fun onLeaveApp(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        override fun onLoadFailed(ids: MBridgeIds?, exception: String?) {
            val ex = AdLoadError(exception ?: "")

            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ex + ' ' + ids
            )
            if (!failureReported) {
                failureReported = true
                // Only the first load failure reaches the owner, and later ones are only logged.
                owner.onLoadFailed(request, ex)
            }
        }

        override fun onLoadSuccessed(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            // Each load success is passed on, including later ones from the view's own refreshes.
            owner.onLoaded(request)
        }

        override fun onLogImpression(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            // markSucceeded is called from both the impression and the full-screen callback, so it
            // can run more than once for the same banner.
            markSucceeded()
        }

        override fun showFullScreen(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            markSucceeded()
        }
    }

    /**
     * Receives MBRewardVideoHandler events. It marks the reward on close, marks content ready when
     * the video completes, and reports the load only once the video has downloaded.
     */
    class RewardVideoListener2(
        callback: BaseListener,
        request: AdRequest
    ) : BaseRequestTask(callback, request), AdLoadStrategy,
        RewardVideoListener {

        override fun onAdClose(ids: MBridgeIds?, info: RewardInfo?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids +
                        log.decode(byteArrayOf(), byteArrayOf()) + info
            )
            // The reward is marked only when the SDK reports a complete view. A null info or a
            // false isCompleteView skips it. This runs before finishSilently.
            if (info != null && info.isCompleteView) markReady()
            finishSilently()
            val h: MBRewardVideoHandler? = rewardVideoHandlers[id]
            // The cache is cleared on the handler still stored for this unit after the task has
            // finished.
            h?.clearVideoCache()
        }

        override fun onAdShow(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            markSucceeded()
        }

        override fun onEndcardShow(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf())
            )
        }

        /**
         * Only logs. onVideoLoadSuccess is where the owner learns the load is done.
         */
        override fun onLoadSuccess(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
        }

        override fun onShowFail(ids: MBridgeIds?, msg: String?) {
            val f = AdError3(msg ?: "")
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + f + ' ' + ids
            )
            // Show failures are passed to failWith with the SDK message, or an empty message when
            // the SDK gives none.
            failWith(f)
        }

        override fun onVideoAdClicked(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            owner.onClicked(request)
        }

        override fun onVideoComplete(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf())
            )

            // Completion of the video marks the content ready. The reward itself is decided in
            // onAdClose from isCompleteView.
            markContentReady()
        }

        override fun onVideoLoadFail(ids: MBridgeIds?, msg: String?) {
            val ex = AdLoadError(msg ?: "")

            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ex + ' ' + ids
            )
            if (!failureReported) {
                failureReported = true
                // Repeated video load failures reach the owner only once.
                owner.onLoadFailed(request, ex)
            }
        }

        override fun onVideoLoadSuccess(ids: MBridgeIds?) {
            val log = StringDecoder3
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = MintegralAdAdapter.TAG + ' ' + MintegralAdAdapter.adFormatName + ' ' + type +
                        log.decode(byteArrayOf(), byteArrayOf()) + ids
            )
            // The owner is told of the load here, after the video has loaded.
            owner.onLoaded(request)
        }
    }

    /**
     * Renders the loaded native ad. It inflates a view from the request's layout id, the stored
     * campaign and the handler, then places it in the request's container or in the one recorded
     * on an earlier render.
     */
    override fun onAdCompleted(context: Context, request: AdRequest, callback: BaseListener) {
        val log = StringDecoder3
        val id = request.config.unitId
        var host: ViewGroup? = request.viewConfig().adContainer
        val layoutId = request.viewConfig().layoutId

        val listener = nativeListeners[id]
        val handler = nativeHandlers[id]

        // fall back to the container used before when the request brings none
        if (null == host) {
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = TAG + " " + adFormatName + log.decode(byteArrayOf(), byteArrayOf()) + host + ")"
            )
            host = trackedViews[id] as ViewGroup?
        }

        AppLogger.debug(
            tag = log.decode(byteArrayOf(), byteArrayOf()),
            message = TAG + ' ' + adFormatName + log.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                    log.decode(byteArrayOf(), byteArrayOf()) + id +
                    log.decode(byteArrayOf(), byteArrayOf()) + host +
                    log.decode(byteArrayOf(), byteArrayOf()) + host?.visibility +
                    log.decode(byteArrayOf(), byteArrayOf()) + (handler?.hashCode() ?: 0)
        )

        // The application context, the stored campaign and the handler all go to inflateAdView. A
        // null result ends the method with a render failure.
        val view = MintegralSdk.inflateAdView(
            context.applicationContext, layoutId,
            nativeCampaigns[id],
            handler
        )

        if (null == view) {
            val error = AdError3.renderFailed()

            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = TAG + ' ' + adFormatName + log.decode(byteArrayOf(), byteArrayOf()) + error
            )
            // The failure goes through the stored native listener. When none is stored, it is only
            // logged.
            listener?.failWithLog(TAG, adFormatName, error)
            return
        }

        // The stored listener, inflated view and host go to failIfCannotShow, and the method stops
        // when it returns true.
        if (failIfCannotShow(listener, view, host, request, callback)) return

        try {
            // The host is recorded before the view is added, so releaseAd can empty it and a later
            // render without a container can reuse it.
            trackedViews[id] = host

            // detachView gets the host and the inflated view and runs before addView.
            detachView(host, view)
            // If host is null at this point, the NullPointerException is caught below and reported
            // through the listener as a show error.
            host!!.addView(view)
        } catch (ex: Exception) {
            val error = AdError3(ExceptionUtils.getExceptionMessage(ex))

            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = TAG + " " + adFormatName + log.decode(byteArrayOf(), byteArrayOf()) + error
            )
            listener?.failWithLog(TAG, adFormatName, error)
        }
    }

    /**
     * Loads a rewarded video with a new handler built on the application context. The handler is
     * stored before load() so showRewardVideo and the listener's cache clearing can find it.
     */
    override fun loadRewardVideo(context: Context, request: AdRequest, callback: BaseListener) {
        val log = StringDecoder3
        val id = request.config.unitId
        val placement = request.config.placementId
        // When failIfCacheValid returns true for the existing listener, the call ends here and no
        // handler is built.
        if (failIfCacheValid(rewardVideoListeners[id], request, callback)) return

        val listener: RewardVideoListener2 = RewardVideoListener2(callback, request).also { rewardVideoListeners[id] = it }

        try {
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = TAG + log.decode(byteArrayOf(), byteArrayOf()) + adFormatName +
                        log.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                        log.decode(byteArrayOf(), byteArrayOf()) + id +
                        log.decode(byteArrayOf(), byteArrayOf()) + placement +
                        log.decode(byteArrayOf(), byteArrayOf()) + context
            )

            val handler = MBRewardVideoHandler(context.applicationContext, placement, id)
            handler.setRewardVideoListener(listener)
            rewardVideoHandlers[id] = handler
            handler.load()
        } catch (ex: Exception) {
            AppLogger.error(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = TAG + ' ' + adFormatName + log.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                        log.decode(byteArrayOf(), byteArrayOf()) + id +
                        log.decode(byteArrayOf(), byteArrayOf()) + ExceptionUtils.getExceptionMessage(ex)
            )
            // Exceptions from building or loading the handler go straight to the callback as a
            // load failure.
            callback.onLoadFailed(request, AdLoadError(ExceptionUtils.getExceptionMessage(ex)))
        }
    }

    /**
     * Shows a loaded rewarded video, or reports notReady to the callback without throwing.
     */
    override fun showRewardVideo(context: Context, request: AdRequest, callback: BaseListener) {
        val log = StringDecoder3
        val id = request.config.unitId
        AppLogger.debug(
            tag = log.decode(byteArrayOf(), byteArrayOf()),
            message = TAG + ' ' + adFormatName + log.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                    log.decode(byteArrayOf(), byteArrayOf()) + id +
                    log.decode(byteArrayOf(), byteArrayOf())
        )
        val h = rewardVideoHandlers[id]
        // A true result for the rewarded format means h is non-null and its isReady is true.
        if (isAdReady(request)) {
            h?.show()
        } else {
            AppLogger.debug(
                tag = log.decode(byteArrayOf(), byteArrayOf()),
                message = TAG + ' ' + adFormatName + log.decode(byteArrayOf(), byteArrayOf())
            )
            callback.onShowFailed(request, AdError3.notReady())
        }
    }

    /** Passes the Mintegral SDK's start to the adapter's state and to [callback]. */
    class AdLoadWrapper(private val callback: AdLoadCallback) : MintegralSdk.LoadCallback {
        /**
         * State is updated before the callback, so a canLoad or requestAd call made from inside
         * the callback already sees initialized.
         */
        override fun onSuccess(appId: String, unitId: String) {
            state = AdState.initialized()
            callback.onResult(state)
        }

        override fun onFailure(appId: String, unitId: String, reason: String) {
            // Setting failed instead of leaving initializing lets the next requestAd start a new
            // SDK load; the reason string goes along with the result.
            state = AdState.failed()
            callback.onResult(state, reason)
        }
    }
}
