/*
 * Builds one ad screen as a FrameLayout and inserts it behind the other children of a host
 * container. The screen's look comes from the configured layout renderer, or from the config's
 * appearance when there is none. It holds two stacked containers, ad views below and controls
 * above. Elements placed in the views container are tracked in adForms, and removing the last one
 * triggers dismiss, which re-renders through the renderer with animation. reset tears all of this
 * down and must precede a new show, which calls it itself.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import io.bidmachine.rendering.internal.view.e

import java.util.HashSet

internal class AdLayoutRenderer(
    private val assetsHolder: Any,
    context: Context,
    repository: AssetRepository,
    val adPhaseParams: AdScreenConfig
) {

    /**
     * Set by show and cleared by reset; dismiss leaves it in place.
     */
    var adLayout: ViewGroup? = null
        private set
    /**
     * Holds only elements added to the container whose id equals containerId, which is the views
     * container; controls are never tracked.
     */
    private val adForms = HashSet<AdForm>()
    /**
     * -1 while no views container exists; show replaces it with a fresh view id before any element
     * is added.
     */
    private var containerId: Int = -1
    /**
     * Null when the config has no layout, in which case show applies the appearance instead and
     * dismiss does nothing.
     */
    private val renderer: ScreenRenderer? = adPhaseParams.layout?.let {
        createScreenRenderer(it, context.applicationContext, repository)
    }

    fun reset() {
        renderer?.release()
        adForms.clear()
        containerId = -1
        adLayout?.run {
            removeAllViews()
            detachFromParent()
            adLayout = null
        }
    }

    /**
     * Dismiss also runs when the element was not tracked but the set was already empty.
     */
    fun removeAd(adForm: AdForm) {
        adForms.remove(adForm)
        if (adForms.isEmpty()) {
            dismiss()
        }
    }

    fun addElement(
        context: Context,
        rootContainer: ViewGroup,
        elementsContainer: e,
        adElements: List<AdElement>,
        adElement: AdElement
    ) {
        // Elements without a view are skipped entirely: not added, not attached, not tracked.
        val view = adElement.view() ?: return
        // Zero or negative padding becomes -1 (0 gives -1, 12 stays 12) before it reaches e.a.
        fun Int.corrected(): Int = if (this <= 0) -1 else this
        val params = adElement.config().layout().let { layoutParams ->
            val top = layoutParams.getPaddingTopPx(context).corrected()
            val start = layoutParams.getPaddingStartPx(context).corrected()
            e.a(top, start).apply {
                g(context, layoutParams, adElements)
            }
        }
        elementsContainer.addView(view, params)
        // If attach throws, the failure is only logged; the view stays in the container but is not
        // tracked, so it never counts toward triggering dismiss.
        try {
            adElement.attach(rootContainer)
            if (elementsContainer.id == containerId) {
                adForms.add(adElement)
            }
        } catch (throwable: Throwable) {
            LogUtil.logThrowable(throwable)
        }
    }

    fun show(
        rootContainer: ViewGroup,
        container: ViewGroup,
        viewsList: List<AdElement>,
        controls: List<AdElement>
    ): Boolean {
        val context = container.context
        // Clearing first makes a repeated show replace the earlier layout and tracked elements
        // instead of adding to them.
        reset()
        val adLayout = FrameLayout(context).apply {
            id = ViewUtils2.newViewId()
        }
        renderer?.run {
            render(assetsHolder, adLayout)
        } ?: adLayout.applyAppearance(adPhaseParams.appearance)
        this.adLayout = adLayout
        val viewsContainer = e(context).apply {
            // containerId is stored before the loop below so addElement can recognise this
            // container and track its elements.
            id = ViewUtils2.newViewId().also {
                containerId = it
            }
            tag = AD_VIEWS_TAG
        }
        viewsList.forEach {
            addElement(context, rootContainer, viewsContainer, viewsList, it)
        }
        this.adLayout?.apply {
            addView(viewsContainer, ViewUtils2.createMatchParentParams())
        }
        // The controls container gets no new id, so its elements never match containerId.
        val controlsContainer = e(context).apply {
            tag = AD_CONTROLS_TAG
        }
        controls.forEach {
            addElement(context, rootContainer, controlsContainer, controls, it)
        }
        // Added after the views container, so controls are drawn above the ad views.
        this.adLayout?.apply {
            addView(controlsContainer, ViewUtils2.createMatchParentParams())
        }
        // Index 0 places the ad layout behind the container's existing children; the method
        // returns true on every path that completes.
        container.addView(this.adLayout, 0, ViewUtils2.createMatchParentParams())
        return true
    }

    /**
     * Does nothing before show, after reset or when no renderer exists; it does not clear adLayout
     * or the tracked elements.
     */
    fun dismiss() {
        adLayout?.let {
            renderer?.render(
                from = assetsHolder,
                to = it,
                immediate = false,
                animation = ScreenRenderer.Animation()
            )
        }
    }

    private companion object {
        const val AD_VIEWS_TAG = ""
        const val AD_CONTROLS_TAG = "controls"
    }
}
