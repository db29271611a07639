package unnamed

import android.app.Activity
import android.content.Context
import com.kwai.network.sdk.KwaiAdSDK
import com.kwai.network.sdk.api.KwaiInitCallback
import com.kwai.network.sdk.api.SdkConfig
import com.kwai.network.sdk.impl.KwaiAdSDKImpl
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

object KwaiAdAdapter : AdViewManager() {
    override fun getNetworkName(): String {
        return StringDecoder2.decode(byteArrayOf(), byteArrayOf())
    }

    fun getSdkVersion(): String {
        var sdkVersion = KwaiAdSDK.getSDKVersion()
        if (sdkVersion.isEmpty()) {
            sdkVersion = KwaiAdSDKImpl().getSDKVersion()
        }
        return sdkVersion
    }

    override fun requestAd(
        context: Context,
        request: AdRequest,
        callback: AdCallback,
    ) {
        val decoder = StringDecoder2.decoder
        if (canLoad(request)) {
            callback.onResult(state)
            return
        }
        val start = System.currentTimeMillis()
        val appIdKey = Limits.appIdKey
        val tokenKey = Limits.tokenKey
        val appId = request.getParam(appIdKey)
        val token = request.getParam(tokenKey)
        val json =
            JSONObject().also {
                it.put(appIdKey, appId); it.put(tokenKey, token)
            }
        if (appId.isBlank() || token.isBlank()) {
            AppLogger.instance.error(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                tag + " " + getNetworkName() + decoder.decode(byteArrayOf(), byteArrayOf()),
            )
            state = AdState.failed()
            val missing = if (appId.isBlank()) appIdKey else tokenKey
            PageLoader.instance.withRecord {
                fillInitFailLog(
                    json,
                    request,
                    start,
                    missing,
                    it,
                )
            }
            callback.onResult(state, ErrorCodes.missingConfigText())
            return
        }
        // Another caller already started the SDK initialization; wait for its result.
        if (state == AdState.initializing()) {
            pendingCallbacks.value.add(callback); return
        }
        pendingCallbacks.value.add(callback)
        state = AdState.initializing()
        try {
            val logger = AppLogger.instance
            logger.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                tag + " " + getNetworkName() + decoder.decode(byteArrayOf(), byteArrayOf()) + appId +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + "***" + "]",
            )
            KwaiAdSDK.init(
                context,
                SdkConfig
                    .Builder()
                    .appId(appId)
                    .token(token)
                    .debug(logger.isEnabled())
                    .setInitCallback(SdkInitCallback(start, request, json))
                    .build(),
            )
        } catch (t: Throwable) {
            AppLogger.instance.error(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                tag + " " + getNetworkName() + decoder.decode(byteArrayOf(), byteArrayOf()) +
                    ExceptionMessages.getThrowableMessage(t),
            )
            notifyInitResult(AdState.failed(), ExceptionMessages.getThrowableMessage(t), start, request, json)
        }
    }

    fun notifyInitResult(
        state: AdState,
        message: String?,
        start: Long,
        request: AdRequest,
        json: JSONObject,
    ) {
        this.state = state
        pendingCallbacks.value.toList().forEach { it.onResult(state, message ?: "") }
        pendingCallbacks.value.clear()
        if (state == AdState.initialized()) {
            PageLoader.instance.withRecord { fillInitSuccessLog(json, request, start, it) }
        } else {
            PageLoader.instance.withRecord { fillInitErrorLog(json, request, start, message, it) }
        }
    }

    class SdkInitCallback(
        private val startTime: Long,
        private val request: AdRequest,
        private val json: JSONObject,
    ) : KwaiInitCallback {
        override fun onSuccess() {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                KwaiAdAdapter.tag + " " + KwaiAdAdapter.getNetworkName() +
                    StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + KwaiAdAdapter.getSdkVersion(),
            )
            initialized.set(true)
            KwaiAdAdapter.notifyInitResult(AdState.initialized(), "", startTime, request, json)
        }

        override fun onFail(
            errorCode: Int,
            errorMsg: String,
        ) {
            val decoder = StringDecoder2.decoder
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                KwaiAdAdapter.tag + " " + KwaiAdAdapter.getNetworkName() +
                    decoder.decode(byteArrayOf(), byteArrayOf()) +
                    errorCode + decoder.decode(byteArrayOf(), byteArrayOf()) + errorMsg + "]",
            )
            KwaiAdAdapter.notifyInitResult(AdState.failed(), errorMsg, startTime, request, json)
        }
    }

    class RewardAdLoader(
        listener: BaseListener,
        request: AdRequest,
    ) : BaseRequestTask(listener, request),
        AdLoadStrategy,
        AdLoadListener<RewardAd>,
        RewardAdEventListener {
        override fun onAdShow() {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                KwaiAdAdapter.tag + " " + KwaiAdAdapter.getNetworkName() + " " + type +
                    StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
            )
            markSucceeded()
        }

        override fun onRewardEarned() {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                KwaiAdAdapter.tag + " " + KwaiAdAdapter.getNetworkName() + " " + type +
                    StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
            )
            markReady()
        }

        override fun onAdClose() {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                KwaiAdAdapter.tag + " " + KwaiAdAdapter.getNetworkName() + " " + type +
                    StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
            )
            PriceBundleHelper.bindPrice(request, KwaiAdAdapter.rewardAds[id])
            finishSilently()
        }

        override fun onAdLoadStart(placementId: String?) {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                KwaiAdAdapter.tag + " " + KwaiAdAdapter.getNetworkName() + " " + type +
                    StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
            )
        }

        override fun onAdLoadFailed(
            placementId: String?,
            lg: AdFailInfo,
        ) {
            val decoder = StringDecoder2.decoder
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                KwaiAdAdapter.tag + " " + KwaiAdAdapter.getNetworkName() + " " + type +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + lg.code() + ")" + lg.message(),
            )
            if (!failureReported) {
                failureReported = true
                owner.onLoadFailed(request, MediationError(lg.message(), lg.code()))
            }
        }

        override fun onAdShowFailed(lg: AdFailInfo) {
            val decoder = StringDecoder2.decoder
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                KwaiAdAdapter.tag + " " + KwaiAdAdapter.getNetworkName() + " " + type +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + lg.code() + ")" + lg.message(),
            )
            failWith(MediationError(lg.message(), lg.code()))
        }

        override fun onAdPlayComplete() {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                KwaiAdAdapter.tag + " " + KwaiAdAdapter.getNetworkName() + " " + type +
                    StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
            )
            markContentReady()
        }

        override fun onAdClick() {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                KwaiAdAdapter.tag + " " + KwaiAdAdapter.getNetworkName() + " " + type +
                    StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
            )
            owner.onClicked(request)
        }

        override fun onAdLoadSuccess(
            placementId: String?,
            rg: RewardAd,
        ) {
            val decoder = StringDecoder2.decoder
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                KwaiAdAdapter.tag + " " + KwaiAdAdapter.getNetworkName() + " " + type +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + rg,
            )
            KwaiAdAdapter.rewardAds[id] = rg
            PriceBundleHelper.bindPrice(request, rg)
            owner.onLoaded(request)
        }
    }

    class InterstitialAdLoader2(
        listener: BaseListener,
        request: AdRequest,
    ) : BaseRequestTask(listener, request),
        AdLoadStrategy,
        AdLoadListener<InterstitialAd>,
        InterstitialAdEventListener {
        override fun onAdShow() {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                KwaiAdAdapter.tag + " " + KwaiAdAdapter.getNetworkName() + " " + type +
                    StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
            )
            markSucceeded()
        }

        override fun onAdClose() {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                KwaiAdAdapter.tag + " " + KwaiAdAdapter.getNetworkName() + " " + type +
                    StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
            )
            PriceBundleHelper.bindPrice(request, KwaiAdAdapter.interstitialAds[id])
            finishSilently()
        }

        override fun onAdLoadStart(placementId: String?) {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                KwaiAdAdapter.tag + " " + KwaiAdAdapter.getNetworkName() + " " + type +
                    StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
            )
        }

        override fun onAdLoadFailed(
            placementId: String?,
            lg: AdFailInfo,
        ) {
            val decoder = StringDecoder2.decoder
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                KwaiAdAdapter.tag + " " + KwaiAdAdapter.getNetworkName() + " " + type +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + lg.code() + ")" + lg.message(),
            )
            if (!failureReported) {
                failureReported = true
                owner.onLoadFailed(request, MediationError(lg.message(), lg.code()))
            }
        }

        override fun onAdShowFailed(lg: AdFailInfo) {
            val decoder = StringDecoder2.decoder
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                KwaiAdAdapter.tag + " " + KwaiAdAdapter.getNetworkName() + " " + type +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + lg.code() + ")" + lg.message(),
            )
            failWith(MediationError(lg.message(), lg.code()))
        }

        override fun onAdPlayComplete() {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                KwaiAdAdapter.tag + " " + KwaiAdAdapter.getNetworkName() + " " + type +
                    StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
            )
        }

        override fun onAdClick() {
            AppLogger.instance.debug(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                KwaiAdAdapter.tag + " " + KwaiAdAdapter.getNetworkName() + " " + type +
                    StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
            )
            owner.onClicked(request)
        }

        override fun onAdLoadSuccess(
            placementId: String?,
            og: InterstitialAd,
        ) {
            val decoder = StringDecoder2.decoder
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                KwaiAdAdapter.tag + " " + KwaiAdAdapter.getNetworkName() + " " + type +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + og,
            )
            KwaiAdAdapter.interstitialAds[id] = og
            PriceBundleHelper.bindPrice(request, og)
            owner.onLoaded(request)
        }
    }

    override fun isAdReady(request: AdRequest): Boolean {
        val code = request.placementId()
        val format = request.config.format
        return when {
            format == AdFormat.interstitial() -> interstitialAds[code]?.isReady() == true
            format == AdFormat.rewarded() -> rewardAds[code]?.isReady() == true
            else -> false
        }
    }

    override fun canLoad(request: AdRequest): Boolean {
        return state == AdState.initialized()
    }

    override fun releaseAd(flag: Boolean, request: AdRequest) {}

    override fun onAdOpened2(request: AdRequest, result: BidResult) {
        val decoder = StringDecoder2.decoder
        val code = request.placementId()
        val price = result.getPrice()
        val bidId = result.getBidId()
        AppLogger.instance.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            tag + " " + getNetworkName() +
                decoder.decode(byteArrayOf(), byteArrayOf()) +
                request.config.key + decoder.decode(byteArrayOf(), byteArrayOf()) +
                code +
                decoder.decode(byteArrayOf(), byteArrayOf()) +
                price +
                decoder.decode(byteArrayOf(), byteArrayOf()) + bidId,
        )
        rewardAds[request.config.key]?.getBidController()?.sendBidLose(bidId, result.getLossReason().toString())
    }

    override fun onAdClicked2(request: AdRequest, result: BidResult) {
        val decoder = StringDecoder2.decoder
        val code = request.placementId()
        val price = result.getPrice()
        val bidId = result.getBidId()
        AppLogger.instance.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            tag + " " + getNetworkName() +
                decoder.decode(byteArrayOf(), byteArrayOf()) +
                request.config.key + decoder.decode(byteArrayOf(), byteArrayOf()) +
                code +
                decoder.decode(byteArrayOf(), byteArrayOf()) +
                price +
                decoder.decode(byteArrayOf(), byteArrayOf()) + bidId,
        )
        interstitialAds[request.config.key]?.getBidController()?.sendBidLose(bidId, result.getLossReason().toString())
    }

    override fun showInterstitial(
        context: Context,
        request: AdRequest,
        listener: BaseListener,
    ) {
        val decoder = StringDecoder2.decoder
        val code = request.placementId()
        if (failIfNotActivity(context, request, listener)) return
        AppLogger.instance.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            tag + " " + getNetworkName() + decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                decoder.decode(byteArrayOf(), byteArrayOf()) + code +
                decoder.decode(byteArrayOf(), byteArrayOf()),
        )
        val ad = interstitialAds[code]
        if (isAdReady(request)) {
            try {
                ad!!.getBidController().sendBidWin(request.ecpmValue.toString())
                ad.show(context as Activity)
            } catch (e: Exception) {
                AppLogger.instance.debug(
                    decoder.decode(byteArrayOf(), byteArrayOf()),
                    tag + " " + getNetworkName() +
                        decoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        decoder.decode(byteArrayOf(), byteArrayOf()) +
                        ExceptionMessages.getExceptionMessage(e),
                )
                listener.onShowFailed(
                    request,
                    ErrorCodes(ExceptionMessages.getExceptionMessage(e)),
                )
            }
        } else {
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                tag + " " + getNetworkName() +
                    decoder.decode(byteArrayOf(), byteArrayOf()),
            )
            listener.onShowFailed(request, Severity.notReady())
        }
    }

    override fun showRewardVideo(
        context: Context,
        request: AdRequest,
        listener: BaseListener,
    ) {
        val decoder = StringDecoder2.decoder
        val code = request.placementId()
        if (failIfNotActivity(context, request, listener)) return
        AppLogger.instance.debug(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            tag + " " + getNetworkName() + decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                decoder.decode(byteArrayOf(), byteArrayOf()) + code +
                decoder.decode(byteArrayOf(), byteArrayOf()),
        )
        val ad = rewardAds[code]
        if (isAdReady(request)) {
            try {
                ad!!.getBidController().sendBidWin(request.ecpmValue.toString())
                ad.show(context as Activity)
            } catch (e: Exception) {
                AppLogger.instance.debug(
                    decoder.decode(byteArrayOf(), byteArrayOf()),
                    tag + " " + getNetworkName() +
                        decoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        decoder.decode(byteArrayOf(), byteArrayOf()) +
                        ExceptionMessages.getExceptionMessage(e),
                )
                listener.onShowFailed(
                    request,
                    ErrorCodes(ExceptionMessages.getExceptionMessage(e)),
                )
            }
        } else {
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                tag + " " + getNetworkName() +
                    decoder.decode(byteArrayOf(), byteArrayOf()),
            )
            listener.onShowFailed(request, Severity.notReady())
        }
    }

    override fun loadRewardVideo(
        context: Context,
        request: AdRequest,
        listener: BaseListener,
    ) {
        val decoder = StringDecoder2.decoder
        val code = request.placementId()
        if (failIfCacheValid(rewardCallbacks[code], request, listener)) return
        val adListener = RewardAdLoader(listener, request)
        rewardCallbacks[code] = adListener
        try {
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                tag + decoder.decode(byteArrayOf(), byteArrayOf()) + getNetworkName() +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + code +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + context,
            )
            val config =
                RewardAdLoaderConfig
                    .Builder(adListener)
                    .withAdListener(adListener)
                    .build()
            KwaiAdSDK.getKwaiAdLoaderManager().buildRewardAdLoader(config).loadAd(
                RewardLoadParams(code),
            )
        } catch (e: Exception) {
            AppLogger.instance.error(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                tag + " " + getNetworkName() + decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + code +
                    decoder.decode(byteArrayOf(), byteArrayOf()) +
                    ExceptionMessages.getExceptionMessage(e),
            )
            listener.onLoadFailed(
                request,
                ErrorCodes(ExceptionMessages.getExceptionMessage(e)),
            )
        }
    }

    override fun loadInterstitial(
        context: Context,
        request: AdRequest,
        listener: BaseListener,
    ) {
        val decoder = StringDecoder2.decoder
        val code = request.placementId()
        if (failIfCacheValid(interstitialCallbacks[code], request, listener)) return
        val adListener = InterstitialAdLoader2(listener, request)
        interstitialCallbacks[code] = adListener
        try {
            AppLogger.instance.debug(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                tag + decoder.decode(byteArrayOf(), byteArrayOf()) + getNetworkName() +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + code +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + context,
            )
            val config =
                InterstitialAdLoaderConfig
                    .Builder(adListener)
                    .withAdListener(adListener)
                    .build()
            KwaiAdSDK.getKwaiAdLoaderManager().buildInterstitialAdLoader(config).loadAd(
                AdLoadParams(
                    code,
                ),
            )
        } catch (e: Exception) {
            AppLogger.instance.error(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                tag + " " + getNetworkName() + decoder.decode(byteArrayOf(), byteArrayOf()) + request.config.key +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + code +
                    decoder.decode(byteArrayOf(), byteArrayOf()) +
                    ExceptionMessages.getExceptionMessage(e),
            )
            listener.onLoadFailed(
                request,
                ErrorCodes(ExceptionMessages.getExceptionMessage(e)),
            )
        }
    }

    private val tag = KwaiAdAdapter::class.java.simpleName
    private val initialized = AtomicBoolean(false)
    private val rewardAds = HashMap<String, RewardAd>()
    private val interstitialAds = HashMap<String, InterstitialAd>()
    private val rewardCallbacks = HashMap<String, RewardAdLoader>()
    private val interstitialCallbacks =
        HashMap<String, InterstitialAdLoader2>()
    private val pendingCallbacks =
        lazy { CopyOnWriteArraySet<AdCallback>() }

    private fun fillInitSuccessLog(
        json: JSONObject,
        request: AdRequest,
        start: Long,
        event: AnalyticsEvent,
    ) {
        val decoder = StringDecoder2.decoder
        event.put(decoder.decode(byteArrayOf(), byteArrayOf()), 1)
        event.put(decoder.decode(byteArrayOf(), byteArrayOf()), json.toString())
        event.put(decoder.decode(byteArrayOf(), byteArrayOf()), request.requestId)
        event.put(decoder.decode(byteArrayOf(), byteArrayOf()), request.timestamp)
        event.put(decoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis() - start)
    }

    private fun fillInitFailLog(
        json: JSONObject,
        request: AdRequest,
        start: Long,
        message: String,
        event: AnalyticsEvent,
    ) {
        val decoder = StringDecoder2.decoder
        event.put(decoder.decode(byteArrayOf(), byteArrayOf()), 0)
        event.put(decoder.decode(byteArrayOf(), byteArrayOf()), json.toString())
        event.put(decoder.decode(byteArrayOf(), byteArrayOf()), request.requestId)
        event.put(decoder.decode(byteArrayOf(), byteArrayOf()), request.timestamp)
        event.put(decoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis() - start)
        event.put(
            decoder.decode(byteArrayOf(), byteArrayOf()),
            message + decoder.decode(byteArrayOf(), byteArrayOf()),
        )
    }

    private fun fillInitErrorLog(
        json: JSONObject,
        request: AdRequest,
        start: Long,
        message: String?,
        event: AnalyticsEvent,
    ) {
        val decoder = StringDecoder2.decoder
        event.put(decoder.decode(byteArrayOf(), byteArrayOf()), 0)
        event.put(decoder.decode(byteArrayOf(), byteArrayOf()), json.toString())
        event.put(decoder.decode(byteArrayOf(), byteArrayOf()), request.requestId)
        event.put(decoder.decode(byteArrayOf(), byteArrayOf()), request.timestamp)
        event.put(decoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis() - start)
        event.put(decoder.decode(byteArrayOf(), byteArrayOf()), message ?: "")
    }
}
