/*
 * Shows a non-cancelable dialog fragment that spins an image one full turn over durationMillis,
 * then runs onFinish once and dismisses itself. The view comes from the binding inflated in
 * onCreateView, while createContentView returns null. If the view is destroyed first,
 * cancelAnimation strips the listeners before cancelling, so an early teardown never runs
 * onFinish.
 */
package app.ui.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth_progress.dialog.AnimatedDialogFragment
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ModuleCoreAppDialogAdLoadingBinding

class LoadingDialog(
    fullScreen: Boolean = false,
    private val durationMillis: Long = 1000L,
    var onFinish: (() -> Unit)? = null
) : AnimatedDialogFragment(isFullScreen = fullScreen) {

    private lateinit var binding: ModuleCoreAppDialogAdLoadingBinding
    private var animator: ObjectAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModuleCoreAppDialogAdLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun createContentView(): View? = null

    override fun onDestroyView() {
        cancelAnimation()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps are ignored, so the dialog closes only when the animation
        // ends or the view is destroyed.
        isCancelable = false
        startRotationAnimation()
    }

    private fun startRotationAnimation() {
        animator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f).apply {
            duration = durationMillis
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

                // onFinish is cleared after it runs, so a second end callback cannot invoke it
                // again. dismissAllowingStateLoss lets the dismiss go through even after the
                // host's state has been saved.
                override fun onAnimationEnd(animation: Animator) {
                    onFinish?.invoke()
                    onFinish = null
                    dismissAllowingStateLoss()
                }
            })
            start()
        }
    }

    private fun cancelAnimation() {
        animator?.apply {
            // Listeners are removed before cancel because Animator.cancel also fires
            // onAnimationEnd, which would otherwise run onFinish and dismiss during teardown.
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
        animator = null
    }
}
