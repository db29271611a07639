/*
 * Shows a looping Lottie loading animation that fills the frame, with an empty FrameLayout stacked
 * on top of it. The background comes from attributes when the view is created. animationView being
 * null marks the animation as absent. addLoadingAnimation and removeLoadingAnimation rely on that
 * marker, so each is a no-op when the animation is already in the matching state.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import unnamed.DimensionUtil
import app.R

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val childParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    private var animationView: LottieAnimationView? = null
    /**
     * Built lazily on first access, which happens at the end of init.
     */
    private val loadingLayout by lazy { createNativeLayout(context) }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView)
        // Background attributes are applied only at runtime, not in the layout editor.
        if (!isInEditMode) {
            // backgroundRes has higher priority than backgroundColor
            val backgroundResId =
                typedArray.getResourceId(R.styleable.LoadingView_backgroundRes, -1)
            // -1 is the fallback, so a missing backgroundRes drops through to backgroundColor.
            if (backgroundResId != -1) {
                setBackgroundResource(backgroundResId)
            } else {
                val backgroundColor = typedArray.getColor(
                    R.styleable.LoadingView_backgroundColor,
                    DimensionUtil.getAppColor(R.color.loading_background)
                )
                setBackgroundColor(backgroundColor)
            }

            typedArray.recycle()
        }
        val lottieView = LottieAnimationView(context)
        animationView = lottieView
        lottieView.repeatCount = LottieDrawable.INFINITE
        lottieView.setImageAssetsFolder("lottie/loading/images")
        lottieView.setAnimation("lottie/loading/native_loading.json")
        lottieView.playAnimation()
        // The animation is added first and the overlay second, so the overlay draws above it.
        addView(animationView, childParams)
        addView(loadingLayout, childParams)
    }

    private fun createNativeLayout(context: Context): FrameLayout {
        return FrameLayout(context)
    }

    fun addLoadingAnimation() {
        if (animationView == null) {
            animationView = LottieAnimationView(context).apply {
                repeatCount = LottieDrawable.INFINITE
                setImageAssetsFolder("lottie/loading/images")
                setAnimation("lottie/loading/native_loading.json")
                playAnimation()
            }

            // The overlay is removed and added again after the new animation view, so it stays on
            // top.
            removeView(loadingLayout)
            addView(animationView, childParams)
            addView(loadingLayout, childParams)
        }
    }

    fun removeLoadingAnimation() {
        val view = animationView
        if (view != null) {
            removeView(view)
            // Clearing the reference lets a later addLoadingAnimation build a fresh view.
            animationView = null
        }
    }
}
