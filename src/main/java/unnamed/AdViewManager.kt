/*
 * Base class for ad network adapters. It keeps load listeners and guards loading and showing with
 * checks that report a failure to the callback and return true. It also mounts a banner-sized ad
 * view into a container. attachView empties the container, adds the ad view at the banner height
 * and centers it, then puts draw and window-focus listeners on the view that call show or hide as
 * the container's visibility changes. Those listener pairs are kept per view in viewListeners, so
 * a second attachView or a detachView removes them first. Load, show and readiness hooks default
 * to doing nothing or answering false.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import defpackage.R
import kotlin.jvm.internal.Ref

abstract class AdViewManager : AdEventListener {
    @Volatile
    var state: AdState = AdState.initialState()

    /**
     * Created on the first addListener, so it stays null, and notifyListeners does nothing, until
     * a callback registers.
     */
    private var listeners: MutableList<AdLoadCallback>? = null
    val trackedViews = HashMap<String, ViewGroup?>()
    val viewStates = HashMap<String, ViewGroup?>()
    /**
     * One entry per attached ad view, holding the exact listener objects added to its
     * ViewTreeObserver, because removing them needs those same instances.
     */
    private val viewListeners =
        HashMap<View, Pair<ViewTreeObserver.OnDrawListener, ViewTreeObserver.OnWindowFocusChangeListener>>()

    open fun addListener(callback: AdLoadCallback) {
        if (listeners == null) {
            listeners = ArrayList()
        }
        listeners!!.add(callback)
    }

    open fun removeListener(callback: AdLoadCallback) {
        listeners?.remove(callback)
    }

    /**
     * Does nothing without a container; the ad view's own visibility changes only together with
     * its parent's.
     */
    open fun show(adView: View?, parentView: ViewGroup?) {
        if (parentView != null) {
            parentView.visibility = View.VISIBLE
            adView?.visibility = View.VISIBLE
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the container's layout space; a GONE container passed in
     * ends up INVISIBLE.
     */
    open fun hide(adView: View?, parentView: ViewGroup?) {
        if (parentView != null) {
            parentView.visibility = View.INVISIBLE
            adView?.visibility = View.INVISIBLE
        }
    }

    fun failIfCacheValid(
        strategy: AdLoadStrategy?,
        adData: AdData,
        callback: BaseListener
    ): Boolean {
        val context = adData.config.key
        val format = adData.config.format
        // A null strategy returns false without touching the callback. A true result means
        // onLoadFailed with offlineError has already been sent and the caller should stop.
        if (strategy != null && strategy.isCacheValid()) {
            val tag = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            val builder = StringBuilder()
                .append(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
                .append(getNetworkName())
                .append(' ')
                .append(format)
            AppLogger.debug(
                tag,
                LogMessageBuilder.build(
                    StringDecoder3,
                    byteArrayOf(),
                    byteArrayOf(),
                    builder,
                    context
                ).append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).toString()
            )
            callback.onLoadFailed(adData, AdLoadError.offlineError)
            return true
        } else {
            return false
        }
    }

    fun failIfCannotShow(
        strategy: AdLoadStrategy?,
        view: View?,
        parentView: ViewGroup?,
        adData: AdData,
        callback: BaseListener
    ): Boolean {
        // Checks run in this order and the first failure wins. For example, a present strategy and
        // view with a GONE container reports levelC, while a null view reports levelZero even if
        // the container is also null. Both INVISIBLE and GONE containers fail the last check.
        if (strategy == null) {
            callback.onShowFailed(adData, AdError3.levelD)
            return true
        } else if (view == null) {
            callback.onShowFailed(adData, AdError3.levelZero)
            return true
        } else if (parentView == null) {
            callback.onShowFailed(adData, AdError3.levelB)
            return true
        } else if (parentView.visibility != View.VISIBLE) {
            callback.onShowFailed(adData, AdError3.levelC)
            return true
        } else {
            return false
        }
    }

    fun failIfNotActivity(
        context: Context,
        adData: AdData,
        callback: BaseListener
    ): Boolean {
        val logContext = adData.config.key
        val formatName = adData.config.format.name
        // Any Context that is not an Activity, such as an application context, is logged at error
        // level and reported with levelF; true tells the caller to stop.
        if (context !is Activity) {
            val tag = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            val sb = StringBuilder()
            sb.append(getNetworkName())
            sb.append(' ')
            sb.append(formatName)
            val baseMessage = LogMessageBuilder.build(
                StringDecoder3,
                byteArrayOf(),
                byteArrayOf(),
                sb,
                logContext
            ).append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).toString()
            AppLogger.error(tag, baseMessage)
            callback.onShowFailed(adData, AdError3.levelF)
            return true
        } else {
            return false
        }
    }

    override fun notifyListeners(newState: AdState, message: String) {
        // toList copies the list first, so a listener that removes itself inside onResult does not
        // disturb the loop.
        listeners?.toList()?.forEach {
            it.onResult(newState, message)
        }
    }

    /**
     * These overrides only pass each call on to the AdEventListener implementation.
     */
    override fun onAdRequested(adData: AdData) {
        super.onAdRequested(adData)
    }

    override fun onAdFailed(adData: AdData, error: AdError4) {
        super.onAdFailed(adData, error)
    }

    override fun onAdClosed2(adData: AdData, error: AdError4) {
        super.onAdClosed2(adData, error)
    }

    override fun onAdOpened2(adData: AdData, error: AdError4) {
        super.onAdOpened2(adData, error)
    }

    override fun onAdClicked2(adData: AdData, error: AdError4) {
        super.onAdClicked2(adData, error)
    }

    override fun onAdImpression2(adData: AdData, error: AdError4) {
        super.onAdImpression2(adData, error)
    }

    override fun onAdPreload(context: Context, adData: AdData, callback: BaseListener) {
        super.onAdPreload(context, adData, callback)
    }

    override fun onAdShowing(context: Context, adData: AdData, callback: BaseListener) {
        super.onAdShowing(context, adData, callback)
    }

    override fun onAdRewarded2(context: Context, adData: AdData, callback: BaseListener) {
        super.onAdRewarded2(context, adData, callback)
    }

    override fun onAdDismissed2(context: Context, adData: AdData, callback: BaseListener) {
        super.onAdDismissed2(context, adData, callback)
    }

    override fun onAdCompleted(context: Context, adData: AdData, callback: BaseListener) {
        super.onAdCompleted(context, adData, callback)
    }

    override fun onAdStarted(context: Context, adData: AdData, callback: BaseListener) {
        super.onAdStarted(context, adData, callback)
    }

    /** Whether the network's SDK is ready to load for [request]. */
    open fun canLoad(request: AdRequest): Boolean = false

    /** Starts the network's SDK for [request]; [loadCallback] hears its state. */
    open fun requestAd(context: Context, request: AdRequest, loadCallback: AdLoadCallback) {}

    /** Lets go of the ad loaded for [request] and its view. */
    open fun releaseAd(destroy: Boolean, request: AdRequest) {}

    /** Whether an ad for [request] is loaded and can be shown. */
    open fun isAdReady(request: AdRequest): Boolean = false

    /**
     * The format entry points below do nothing here; a network adapter overrides the ones it
     * supports.
     */
    open fun loadInterstitial(context: Context, request: AdRequest, callback: BaseListener) {}

    open fun showInterstitial(context: Context, request: AdRequest, callback: BaseListener) {}

    open fun loadBanner(context: Context, request: AdRequest, callback: BaseListener) {}

    open fun loadRewardVideo(context: Context, request: AdRequest, callback: BaseListener) {}

    open fun showRewardVideo(context: Context, request: AdRequest, callback: BaseListener) {}

    fun attachView(
        context: Context,
        adView: View?,
        parentView: ViewGroup?,
        adData: AdData
    ) {
        // Banner height in pixels for the current screen density; the width is left as
        // WRAP_CONTENT when the view is added.
        val height = context.resources.getDimensionPixelSize(R.dimen.banner_height)
        // adView and parentView must not be null: these assertions throw NullPointerException
        // before any listener is added or any view is changed.
        adView!!
        // Flag shared by every call of this attach's draw listener, recording whether the last
        // draw-driven change was a show.
        val isViewDrawn = Ref.BooleanRef()
        parentView!!
        // Removing the previous pair first means attaching the same view twice leaves one draw
        // listener and one focus listener, not two of each.
        removeViewListeners(adView)
        val drawListener = ViewTreeObserver.OnDrawListener {
            handleDraw(isViewDrawn, parentView, adView, this)
        }
        val focusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
            handleWindowFocus(parentView, this, adView, hasFocus)
        }
        viewListeners[adView] = drawListener to focusListener
        adView.getViewTreeObserver()?.addOnDrawListener(drawListener)
        adView.getViewTreeObserver()?.addOnWindowFocusChangeListener(focusListener)
        try {
            // A View can have only one parent, and addView throws if it still has one, so the view
            // is taken out of any old container. The target container is emptied so it holds only
            // this ad. A failure here is logged and swallowed, and addView is still tried.
            parentView.removeAllViews()
            if (adView.getParent() != null) {
                (adView.getParent() as ViewGroup).removeView(adView)
            }
        } catch (e: Exception) {
            val tag = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            val message =
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + ExceptionFormatter.getExceptionMessage(e)
            AppLogger.debug(tag, message)
        }
        parentView.addView(adView, ViewGroup.LayoutParams.WRAP_CONTENT, height)
        val layoutParams = adView.layoutParams
        if (layoutParams != null) {
            // The parent builds these params, so their type follows the container. A FrameLayout
            // centers the ad both ways, RelativeLayout and LinearLayout center it horizontally,
            // and other containers are left unchanged.
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.gravity = Gravity.CENTER
            } else if (layoutParams is RelativeLayout.LayoutParams) {
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            } else if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            }
        }
        // Initial visibility follows the container: a VISIBLE container shows the ad now.
        // INVISIBLE or GONE hides it, which also leaves a GONE container INVISIBLE.
        if (parentView.visibility == View.VISIBLE) {
            val tag2 = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            val message2 = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            AppLogger.debug(tag2, message2)
            show(adView, parentView)
            return
        }
        val tag3 = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        val message3 = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
        AppLogger.debug(tag3, message3)
        hide(adView, parentView)
    }

    // Keeps the ad view's visibility in step with its container on every draw pass.
    private fun handleDraw(
        isViewDrawn: Ref.BooleanRef,
        parentView: ViewGroup,
        adView: View,
        viewManager: AdViewManager
    ) {
        // Acts only on changes, using isViewDrawn. The first draw with a visible container sets
        // the flag and shows the ad. Later draws do nothing until the container turns INVISIBLE or
        // GONE, which clears the flag and hides the ad. When the container becomes visible again,
        // the ad is shown once more.
        if (!isViewDrawn.element && parentView.visibility == View.VISIBLE) {
            val tag = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            val message =
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + adView.hashCode()
            AppLogger.debug(tag, message)
            isViewDrawn.element = true
            viewManager.show(adView, parentView)
        } else if (isViewDrawn.element && (parentView.visibility == View.INVISIBLE || parentView.visibility == View.GONE)) {
            val tag2 = StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            val message2 =
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + adView.hashCode()
            AppLogger.debug(tag2, message2)
            isViewDrawn.element = false
            viewManager.hide(adView, parentView)
        }
    }

    private fun handleWindowFocus(
        parentView: ViewGroup,
        viewManager: AdViewManager,
        adView: View,
        hasFocus: Boolean
    ) {
        // Regaining focus shows the ad only if the container is VISIBLE. Losing focus hides it
        // only if the container is INVISIBLE, so a GONE container is left alone. This path does
        // not change the draw flag.
        if (hasFocus) {
            AppLogger.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            if (parentView.visibility == View.VISIBLE) {
                viewManager.show(adView, parentView)
            }
        } else {
            AppLogger.debug(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder3.decode(byteArrayOf(), byteArrayOf())
            )
            if (parentView.visibility == View.INVISIBLE) {
                viewManager.hide(adView, parentView)
            }
        }
    }

    // Takes off the draw and focus listeners that attachView put on adView.
    private fun removeViewListeners(adView: View) {
        // No stored pair means the view was never attached or was already detached, so nothing is
        // removed.
        val (drawListener, focusListener) = viewListeners.remove(adView) ?: return
        adView.getViewTreeObserver()?.removeOnDrawListener(drawListener)
        adView.getViewTreeObserver()?.removeOnWindowFocusChangeListener(focusListener)
    }

    fun detachView(parentView: ViewGroup?, adView: View?) {
        // Listeners come off first, so no draw or focus callback can show the view again while it
        // is being removed; null arguments are skipped.
        adView?.let { removeViewListeners(it) }
        try {
            parentView?.removeAllViews()
            adView?.parent?.let {
                (it as ViewGroup).removeView(adView)
            }
        } catch (e: Exception) {
            // Errors while removing views are printed and not rethrown.
            e.printStackTrace()
        }
    }

    /** Shows the interstitial ad loaded for [request] (the Pangle adapter's). */
    open fun onAdStarted2(context: Context, request: AdRequest, listener: BaseListener) {}
}
