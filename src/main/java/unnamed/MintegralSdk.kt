/*
 * Starts the Mintegral SDK for the app and unit IDs in an AdRequest, reports the result to every
 * waiting LoadCallback, and builds native ad views from a Campaign. load queues the caller and
 * asks initIfNeeded whether BidAdapter is still initializing. If it is, SdkStateListener calls
 * load again once BidAdapter settles. Otherwise load checks the IDs and calls the SDK's init with
 * an SdkInitListener. Each outcome sets state, records a PageLoader entry with the elapsed time,
 * and drains listeners through notifySuccess or notifyFailure. state and listeners are plain
 * fields with no lock around them. applyBidPrice separately turns a bid response price into
 * revenue values on the request.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.applovin.sdk.R
import com.bumptech.glide.Glide
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener
import com.mbridge.msdk.widget.MBAdChoice
import java.util.concurrent.atomic.AtomicBoolean

object MintegralSdk {

    /**
     * Both methods receive the appId and unitId that the finished load used, so callers can match
     * a result to their request.
     */
    interface LoadCallback {
        fun onSuccess(appId: String, unitId: String)
        fun onFailure(appId: String, unitId: String, reason: String)
    }

    // Initialization states of the Mintegral SDK
    const val STATE_IDLE = 0
    const val STATE_LOADING = 1
    const val STATE_LOADED = 2
    /**
     * STATE_FAILED is set on blank IDs, on an exception thrown during init, and in onInitFail.
     * load does not treat it specially, so the next load call simply tries again.
     */
    const val STATE_FAILED = -1

    /**
     * Only STATE_LOADING changes what load does: new callers are queued and no second init starts.
     * STATE_LOADED does not short-circuit, so a later load runs init again.
     */
    @JvmField
    var state: Int = STATE_IDLE

    /**
     * Holds the callbacks waiting for the current init. Each outcome empties it. load uses
     * contains, which relies on equals, to avoid adding the same callback twice.
     */
    @JvmField
    val listeners: MutableList<LoadCallback> = ArrayList()

    /**
     * Set to true only by onInitSuccess and never reset here. SdkStateListener reads it to skip a
     * retry once the SDK is already up.
     */
    @JvmField
    val initDone = AtomicBoolean(false)

    @JvmField
    val bootFlag = AtomicBoolean(false)

    /**
     * Guards the one-time BidAdapter subscription through compareAndSet. It stays true after the
     * listener removes itself, so no later load registers another one.
     */
    @JvmField
    val subscribed = AtomicBoolean(false)

    fun notifySuccess(appId: String, unitId: String) {
        // The list is copied and cleared before any callback runs. A callback that calls load
        // again therefore adds itself to a fresh list, and is neither iterated in this round nor
        // wiped out by the clear.
        val pending = listeners.toList()
        listeners.clear()
        for (l in pending) l.onSuccess(appId, unitId)
    }

    /**
     * Uses the same copy-then-clear order as notifySuccess, so re-entrant loads from a failure
     * callback are kept for the next attempt.
     */
    fun notifyFailure(appId: String, unitId: String, reason: String) {
        val pending = listeners.toList()
        listeners.clear()
        for (l in pending) l.onFailure(appId, unitId, reason)
    }

    /**
     * Every caller ends up in listeners and is notified once by whichever outcome comes next:
     * blank IDs, a thrown exception, or the SDK's success or failure callback.
     */
    fun load(context: Context, request: AdRequest, callback: LoadCallback) {
        val cipher = StringDecoder.cipher
        // While an init is in flight, the caller only joins the queue and shares that init's
        // result.
        if (state == STATE_LOADING) {
            if (!listeners.contains(callback)) listeners.add(callback)
            return
        }
        // The callback is queued before initIfNeeded runs. If that defers the work, the callback
        // is still waiting when SdkStateListener re-enters load with it, and contains keeps it
        // from being added twice.
        if (!listeners.contains(callback)) listeners.add(callback)
        // A true result means BidAdapter is still initializing. This call stops here, and
        // SdkStateListener repeats load later.
        if (initIfNeeded(context, request, callback)) return

        val appId = request.config.getParam(Labels.Keys.appIdKey)
        val unitId = request.config.getParam(Labels.Keys.unitIdKey)
        // Taken after the deferral check, so when load is re-entered from SdkStateListener, the
        // time spent waiting on BidAdapter is not part of the elapsed value recorded below.
        val loadStartMs = System.currentTimeMillis()

        // Blank (empty or whitespace-only) IDs fail at once without touching the SDK, and every
        // queued caller gets ErrorCodes2's forbidden text as the reason.
        if (appId.isBlank() || unitId.isBlank()) {
            val tag = cipher.decode(byteArrayOf(), byteArrayOf())
            val withAppId = DecodeAppender.append(cipher, byteArrayOf(), byteArrayOf(), StringBuilder(), appId)
            AppLogger.instance.error(
                tag,
                DecodeAppender.append(cipher, byteArrayOf(), byteArrayOf(), withAppId, unitId)
                    .append(cipher.decode(byteArrayOf(), byteArrayOf())).toString()
            )

            // The failure record holds a status of 0, a label built from the app ID key and value
            // and the unit ID key and value, the request time, the ad format, the milliseconds
            // since loadStartMs, and the reason.
            PageLoader.withRecord { logger ->
                logger.putParam(cipher.decode(byteArrayOf(), byteArrayOf()), 0)
                val labelKey = cipher.decode(byteArrayOf(), byteArrayOf())
                val labelStart = StringBuilder()
                    .append(cipher.decode(byteArrayOf(), byteArrayOf()))
                    .append(Labels.Keys.appIdKey)
                val labelMiddle = DecodeAppender.append(cipher, byteArrayOf(), byteArrayOf(), labelStart, appId)
                    .append(cipher.decode(byteArrayOf(), byteArrayOf()))
                    .append(Labels.Keys.unitIdKey)
                val labelEnd = DecodeAppender.append(cipher, byteArrayOf(), byteArrayOf(), labelMiddle, unitId)
                logger.putParam(labelKey, DecodeFinisher.finish(cipher, byteArrayOf(), byteArrayOf(), labelEnd))
                logger.putParam(cipher.decode(byteArrayOf(), byteArrayOf()), request.requestTime)
                logger.putParam(cipher.decode(byteArrayOf(), byteArrayOf()), request.config.format)
                logger.putParam(cipher.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis() - loadStartMs)
                val reasonKey = cipher.decode(byteArrayOf(), byteArrayOf())
                logger.putParam(reasonKey, ErrorCodes2.getForbiddenText())
            }

            // state changes before the callbacks run, so any callback that checks it or calls load
            // again sees the failure rather than a stale value.
            state = STATE_FAILED
            notifyFailure(appId, unitId, ErrorCodes2.getForbiddenText())
            return
        }

        try {
            // Set before calling into the SDK, so loads that arrive while init is pending are
            // queued instead of starting a second init.
            state = STATE_LOADING
            AppLogger.instance.debug(
                cipher.decode(byteArrayOf(), byteArrayOf()),
                cipher.decode(byteArrayOf(), byteArrayOf()) + appId +
                    cipher.decode(byteArrayOf(), byteArrayOf()) + unitId + "]"
            )
            // The SDK builds its configuration map from the two IDs. The listener also carries
            // request and loadStartMs so it can record timing when init finishes.
            val configMap: Map<String, String> =
                MBridgeSDKFactory.getMBridgeSDK().getMBConfigurationMap(appId, unitId)

            MBridgeSDKFactory.getMBridgeSDK().init(
                configMap,
                context,
                SdkInitListener(appId, unitId, request, loadStartMs)
            )
        } catch (t: Exception) {
            // Only exceptions thrown synchronously by getMBConfigurationMap or init land here.
            // They are handled like onInitFail, using ExceptionMessages' text as the reason.
            val reason: String = ExceptionMessages.getExceptionMessage(t)

            val tag = cipher.decode(byteArrayOf(), byteArrayOf())
            val prefix = DecodeAppender.append(cipher, byteArrayOf(), byteArrayOf(), StringBuilder(), appId)
                .append(cipher.decode(byteArrayOf(), byteArrayOf())).append(unitId)
            AppLogger.instance.error(
                tag,
                DecodeJoiner.join(cipher, byteArrayOf(), byteArrayOf(), prefix, reason)
            )

            PageLoader.withRecord { logger ->
                logger.putParam(cipher.decode(byteArrayOf(), byteArrayOf()), 0)
                val labelKey = cipher.decode(byteArrayOf(), byteArrayOf())
                val labelStart = StringBuilder()
                    .append(cipher.decode(byteArrayOf(), byteArrayOf()))
                    .append(Labels.Keys.appIdKey)
                val labelMiddle = DecodeAppender.append(cipher, byteArrayOf(), byteArrayOf(), labelStart, appId)
                    .append(cipher.decode(byteArrayOf(), byteArrayOf()))
                    .append(Labels.Keys.unitIdKey)
                val labelEnd = DecodeAppender.append(cipher, byteArrayOf(), byteArrayOf(), labelMiddle, unitId)
                logger.putParam(labelKey, DecodeFinisher.finish(cipher, byteArrayOf(), byteArrayOf(), labelEnd))
                logger.putParam(cipher.decode(byteArrayOf(), byteArrayOf()), request.requestTime)
                logger.putParam(cipher.decode(byteArrayOf(), byteArrayOf()), request.config.format)
                logger.putParam(cipher.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis() - loadStartMs)
                logger.putParam(cipher.decode(byteArrayOf(), byteArrayOf()), reason)
            }

            state = STATE_FAILED
            notifyFailure(appId, unitId, reason)
        }
    }

    /**
     * Inflates layoutId, fills the AppLovin native template views from campaign, and registers the
     * views with handler for clicks. It returns the filled container, or null on any failure.
     */
    fun inflateAdView(context: Context, layoutId: Int, campaign: Campaign?, handler: Any?): ViewGroup? {
        AppLogger.instance.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + layoutId
        )

        val container: ViewGroup? = try {
            // The safe casts make container null when the service is not a LayoutInflater or the
            // inflated root is not a ViewGroup, and the check below then returns null.
            val inflater = context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? LayoutInflater
            inflater?.inflate(layoutId, null) as? ViewGroup
        } catch (t: Throwable) {
            AppLogger.instance.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getThrowableMessage(t)
            )
            null
        }

        // Inflation runs before this check, so a null campaign or handler still costs one
        // inflation before the method returns null.
        if (campaign == null || handler == null || container == null) {
            AppLogger.instance.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + campaign +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + handler +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + container
            )
            return null
        }

        try {
            val appName = campaign.getAppName()
            val creativeId = campaign.getCreativeId()
            val type = campaign.getType()
            val appDesc = campaign.getAppDesc()
            val callToAction = campaign.getAdCall()
            val imageUrl = campaign.getImageUrl()

            AppLogger.instance.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + creativeId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appDesc +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + callToAction +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + imageUrl + "]"
            )

            // Appends an empty View with MATCH_PARENT width (-1) and WRAP_CONTENT height (-2) as
            // the container's last child.
            val touchView = View(context)
            container.addView(touchView, ViewGroup.LayoutParams(-1, -2))

            AppLogger.instance.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    campaign.getAdchoiceSizeHeight() + "/" + campaign.getAdchoiceSizeWidth()
            )

            // Media view
            val metaMedia = container.findViewById<FrameLayout>(R.id.applovin_native_media_content_view)
            val mediaView = MBMediaView(context)
            mediaView.setNativeAd(campaign)
            // The !! throws if the layout has no media slot. The Throwable catch at the end turns
            // that into a null result, and the same holds for the ad choice slot and the icon
            // view.
            metaMedia!!.addView(mediaView)

            val adChoiceSlot = container.findViewById<FrameLayout>(R.id.applovin_native_options_view)
            val adChoice = MBAdChoice(context)
            adChoice.setCampaign(campaign)
            adChoiceSlot!!.addView(adChoice)

            // Texts
            container.findViewById<Button>(R.id.applovin_native_cta_button)?.text = callToAction
            container.findViewById<TextView>(R.id.applovin_native_body_text_view)?.text = appDesc

            val iconView = container.findViewById<ImageView>(R.id.applovin_native_icon_image_view)
            // The icon loads through Glide only when imageUrl is non-empty, and only then is the
            // two-argument registerView called. The clickable-list registration below runs either
            // way. A handler of any other type is never registered.
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(context).load(imageUrl).into(iconView!!)
                when (handler) {
                    is MBNativeHandler -> handler.registerView(container, campaign)
                    is MBBidNativeHandler -> handler.registerView(container, campaign)
                }
            }

            val titleView = container.findViewById<TextView>(R.id.applovin_native_title_text_view)
            titleView?.text = appName

            // The clickable list is the whole container plus the title. The title may be null if
            // the layout lacks it, because the list accepts nulls.
            val clickables = ArrayList<View?>()
            clickables.add(container)
            clickables.add(titleView)
            when (handler) {
                is MBNativeHandler -> handler.registerView(container, clickables, campaign)
                is MBBidNativeHandler -> handler.registerView(container, clickables, campaign)
            }

            // Video sound is turned off once the view is fully set up.
            mediaView.setVideoSoundOnOff(false)

            AppLogger.instance.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return container

        } catch (t: Throwable) {
            AppLogger.instance.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getThrowableMessage(t)
            )
            return null
        }
    }

    /**
     * getPrice is read as CPM and divided by 1000 to get the value of one impression. For example,
     * "2.5" gives priceCpm 2.5 and priceUsd 0.0025. A non-numeric price throws
     * NumberFormatException, which is logged, and the request's revenue is left as it was.
     */
    fun applyBidPrice(request: AdRequest, responsed: BidResponsed) {
        val cipher = StringDecoder.cipher
        try {
            val priceStr: String = responsed.getPrice()
            val priceCpm = priceStr.toDouble()
            val priceUsd = priceCpm / 1000.0
            request.updateRevenue(priceUsd, priceCpm)
            val b = request.extras
            b.putDouble(cipher.decode(byteArrayOf(), byteArrayOf()), priceUsd)
            b.putDouble(cipher.decode(byteArrayOf(), byteArrayOf()), priceCpm)
        } catch (e: Exception) {
            val logger = AppLogger.instance
            val tag = StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf())
            ErrorLogger.log(
                e,
                StringBuilder().append(StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf())),
                logger,
                tag
            )
        }
    }

    /**
     * Created once per init call. It captures that call's IDs, request and start time, so its
     * records and notifications describe exactly that attempt.
     */
    private class SdkInitListener(
        private val appId: String,
        private val unitId: String,
        private val request: AdRequest,
        private val loadStartMs: Long
    ) : SDKInitStatusListener {

        /**
         * initDone is set first, so a SdkStateListener firing during notification skips its retry.
         * The success record, with status 1 and no reason, is written after the callbacks run.
         */
        override fun onInitSuccess() {
            initDone.set(true)
            val cipher = StringDecoder.cipher
            AppLogger.instance.info(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                cipher.decode(byteArrayOf(), byteArrayOf()) + appId +
                    cipher.decode(byteArrayOf(), byteArrayOf()) + unitId +
                    cipher.decode(byteArrayOf(), byteArrayOf())
            )

            state = STATE_LOADED
            notifySuccess(appId, unitId)

            PageLoader.withRecord { logger ->
                logger.putParam(cipher.decode(byteArrayOf(), byteArrayOf()), 1)
                val labelKey = cipher.decode(byteArrayOf(), byteArrayOf())
                val labelStart = StringBuilder()
                    .append(cipher.decode(byteArrayOf(), byteArrayOf()))
                    .append(Labels.Keys.appIdKey)
                val labelMiddle = DecodeAppender.append(cipher, byteArrayOf(), byteArrayOf(), labelStart, appId)
                    .append(cipher.decode(byteArrayOf(), byteArrayOf()))
                    .append(Labels.Keys.unitIdKey)
                val labelEnd = DecodeAppender.append(cipher, byteArrayOf(), byteArrayOf(), labelMiddle, unitId)
                logger.putParam(labelKey, DecodeFinisher.finish(cipher, byteArrayOf(), byteArrayOf(), labelEnd))
                logger.putParam(cipher.decode(byteArrayOf(), byteArrayOf()), request.requestTime)
                logger.putParam(cipher.decode(byteArrayOf(), byteArrayOf()), request.config.format)
                logger.putParam(cipher.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis() - loadStartMs)
            }
        }

        /**
         * Unlike the success path, the record is written before state becomes STATE_FAILED and
         * before the queued callbacks are told.
         */
        override fun onInitFail(error: String) {
            val cipher = StringDecoder.cipher
            AppLogger.instance.error(
                cipher.decode(byteArrayOf(), byteArrayOf()),
                cipher.decode(byteArrayOf(), byteArrayOf()) + appId +
                    cipher.decode(byteArrayOf(), byteArrayOf()) + unitId +
                    cipher.decode(byteArrayOf(), byteArrayOf()) + error
            )

            PageLoader.withRecord { logger ->
                logger.putParam(cipher.decode(byteArrayOf(), byteArrayOf()), 0)
                val labelKey = cipher.decode(byteArrayOf(), byteArrayOf())
                val labelStart = StringBuilder()
                    .append(cipher.decode(byteArrayOf(), byteArrayOf()))
                    .append(Labels.Keys.appIdKey)
                val labelMiddle = DecodeAppender.append(cipher, byteArrayOf(), byteArrayOf(), labelStart, appId)
                    .append(cipher.decode(byteArrayOf(), byteArrayOf()))
                    .append(Labels.Keys.unitIdKey)
                val labelEnd = DecodeAppender.append(cipher, byteArrayOf(), byteArrayOf(), labelMiddle, unitId)
                logger.putParam(labelKey, DecodeFinisher.finish(cipher, byteArrayOf(), byteArrayOf(), labelEnd))
                logger.putParam(cipher.decode(byteArrayOf(), byteArrayOf()), request.requestTime)
                logger.putParam(cipher.decode(byteArrayOf(), byteArrayOf()), request.config.format)
                logger.putParam(cipher.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis() - loadStartMs)
                logger.putParam(cipher.decode(byteArrayOf(), byteArrayOf()), error)
            }

            state = STATE_FAILED
            notifyFailure(appId, unitId, error)
        }
    }

    /**
     * Returns true only while BidAdapter reports the initializing state, meaning the caller must
     * wait. The subscription it sets up is what resumes the work later.
     */
    fun initIfNeeded(
        context: Context,
        request: AdRequest,
        callback: LoadCallback
    ): Boolean {
        // Only the first call registers a listener, and that listener keeps the first call's
        // context, request and callback. Later deferred calls rely on staying in listeners to get
        // their result.
        if (subscribed.compareAndSet(false, true)) {
            BidAdapter.addListener(SdkStateListener(context, request, callback))
        }

        val adapterState = BidAdapter.state
        if (adapterState == AdState.initializing()) {
            AppLogger.instance.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf())
            )
            return true
        }
        return false
    }


    /**
     * Waits for BidAdapter to reach a final state, then retries load with the values captured when
     * it was created.
     */
    private class SdkStateListener(
        private val context: Context,
        private val request: AdRequest,
        private val callback: LoadCallback
    ) : AdCallback {
        override fun onResult(newState: AdState, message: String) {
            val cipher = StringDecoder.cipher
            val ready = newState == AdState.initialized()
            val notReady = newState == AdState.failed()
            // Intermediate states are ignored, and the listener stays registered until initialized
            // or failed arrives.
            if (!ready && !notReady) return

            // Removes itself at the first final state, so the retry happens at most once.
            BidAdapter.removeListener(this)

            // If SDK init has already succeeded by another path, the queued callbacks were already
            // notified, so nothing is retried.
            if (MintegralSdk.getInitDone().get()) return

            AppLogger.instance.debug(
                cipher.decode(byteArrayOf(), byteArrayOf()),
                cipher.decode(byteArrayOf(), byteArrayOf()) + newState
            )
            // Resetting to idle keeps load's in-progress check from just queueing the callback
            // again, so this call actually goes on to validate and init.
            state = STATE_IDLE
            MintegralSdk.load(context, request, callback)
        }
    }

    @JvmStatic
    fun getInitDone(): AtomicBoolean {
        return initDone;
    }
}
