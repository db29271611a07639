/*
 * Adapts one ad SDK to the AdViewManager contract for five formats: banner, interstitial,
 * rewarded, native and app-open. For each format, a load method stores a per-unit listener object
 * and calls the SDK's static loadAd. That listener's onAdLoaded stores the ad in a parallel map,
 * and a show method later reads the ad from there, reports a win at the request's price, then
 * shows or attaches it. Every map is keyed by ad unit id, so a unit holds one ad and one listener
 * per format at a time. requestAd moves state through initializing to failed, or leaves the result
 * to AdInitCallback, and canLoad flips state to initialized once PAGSdk reports success.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest

/**
 * Being a Kotlin object, one instance holds all the maps below for the life of the process, and
 * the nested listener classes reach them directly by name.
 */
object PangleBiddingAdapter : AdViewManager() {
    /**
     * Simple class name, used as the prefix of every log line and passed as the tag argument to
     * the listener failure helpers.
     */
    val INSTANCE_TAG = PangleBiddingAdapter::class.java.simpleName
    /**
     * Fixed reason text handed to every loss report below; as a val of the object it is computed
     * once, on first use of the object.
     */
    val lossReason = StringDecoder2.decode(byteArrayOf(), byteArrayOf())

    /**
     * Loaded ads per ad unit id, written only by the matching listener's onAdLoaded. A missing key
     * and a null value both mean no ad is ready, and releaseAd writes null instead of removing the
     * key for banner and native.
     */
    var rewardedAds = HashMap<String, PAGRewardedAd?>()
    var interstitialAds = HashMap<String, PAGInterstitialAd?>()
    var appOpenAds = HashMap<String, PAGAppOpenAd?>()
    var bannerAds = HashMap<String, PAGBannerAd?>()
    var nativeAds = HashMap<String, PAGNativeAd?>()

    /**
     * Listener objects per ad unit id, created by the load methods. They are kept so that show
     * methods and failure paths reach the same object that receives the load's SDK callbacks.
     */
    val interstitialListeners = HashMap<String, InterstitialAdListener>()
    val rewardedListeners = HashMap<String, RewardedAdListener>()
    val bannerListeners = HashMap<String, BannerAdListener2>()
    val nativeListeners = HashMap<String, NativeAdListener>()
    val appOpenListeners = HashMap<String, AppOpenAdListener>()

    /**
     * Picks the ad map by format and answers whether a non-null ad is stored for the unit. Banner
     * is matched with isBanner rather than equality, so every banner variant AdFormat accepts uses
     * bannerAds; any other format returns false.
     */
    override fun isAdReady(request: AdRequest): Boolean {
        val adUnitId = request.config.unitId
        val adFormat = request.format()
        return when {
            adFormat == AdFormat.interstitial() -> interstitialAds[adUnitId] != null
            adFormat == AdFormat.rewarded() -> rewardedAds[adUnitId] != null
            AdFormat.isBanner(adFormat) -> bannerAds[adUnitId] != null
            adFormat == AdFormat.nativeAd() -> nativeAds[adUnitId] != null
            adFormat == AdFormat.appOpen() -> appOpenAds[adUnitId] != null
            else -> false
        }
    }

    /**
     * Reads the version from PAGSdk on every call; nothing is cached here.
     */
    fun getSdkVersion(): String {
        return PAGSdk.getSDKVersion()
    }

    /**
     * Decoded anew on each call; the result appears in log text and is passed as the network
     * argument to listener failure helpers.
     */
    override fun getNetworkName(): String {
        return StringDecoder2.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * JvmStatic makes the tag readable from Java as a static call on the class, without going
     * through the object instance.
     */
    @JvmStatic
    fun getTag() = INSTANCE_TAG

    /**
     * Returns PAGSdk's own init flag, not this adapter's state. On a true result while state is
     * anything other than initialized, it sets state to initialized, logs once and records an
     * analytics event, so repeated calls write the event only at that transition.
     */
    override fun canLoad(request: AdRequest): Boolean {
        val initSuccess = PAGSdk.isInitSuccess()
        if (initSuccess) {
            // This overwrites any earlier state, including failed from requestAd, whenever the SDK
            // reports success.
            if (this.state != AdState.initialized()) {
                state = AdState.initialized()
                val decoder = StringDecoder2.decoder
                AppLogger.info(
                    decoder.decode(byteArrayOf(), byteArrayOf()),
                    "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf())
                )
                // applyBidPrice fills the record with the number 2 and the request's id and key.
                PageLoader.withRecord {
                    applyBidPrice(request, it)
                }
            }
        }
        return initSuccess
    }

    /**
     * Loads an app-open ad for the unit. If failIfCacheValid returns true for the listener already
     * stored, the method returns without replacing that listener or starting a load. Otherwise a
     * new AppOpenAdListener replaces the stored one before loadAd, so the SDK callbacks and any
     * later show failure go to the same object.
     */
    override fun onAdPreload(context: Context, request: AdRequest, listener: BaseListener) {
        val decoder = StringDecoder2.decoder
        val adUnitId = request.config.unitId
        val listeners = appOpenListeners
        if (failIfCacheValid(listeners[adUnitId], request, listener)) {
            return
        }
        val adListener = AppOpenAdListener(listener, request)
        listeners[adUnitId] = adListener

        try {
            AppLogger.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                INSTANCE_TAG + decoder.decode(byteArrayOf(), byteArrayOf()) + getNetworkName() +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + context
            )
            val appOpenRequest = PAGAppOpenRequest()
            // Timeout of 3000 ms, that is 3 s; none of the other load methods in this object set a
            // timeout on their request.
            appOpenRequest.setTimeout(3000)
            // The outcome arrives later through adListener's onAdLoaded or onError; the catch
            // below sees only exceptions thrown synchronously by this call.
            PAGAppOpenAd.loadAd(adUnitId, appOpenRequest, adListener)
        } catch (e: Exception) {
            AppLogger.error(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getExceptionMessage(e)
            )
            val message = ExceptionMessages.getExceptionMessage(e)
            // A synchronous throw goes straight to the caller's listener as a load failure
            // carrying the exception message; the new adListener stays registered in
            // appOpenListeners.
            listener.onLoadFailed(request, ErrorCodes2(message))
        }
    }

    /**
     * Shows the cached native ad for the unit. The container is the request's adContainer, or,
     * when that is null, the one an earlier show of this unit stored in trackedViews.
     * PangleNativeAdRenderer builds the ad view from layoutId, the ad and its stored listener, so
     * the listener reaches the ad at show time rather than at load.
     */
    override fun onAdStarted(context: Context, request: AdRequest, listener: BaseListener) {
        val decoder = StringDecoder2.decoder
        val adUnitId = request.config.unitId
        var viewGroup = request.viewConfig().adContainer
        val layoutId = request.viewConfig().layoutId
        val nativeAdListener = nativeListeners[adUnitId]
        val nativeAd = nativeAds[adUnitId]
        if (viewGroup == null) {
            AppLogger.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + viewGroup + ")"
            )
            // Fallback to the container remembered by an earlier show of the same unit; it can
            // still be null if no earlier show stored one.
            viewGroup = trackedViews[adUnitId]
        }
        AppLogger.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + request.format().name +
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + adUnitId +
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + viewGroup +
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + viewGroup?.visibility +
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + (nativeAd?.hashCode() ?: 0)
        )

        val sdkAdView = PangleNativeAdRenderer.bindNativeAdView(context, layoutId, nativeAd, nativeAdListener)

        // A null view from the renderer is treated as a render failure and ends the show before
        // any container is touched.
        if (sdkAdView == null) {
            val error = Severity.renderFailed()
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()}" + StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + error
            )
            // The render failure goes only to the stored native listener, through a safe call; the
            // caller's listener is not told on this path.
            nativeAdListener?.failWithLog(INSTANCE_TAG, getNetworkName(), error)
            return
        }

        // failIfCannotShow gets the listener, the built view, the container, the request and the
        // caller's listener, and a true result ends the show here.
        if (failIfCannotShow(nativeAdListener, sdkAdView, viewGroup, request, listener)) {
            return
        }
        try {
            // Stored before adding the view, so releaseAd and a later show with no container both
            // find this container.
            trackedViews[adUnitId] = viewGroup
            nativeAd?.win(request.price)
            // Detaching first matters because an Android View may have only one parent; adding a
            // view that still has a parent throws IllegalStateException.
            detachView(viewGroup, sdkAdView)
            // If no container was found, the non-null assertion throws here and the catch reports
            // it like any other show failure.
            viewGroup!!.addView(sdkAdView)
        } catch (e: Exception) {
            val error = ExceptionMessages.getExceptionMessage(e)
            val severity = Severity(error)
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()}" + StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + severity
            )
            // Show failures go to the stored listener when one exists; the caller's listener is
            // notified directly only when none is stored for the unit.
            if (nativeAdListener != null) {
                nativeAdListener.failWithLog(INSTANCE_TAG, getNetworkName(), severity)
            } else {
                notifyNativeShowError(listener, request, severity)
            }
        }
    }

    /**
     * Loads a native ad for the unit. Unlike the interstitial, rewarded and app-open loads, it
     * runs no failIfCacheValid check: every call replaces the stored listener and starts a new
     * load.
     */
    override fun onAdCompleted(context: Context, request: AdRequest, listener: BaseListener) {
        val decoder = StringDecoder2.decoder
        val adUnitId = request.config.unitId
        val adListener = NativeAdListener(listener, request)
        nativeListeners[adUnitId] = adListener

        try {
            AppLogger.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                INSTANCE_TAG + decoder.decode(byteArrayOf(), byteArrayOf()) + getNetworkName() +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + context
            )
            // No interaction listener is set on a native ad at load; NativeAdListener is passed to
            // PangleNativeAdRenderer when the ad is shown instead.
            PAGNativeAd.loadAd(adUnitId, PAGNativeRequest(), adListener)
        } catch (e: Exception) {
            AppLogger.error(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getExceptionMessage(e)
            )
            val networkName = getNetworkName()
            val message = ExceptionMessages.getExceptionMessage(e)
            // A synchronous throw is reported through the new listener's onFailure with tag and
            // network name, not straight to the caller's listener as the app-open, interstitial
            // and rewarded loads do.
            adListener.onFailure(INSTANCE_TAG, networkName, ErrorCodes2(message))
        }
    }

    /**
     * Shows the cached interstitial for the unit. A true result from failIfNotActivity ends the
     * call before anything is logged or shown.
     */
    override fun onAdStarted2(context: Context, request: AdRequest, listener: BaseListener) {
        val decoder = StringDecoder2.decoder
        val adUnitId = request.config.unitId
        if (failIfNotActivity(context, request, listener)) {
            return
        }
        AppLogger.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId + decoder.decode(byteArrayOf(), byteArrayOf())
        )
        val interstitialAd = interstitialAds[adUnitId]
        try {
            // The win is reported before show, at the request's price, so it is sent even when
            // show then throws.
            interstitialAd?.win(request.price)
            // A missing ad makes the non-null assertion throw NullPointerException, and a
            // non-Activity context makes the cast throw ClassCastException; both land in the catch
            // and become a show failure.
            interstitialAd!!.show(context as Activity)
        } catch (e: Exception) {
            val error = ExceptionMessages.getExceptionMessage(e)
            val severity = Severity(error)
            AppLogger.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + severity
            )
            // As in the native show, the stored listener takes precedence over the caller's
            // listener for reporting the failure.
            val interstitialAdListener = interstitialListeners[adUnitId]
            if (interstitialAdListener != null) {
                interstitialAdListener.failWithLog(INSTANCE_TAG, getNetworkName(), severity)
            } else {
                notifyInterstitialShowError(listener, request, severity)
            }
        }
    }

    /**
     * Loads an interstitial for the unit with the same steps as the app-open load: a cache check
     * that can end the call, a new listener stored before loadAd, and a direct load failure to the
     * caller on a synchronous throw.
     */
    override fun onAdDismissed2(context: Context, request: AdRequest, listener: BaseListener) {
        val decoder = StringDecoder2.decoder
        val adUnitId = request.config.unitId
        val listeners = interstitialListeners
        if (failIfCacheValid(listeners[adUnitId], request, listener)) {
            return
        }
        val adListener = InterstitialAdListener(listener, request)
        listeners[adUnitId] = adListener

        try {
            AppLogger.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                INSTANCE_TAG + decoder.decode(byteArrayOf(), byteArrayOf()) + getNetworkName() +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + context
            )
            // No timeout is set on this request; success or failure arrives through adListener.
            PAGInterstitialAd.loadAd(adUnitId, PAGInterstitialRequest(), adListener)
        } catch (e: Exception) {
            AppLogger.error(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getExceptionMessage(e)
            )
            val message = ExceptionMessages.getExceptionMessage(e)
            listener.onLoadFailed(request, ErrorCodes2(message))
        }
    }

    /**
     * Loads a rewarded ad for the unit with the same steps as the interstitial load: cache check,
     * listener replaced before loadAd, and a direct load failure to the caller on a synchronous
     * throw.
     */
    override fun loadRewardVideo(context: Context, request: AdRequest, listener: BaseListener) {
        val decoder = StringDecoder2.decoder
        val adUnitId = request.config.unitId
        val listeners = rewardedListeners
        if (failIfCacheValid(listeners[adUnitId], request, listener)) {
            return
        }
        val adListener = RewardedAdListener(listener, request)
        listeners[adUnitId] = adListener

        try {
            AppLogger.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                INSTANCE_TAG + decoder.decode(byteArrayOf(), byteArrayOf()) + getNetworkName() +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + context
            )
            // The same RewardedAdListener later gets the reward callbacks, because its onAdLoaded
            // registers itself as the ad's interaction listener.
            PAGRewardedAd.loadAd(adUnitId, PAGRewardedRequest(), adListener)
        } catch (e: Exception) {
            AppLogger.error(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getExceptionMessage(e)
            )
            val message = ExceptionMessages.getExceptionMessage(e)
            listener.onLoadFailed(request, ErrorCodes2(message))
        }
    }

    /**
     * Shows the cached rewarded ad for the unit, with the same order as the interstitial show: the
     * Activity check, a win at the request price, then show.
     */
    override fun showRewardVideo(context: Context, request: AdRequest, listener: BaseListener) {
        val decoder = StringDecoder2.decoder
        val adUnitId = request.config.unitId
        if (failIfNotActivity(context, request, listener)) {
            return
        }
        AppLogger.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId + decoder.decode(byteArrayOf(), byteArrayOf())
        )
        val rewardedAd = rewardedAds[adUnitId]

        try {
            rewardedAd?.win(request.price)
            // A null ad or a non-Activity context throws here and is turned into a show failure by
            // the catch.
            rewardedAd!!.show(context as Activity)
        } catch (e: Exception) {
            val error = ExceptionMessages.getExceptionMessage(e)
            val severity = Severity(error)
            AppLogger.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + severity
            )
            val rewardedAdListener = rewardedListeners[adUnitId]
            if (rewardedAdListener != null) {
                rewardedAdListener.failWithLog(INSTANCE_TAG, getNetworkName(), severity)
            } else {
                notifyRewardedShowError(listener, request, severity)
            }
        }
    }

    /**
     * Shows the app-open ad stored in appOpenAds (not interstitialAds), with failures reported to
     * the app-open listener or, failing that, the caller.
     */
    override fun showInterstitial(context: Context, request: AdRequest, listener: BaseListener) {
        val decoder = StringDecoder2.decoder
        val adUnitId = request.config.unitId
        if (failIfNotActivity(context, request, listener)) {
            return
        }
        AppLogger.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId + decoder.decode(byteArrayOf(), byteArrayOf())
        )
        val appOpenAd = appOpenAds[adUnitId]

        try {
            appOpenAd?.win(request.price)
            // As in the other full-screen shows, a missing ad or a wrong context type throws here
            // and is reported by the catch.
            appOpenAd!!.show(context as Activity)
        } catch (e: Exception) {
            val error = ExceptionMessages.getExceptionMessage(e)
            val severity = Severity(error)
            AppLogger.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + severity
            )
            val appOpenAdListener = appOpenListeners[adUnitId]
            if (appOpenAdListener != null) {
                appOpenAdListener.failWithLog(INSTANCE_TAG, getNetworkName(), severity)
            } else {
                notifyAppOpenShowError(listener, request, severity)
            }
        }
    }

    /**
     * Shows the cached banner. It takes the banner's view, picks the request's container or the
     * one stored in viewStates, lets failIfCannotShow stop the show, then reports a win and hands
     * view and container to attachView.
     */
    override fun onAdShowing(context: Context, request: AdRequest, listener: BaseListener) {
        val decoder = StringDecoder2.decoder
        val adUnitId = request.config.unitId
        var bannerAdView = request.viewConfig().adContainer
        val pangleBannerAd = bannerAds[adUnitId]
        val bannerListener = bannerListeners[adUnitId]
        // bannerView is null when no banner is cached for the unit; that null is passed on to
        // failIfCannotShow below.
        val bannerView: View? = pangleBannerAd?.getBannerView()
        if (bannerAdView == null) {
            AppLogger.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + bannerAdView + ")"
            )
            // Fallback to the container an earlier banner show stored for this unit.
            bannerAdView = viewStates[adUnitId]
        }
        // Written on every call, even when the chosen container is null, so releaseAd clears
        // whichever container this show used.
        viewStates[adUnitId] = bannerAdView
        AppLogger.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId +
                decoder.decode(byteArrayOf(), byteArrayOf()) + bannerAdView +
                decoder.decode(byteArrayOf(), byteArrayOf()) + bannerAdView?.visibility +
                decoder.decode(byteArrayOf(), byteArrayOf()) + (bannerView?.hashCode() ?: 0)
        )
        if (failIfCannotShow(bannerListener, bannerView, bannerAdView, request, listener)) {
            return
        }
        try {
            // The win is reported before attaching, so it is sent even if attachView then throws.
            pangleBannerAd?.win(request.price)
            attachView(context, bannerView, bannerAdView, request)
        } catch (e: Exception) {
            val error = ExceptionMessages.getExceptionMessage(e)
            val severity = Severity(error)
            AppLogger.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + severity
            )
            if (bannerListener != null) {
                bannerListener.failWithLog(INSTANCE_TAG, getNetworkName(), severity)
            } else {
                notifyBannerShowError(listener, request, severity)
            }
        }
    }

    /**
     * Reports a lost auction to the app-open ad cached for the unit, passing the result's price,
     * the status label of the result's request and lossReason. With no app-open ad stored, only
     * the log line is written.
     */
    override fun onAdClosed2(request: AdRequest, result: BidResult) {
        val decoder = StringDecoder2.decoder
        val adUnitId = request.config.unitId
        val price = result.getPrice()
        // The label falls back to an empty string when the result carries no request.
        val label = result.request?.statusLabel() ?: ""
        AppLogger.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId +
                decoder.decode(byteArrayOf(), byteArrayOf()) + price +
                decoder.decode(byteArrayOf(), byteArrayOf()) + label
        )
        // Typed as PAGClientBidding, the interface that declares loss; each of the four methods
        // below does the same for another format's map.
        val bidding: PAGClientBidding? = appOpenAds[adUnitId]
        bidding?.loss(price, label, lossReason)
    }

    /**
     * Same loss report as above, applied to the rewarded ad cached for the unit; nothing is sent
     * when none is stored.
     */
    override fun onAdOpened2(request: AdRequest, result: BidResult) {
        val decoder = StringDecoder2.decoder
        val adUnitId = request.config.unitId
        val price = result.getPrice()
        val label = result.request?.statusLabel() ?: ""
        AppLogger.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId +
                decoder.decode(byteArrayOf(), byteArrayOf()) + price +
                decoder.decode(byteArrayOf(), byteArrayOf()) + label
        )
        val bidding: PAGClientBidding? = rewardedAds[adUnitId]
        bidding?.loss(price, label, lossReason)
    }

    /**
     * Same loss report, applied to the interstitial cached for the unit; nothing is sent when none
     * is stored.
     */
    override fun onAdClicked2(request: AdRequest, result: BidResult) {
        val decoder = StringDecoder2.decoder
        val adUnitId = request.config.unitId
        val price = result.getPrice()
        val label = result.request?.statusLabel() ?: ""
        AppLogger.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId +
                decoder.decode(byteArrayOf(), byteArrayOf()) + price +
                decoder.decode(byteArrayOf(), byteArrayOf()) + label
        )
        val bidding: PAGClientBidding? = interstitialAds[adUnitId]
        bidding?.loss(price, label, lossReason)
    }

    /**
     * Same loss report, applied to the banner cached for the unit; nothing is sent when none is
     * stored.
     */
    override fun onAdImpression2(request: AdRequest, result: BidResult) {
        val decoder = StringDecoder2.decoder
        val adUnitId = request.config.unitId
        val price = result.getPrice()
        val label = result.request?.statusLabel() ?: ""
        AppLogger.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId +
                decoder.decode(byteArrayOf(), byteArrayOf()) + price +
                decoder.decode(byteArrayOf(), byteArrayOf()) + label
        )
        val bidding: PAGClientBidding? = bannerAds[adUnitId]
        bidding?.loss(price, label, lossReason)
    }

    /**
     * Same loss report, applied to the native ad cached for the unit; nothing is sent when none is
     * stored.
     */
    override fun onAdFailed(request: AdRequest, result: BidResult) {
        val decoder = StringDecoder2.decoder
        val adUnitId = request.config.unitId
        val price = result.getPrice()
        val label = result.request?.statusLabel() ?: ""
        AppLogger.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId +
                decoder.decode(byteArrayOf(), byteArrayOf()) + price +
                decoder.decode(byteArrayOf(), byteArrayOf()) + label
        )
        val bidding: PAGClientBidding? = nativeAds[adUnitId]
        bidding?.loss(price, label, lossReason)
    }

    /**
     * Frees per-unit resources for banner and native formats; for any other format only the log
     * line is written.
     */
    override fun releaseAd(forNative: Boolean, request: AdRequest) {
        val decoder = StringDecoder2.decoder
        val adUnitId = request.config.unitId
        val adFormat = request.format()
        AppLogger.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId +
                decoder.decode(byteArrayOf(), byteArrayOf()) + adFormat
        )
        if (AdFormat.isBanner(adFormat)) {
            val bannerAdView = viewStates[adUnitId]
            // Empties the container recorded by the last banner show, before the ad is destroyed.
            bannerAdView?.removeAllViews()
            bannerListeners.remove(adUnitId)
            val bannerAd = bannerAds[adUnitId]
            bannerAd?.destroy()
            // Set to null rather than removed; isAdReady treats a null value and a missing key
            // alike, so the unit reads as not ready.
            bannerAds[adUnitId] = null
        } else if (adFormat == AdFormat.nativeAd()) {
            val layoutView = trackedViews[adUnitId]
            val nativeAdListener = nativeListeners[adUnitId]
            // The listener is told of the cancellation first, while the ad is still in nativeAds
            // and its views are still attached.
            nativeAdListener?.onCancelled(INSTANCE_TAG, getNetworkName())
            layoutView?.removeAllViews()
            nativeAds[adUnitId] = null
        }
    }

    /**
     * Loads a banner for the unit. Like the native load it runs no cache check, so every call
     * replaces the stored listener. On a synchronous throw it reports through that listener's
     * onFailure.
     */
    override fun onAdRewarded2(context: Context, request: AdRequest, listener: BaseListener) {
        val decoder = StringDecoder2.decoder
        val adUnitId = request.config.unitId
        val bannerAdView = request.viewConfig().adContainer

        val adListener = BannerAdListener2(listener, request)
        bannerListeners[adUnitId] = adListener

        try {
            AppLogger.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                INSTANCE_TAG + decoder.decode(byteArrayOf(), byteArrayOf()) + getNetworkName() +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + context
            )

            if (bannerAdView != null) {
                val cachedContainer = viewStates[adUnitId]
            }

            // The requested size is fixed at 320 by 50 whatever the container's own size.
            val bannerSize = PAGBannerSize.BANNER_W_320_H_50
            PAGBannerAd.loadAd(adUnitId, PAGBannerRequest(bannerSize), adListener)
        } catch (e: Exception) {
            AppLogger.error(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + adUnitId +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getExceptionMessage(e)
            )
            val networkName = getNetworkName()
            val message = ExceptionMessages.getExceptionMessage(e)
            adListener.onFailure(INSTANCE_TAG, networkName, ErrorCodes2(message))
        }
    }

    /**
     * Handles load and interaction callbacks for one banner request; id, owner, type, request and
     * failureReported come from BaseRequestTask. onAdLoaded registers this same object as the ad's
     * interaction listener, so show, click and dismiss events also arrive here.
     */
    class BannerAdListener2(listener: BaseListener, request: AdRequest) : BaseRequestTask(listener, request),
        PAGBannerAdLoadListener, PAGBannerAdInteractionListener {
        override fun onAdLoaded(bannerAd: PAGBannerAd?) {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + bannerAd
            )
            // Stored before owner.onLoaded, so isAdReady and the banner show find the ad when the
            // owner reacts; a null bannerAd is stored as null.
            bannerAds[id] = bannerAd
            // applyBidPrice receives the ad's media extra info here at load and again in
            // onAdShowed, so the request is updated with the values the SDK reports at each point.
            PangleNativeAdRenderer.applyBidPrice(request, bannerAd?.getMediaExtraInfo())
            bannerAd?.setAdInteractionListener(this)
            owner.onLoaded(request)
        }

        override fun onAdShowed() {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
            )
            val ad: PangleAd? = bannerAds[id]
            PangleNativeAdRenderer.applyBidPrice(request, ad?.getMediaExtraInfo())
            // An SDK show callback marks the request as succeeded through the base task.
            markSucceeded()
        }

        override fun onAdClicked() {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
            )
            owner.onClicked(request)
        }

        override fun onAdDismissed() {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Dismissal ends the request through finishSilently, with no call on the owner in this
            // method.
            finishSilently()
        }

        override fun onError(code: Int, message: String?) {
            val error = AdError(message ?: "", code)
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + error
            )
            // failureReported stops a second onLoadFailed for the same request: only the first
            // error reaches the owner, and later ones are only logged.
            if (!failureReported) {
                failureReported = true
                owner.onLoadFailed(request, error)
            }
        }
    }

    /**
     * Same flow as the banner listener for one interstitial request: store the ad, update the
     * price info, self-register for interaction events, then tell the owner.
     */
    class InterstitialAdListener(listener: BaseListener, request: AdRequest) : BaseRequestTask(listener, request),
        PAGInterstitialAdLoadListener, PAGInterstitialAdInteractionListener {
        override fun onAdLoaded(interstitialAd: PAGInterstitialAd?) {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + interstitialAd
            )
            // Stored before the owner is told, so the interstitial show can read it right away.
            interstitialAds[id] = interstitialAd
            PangleNativeAdRenderer.applyBidPrice(request, interstitialAd?.getMediaExtraInfo())
            interstitialAd?.setAdInteractionListener(this)
            owner.onLoaded(request)
        }

        override fun onAdShowed() {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
            )
            val ad: PangleAd? = interstitialAds[id]
            PangleNativeAdRenderer.applyBidPrice(request, ad?.getMediaExtraInfo())
            this.markSucceeded()
        }

        override fun onAdClicked() {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
            )
            owner.onClicked(request)
        }

        override fun onAdDismissed() {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
            )
            finishSilently()
        }

        override fun onError(code: Int, message: String?) {
            val error = AdError(message ?: "", code)
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + error
            )
            if (!failureReported) {
                failureReported = true
                owner.onLoadFailed(request, error)
            }
        }
    }

    /**
     * Same flow as the interstitial listener, plus reward callbacks: an earned reward calls
     * markReady, while a reward failure is only logged.
     */
    class RewardedAdListener(listener: BaseListener, request: AdRequest) : BaseRequestTask(listener, request),
        PAGRewardedAdLoadListener, PAGRewardedAdInteractionListener {
        override fun onAdLoaded(rewardedAd: PAGRewardedAd?) {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + rewardedAd
            )
            // Stored before the owner is told, so the rewarded show can read it right away.
            rewardedAds[id] = rewardedAd
            PangleNativeAdRenderer.applyBidPrice(request, rewardedAd?.getMediaExtraInfo())
            rewardedAd?.setAdInteractionListener(this)
            owner.onLoaded(request)
        }

        override fun onAdShowed() {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
            )
            val ad: PangleAd? = rewardedAds[id]
            PangleNativeAdRenderer.applyBidPrice(request, ad?.getMediaExtraInfo())
            this.markSucceeded()
        }

        override fun onAdClicked() {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
            )
            owner.onClicked(request)
        }

        override fun onAdDismissed() {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
            )
            finishSilently()
        }

        override fun onUserEarnedReward(reward: PAGRewardItem?) {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + reward
            )
            // Called on each earned-reward callback; the reward item itself is only logged.
            markReady()
        }

        override fun onUserEarnedRewardFail(code: Int, error: String?) {
            // Code and message are wrapped only for the log line; the owner is not called on a
            // reward failure.
            val data = ErrorCodes2(error ?: "", code)
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + data
            )
        }

        override fun onError(code: Int, message: String?) {
            val error = AdError(message ?: "", code)
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + error
            )
            if (!failureReported) {
                failureReported = true
                owner.onLoadFailed(request, error)
            }
        }
    }

    /**
     * Load callbacks for one native request. onAdLoaded does not set this object on the ad;
     * PangleNativeAdRenderer receives it at show time. An impression calls onResponse rather than
     * markSucceeded, and a dismissal is only logged.
     */
    class NativeAdListener(listener: BaseListener, request: AdRequest) : BaseRequestTask(listener, request),
        PAGNativeAdLoadListener, PAGNativeAdInteractionListener {
        override fun onAdLoaded(nativeAd: PAGNativeAd?) {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + nativeAd
            )
            // Stored before owner.onLoaded, so the native show can find the ad when the owner
            // reacts.
            nativeAds[id] = nativeAd
            PangleNativeAdRenderer.applyBidPrice(request, nativeAd?.getMediaExtraInfo())
            owner.onLoaded(request)
        }

        override fun onAdShowed() {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + hashCode()
            )
            val ad: PangleAd? = nativeAds[id]
            PangleNativeAdRenderer.applyBidPrice(request, ad?.getMediaExtraInfo())
            // Unlike the full-screen listeners, a native impression reports through onResponse
            // with tag and network name.
            onResponse(INSTANCE_TAG, getNetworkName())
        }

        override fun onAdClicked() {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
            )
            owner.onClicked(request)
        }

        override fun onAdDismissed() {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        override fun onError(code: Int, message: String?) {
            val error = AdError(message ?: "", code)
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + error
            )
            if (!failureReported) {
                failureReported = true
                owner.onLoadFailed(request, error)
            }
        }
    }

    /**
     * Same flow as the interstitial listener for one app-open request, with the ad stored in
     * appOpenAds.
     */
    class AppOpenAdListener(listener: BaseListener, request: AdRequest) : BaseRequestTask(listener, request),
        PAGAppOpenAdLoadListener, PAGAppOpenAdInteractionListener {
        override fun onAdLoaded(appOpenAd: PAGAppOpenAd?) {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + appOpenAd
            )
            // Stored before the owner is told, so the app-open show can read it right away.
            appOpenAds[id] = appOpenAd
            PangleNativeAdRenderer.applyBidPrice(request, appOpenAd?.getMediaExtraInfo())
            appOpenAd?.setAdInteractionListener(this)
            owner.onLoaded(request)
        }

        override fun onAdShowed() {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
            )
            val ad: PangleAd? = appOpenAds[id]
            PangleNativeAdRenderer.applyBidPrice(request, ad?.getMediaExtraInfo())
            this.markSucceeded()
        }

        override fun onAdClicked() {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
            )
            owner.onClicked(request)
        }

        override fun onAdDismissed() {
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
            )
            finishSilently()
        }

        override fun onError(code: Int, message: String?) {
            val error = AdError(message ?: "", code)
            AppLogger.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()} $type" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + error
            )
            if (!failureReported) {
                failureReported = true
                owner.onLoadFailed(request, error)
            }
        }
    }

    /**
     * Sends a show failure to the caller's listener; show methods call it only when no stored
     * listener exists for the unit. The four helpers below have the same body, one per format.
     */
    private fun notifyBannerShowError(listener: BaseListener, request: AdRequest, severity: Severity) {
        listener.onShowFailed(request, severity)
    }

    private fun notifyInterstitialShowError(listener: BaseListener, request: AdRequest, severity: Severity) {
        listener.onShowFailed(request, severity)
    }

    private fun notifyNativeShowError(listener: BaseListener, request: AdRequest, severity: Severity) {
        listener.onShowFailed(request, severity)
    }

    private fun notifyRewardedShowError(listener: BaseListener, request: AdRequest, severity: Severity) {
        listener.onShowFailed(request, severity)
    }

    private fun notifyAppOpenShowError(listener: BaseListener, request: AdRequest, severity: Severity) {
        listener.onShowFailed(request, severity)
    }

    /**
     * Fills the analytics record that canLoad writes on init success: the number 2 followed by the
     * request's id and key.
     */
    private fun applyBidPrice(request: AdRequest, builder: AnalyticsEvent) {
        val decoder = StringDecoder2.decoder
        builder.put(decoder.decode(byteArrayOf(), byteArrayOf()), 2)
        builder.put(decoder.decode(byteArrayOf(), byteArrayOf()), request.requestId)
        builder.put(decoder.decode(byteArrayOf(), byteArrayOf()), request.requestKey())
    }

    /**
     * Fills the record for an init that stopped because the app id param was blank; requestAd
     * passes that blank app id in as adUnitId. Entries are the number 0, a text built from the app
     * id key and that value, the request's id and key, elapsed milliseconds, and a text built from
     * the key.
     */
    private fun writeInitFailedEvent(adUnitId: String, request: AdRequest, startTimeMillis: Long, builder: AnalyticsEvent) {
        val decoder = StringDecoder2.decoder
        builder.put(decoder.decode(byteArrayOf(), byteArrayOf()), 0)
        val appIdKey = Limits.appIdKey
        builder.put(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            decoder.decode(byteArrayOf(), byteArrayOf()) + appIdKey + decoder.decode(byteArrayOf(), byteArrayOf()) +
                adUnitId + decoder.decode(byteArrayOf(), byteArrayOf())
        )
        builder.put(decoder.decode(byteArrayOf(), byteArrayOf()), request.requestId)
        builder.put(decoder.decode(byteArrayOf(), byteArrayOf()), request.requestKey())
        // Elapsed time since requestAd started: a start of 1000 ms and a current time of 1250 ms
        // give 250.
        builder.put(decoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis() - startTimeMillis)
        builder.put(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            appIdKey + decoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    /**
     * Same layout as writeInitFailedEvent for the first five entries, but the last entry is the
     * message of an exception thrown while building the config or calling PAGSdk.init.
     */
    private fun writeInitErrorEvent(adUnitId: String, request: AdRequest, startTimeMillis: Long, error: String, builder: AnalyticsEvent) {
        val decoder = StringDecoder2.decoder
        builder.put(decoder.decode(byteArrayOf(), byteArrayOf()), 0)
        builder.put(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            decoder.decode(byteArrayOf(), byteArrayOf()) + Limits.appIdKey + decoder.decode(byteArrayOf(), byteArrayOf()) +
                adUnitId + decoder.decode(byteArrayOf(), byteArrayOf())
        )
        builder.put(decoder.decode(byteArrayOf(), byteArrayOf()), request.requestId)
        builder.put(decoder.decode(byteArrayOf(), byteArrayOf()), request.requestKey())
        builder.put(decoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis() - startTimeMillis)
        builder.put(decoder.decode(byteArrayOf(), byteArrayOf()), error)
    }

    /**
     * Starts SDK init for the request's app id and reports the adapter state to callback. The
     * order is: already initialized answers at once, a blank app id fails, an init already under
     * way answers with initializing, and only then does a new init begin.
     */
    override fun requestAd(context: Context, request: AdRequest, callback: AdLoadCallback) {
        val decoder = StringDecoder2.decoder
        if (canLoad(request)) {
            // canLoad has just set state to initialized, so that is the state the callback
            // receives.
            callback.onResult(state)
            return
        }
        val startTimeMillis = System.currentTimeMillis()
        val appId = request.config.getParam(Limits.appIdKey)
        // isBlank treats an empty or all-whitespace value as missing.
        if (appId.isBlank()) {
            AppLogger.error(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf())
            )
            PageLoader.withRecord {
                writeInitFailedEvent(appId, request, startTimeMillis, it)
            }
            // failed is not sticky: a later call passes the initializing check and tries init
            // again.
            state = AdState.failed()
            callback.onResult(state, ErrorCodes2.missingConfigText())
            return
        }
        // A call made while an earlier init is still pending gets the current state and starts no
        // second init.
        if (state == AdState.initializing()) {
            callback.onResult(state)
            return
        }
        // Set before PAGSdk.init, so calls arriving before the asynchronous result see
        // initializing.
        state = AdState.initializing()
        try {
            AppLogger.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + appId + "]"
            )

            val builder = PAGConfig.Builder().appId(appId)
            val deviceInfo = DeviceInfo.instance
            // debugLog follows AppLogger's enabled flag, and multi-process support is turned off.
            val config = builder
                .appIcon(getAppIconResource(deviceInfo, context))
                .debugLog(AppLogger.isEnabled())
                .supportMultiProcess(false)
                .build()

            // On this path the final result reaches callback through AdInitCallback, which gets
            // the callback, app id, request and start time; this method does not call callback
            // itself.
            PAGSdk.init(context, config, AdInitCallback(callback, appId, request, startTimeMillis))
        } catch (e: Exception) {
            val exceptionMessage = ExceptionMessages.getExceptionMessage(e)
            AppLogger.error(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                "$INSTANCE_TAG ${getNetworkName()}" + decoder.decode(byteArrayOf(), byteArrayOf()) + exceptionMessage
            )
            PageLoader.withRecord {
                writeInitErrorEvent(appId, request, startTimeMillis, exceptionMessage, it)
            }
            // A throw while building the config or calling init sets failed and passes the
            // exception message to callback.
            state = AdState.failed()
            callback.onResult(state, exceptionMessage)
        }
    }
}
