/*
 * Default splash content: a progress bar driven by a 0–100 animator, plus the lavAnim view.
 * onViewCreated logs load type 1, registers a home-key callback, builds the animator and starts
 * it. A normal end marks animationFinished and calls controller.notifyReady. onPause and onResume
 * pause and resume both animations, and onDestroy cancels them and removes their listeners.
 */
package com.zalriren.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import com.zalriren.SplashActivity
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ModuleCoreMainFragmentCoreLauncherBinding
import unnamed.ConfigHolder
import unnamed.Logger3
import unnamed.HomeKeyReceiver
import unnamed.DelayOption

class LauncherFragment : Fragment() {
    private lateinit var binding: ModuleCoreMainFragmentCoreLauncherBinding
    val hostActivity: SplashActivity by lazy { requireActivity() as SplashActivity }
    private var animationFinished = false
    private var progressAnimator: ValueAnimator? = null
    /**
     * Android calls onAnimationEnd after onAnimationCancel, so this flag keeps a cancelled run
     * from signalling readiness.
     */
    private var cancelled = false
    /**
     * Pairs onPause with onResume so that each pause is resumed exactly once.
     */
    private var paused = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ModuleCoreMainFragmentCoreLauncherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseAnimations()
    }

    override fun onPause() {
        super.onPause()
        if (!paused) {
            paused = true
            // binding is lateinit, so this can throw before the view exists; the exception is
            // swallowed.
            try {
                progressAnimator?.pause()
                binding.lavAnim.pauseAnimation()
            } catch (e: Exception) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            paused = false
            try {
                progressAnimator?.resume()
                binding.lavAnim.resumeAnimation()
            } catch (e: Exception) {
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hostActivity.controller.logLoad(1)
        registerPermissionListener()
        startProgressAnimation()
        startAnimation()
        onReady()
    }


    fun onReady() {

    }

    private fun startAnimation() {
        progressAnimator?.start()
    }

    /**
     * loading 动画
     */
    private fun startProgressAnimation() {
        animationFinished = false
        // Uses hasPreloadedAd here, while HealthLauncherFragment uses hasCachedAd. With an ad the
        // duration is splash seconds × 1000 ms; without one it is 2500 ms.
        val countDelay =
            if (hostActivity.controller.hasPreloadedAd()) ConfigHolder.getConfig()
                .getSplashSeconds() * 1000L
            else {
                2500L
            }
        val animator = ValueAnimator.ofInt(0, 100)
        animator.duration = countDelay
        animator.interpolator = LinearInterpolator()
        // With a linear interpolator, the progress grows evenly with time; at 1250 ms of 2500 the
        // bar reads 50.
        animator.addUpdateListener { updateProgress(it) }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                // An end that arrives while paused or after a cancel is ignored, and nothing in
                // this class signals readiness later.
                if (!cancelled && !paused) {
                    hostActivity.controller.logLoadEnd(1)
                    animationFinished = true
                    Logger3.logDebug("lxx", "loading页------结束")
                    hostActivity.controller.notifyReady()
                }
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        progressAnimator = animator
    }

    private fun updateProgress(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        binding.progressBar.progress = value
    }

    /**
     * 监听其他授权弹窗
     */
    private fun registerPermissionListener() {
        HomeKeyReceiver.buildFragmentReceiver(this, object : HomeKeyReceiver.HomeKeyCallback {
            override fun onHomeKeyEvent(type: Int) {
                when (type) {
                    1 -> {
                        if (hostActivity.controller.isAdReady()) {
                            if (!animationFinished) {
                                hostActivity.controller.logLoadingHome(1)
                            }
                        }
                        // Logged on every type-1 event, whether or not an ad is ready.
                        hostActivity.controller.logHomeKey(animationFinished)
                    }
                }
            }
        }, DelayOption())
    }

    /**
     * There are two separate try blocks, so a failure on the uninitialized binding does not skip
     * the animator cleanup.
     */
    private fun releaseAnimations() {
        try {
            binding.lavAnim.run {
                cancelAnimation()
                removeAllUpdateListeners()
                removeAllAnimatorListeners()
            }
        } catch (e: Exception) {
        }

        // cancel() sets cancelled through the listener before the listeners are removed, so the
        // end callback does not call notifyReady.
        progressAnimator?.run {
            try {
                cancel()
                removeAllUpdateListeners()
                removeAllListeners()
            } catch (e: Exception) {
            }
        }
    }

}
