/*
 * Shows a full-screen popup that the user cannot dismiss, plays one animation, and closes itself
 * when that animation ends. The companion's show builds the popup, stores the caller's two
 * callbacks and displays it. onCreate binds the layout, runs the show callback and starts the
 * animation, and the animation's end triggers dismissWith with the dismiss callback. onDismiss
 * detaches the listeners and cancels the animation, so nothing fires after teardown.
 */
package app.auth_progress.dialog

import android.animation.Animator
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import fsh.app.R
import app.module.databinding.AuthDialogAdsLoadingBinding
import com.lxj.xpopup.XPopup as DialogBuilder
import unnamed.ScreenUtils

class AdsLoadingPopup(context: Context) : CenterPopupView(context) {
    private lateinit var binding: AuthDialogAdsLoadingBinding

    /**
     * The defaults are no-op companion functions, so onCreate and the animation end can call these
     * with no null checks when the companion's show was not used.
     */
    private var showCallback: (() -> Unit) = ::emptyShowCallback
    private var dismissCallback: (() -> Unit) = ::emptyDismissCallback

    override fun onCreate() {
        super.onCreate()
        binding = AuthDialogAdsLoadingBinding.bind(this.popupImplView)

        setupTopAnimation()
        setupExtras()
    }

    private fun setupTopAnimation() {
        showCallback()
        binding.lvTop.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // This is the only automatic close path: show turns off back press and outside
                // touch, so the popup stays until this animation ends.
                dismissWith { dismissCallback() }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        binding.lvTop.playAnimation()
    }

    private fun setupExtras() {
    }

    override fun onDismiss() {
        // The try is needed because binding is lateinit: if onCreate never ran, touching it
        // throws, and the catch still lets super.onDismiss run.
        try {
            binding.lvTop.run {
                removeAllUpdateListeners()
                removeAllAnimatorListeners()
                cancelAnimation()
            }
        } catch (_: Exception) {
        }
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.authDialogAdsLoading

    /**
     * The maximum size equals the screen size, so the centered popup can cover the whole screen.
     */
    override fun getMaxHeight(): Int = getPopupHeight()

    override fun getMaxWidth(): Int = getPopupWidth()

    override fun getPopupHeight(): Int =
        ScreenUtils.getScreenHeight(context)

    override fun getPopupWidth(): Int =
        ScreenUtils.getScreenWidth(context)

    companion object Companion {

        fun show(
            context: Context,
            show: () -> Unit,
            dismiss: () -> Unit
        ) {
            DialogBuilder.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .asCustom(
                    AdsLoadingPopup(context).apply {
                        showCallback = show
                        dismissCallback = dismiss
                    }
                )
                .show()
        }

        private fun emptyShowCallback() {}

        private fun emptyDismissCallback() {}
    }

}
