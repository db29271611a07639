/*
 * Splash content used when the launching intent has key_from_health set. onViewCreated logs load
 * type 2, registers a home-key callback, builds the PAG composition and a 0–100 timer animator,
 * and then starts both. When the animator ends, the fragment marks animationFinished and calls
 * controller.notifyReady. onDestroy stops the PAG view and strips the animator.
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
import org.libpag.PAGFile
import org.libpag.PAGView
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ModuleCoreMainFragmentHealthLauncherBinding
import unnamed.ConfigHolder
import unnamed.HomeKeyReceiver
import unnamed.DelayOption

/**
 * 健康lanuch 页
 */
class HealthLauncherFragment : Fragment() {
    private lateinit var binding: ModuleCoreMainFragmentHealthLauncherBinding
    /**
     * The cast throws if the fragment is hosted by any activity other than SplashActivity.
     */
    private val hostActivity: SplashActivity by lazy { requireActivity() as SplashActivity }
    private var animationFinished = false
    private var progressAnimator: ValueAnimator? = null
    private var pagListener: PAGView.PAGViewListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ModuleCoreMainFragmentHealthLauncherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseAll()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hostActivity.controller.logLoad(2)
        registerPermissionListener()
        // Must run before playAnimations, because it creates progressAnimator; without it,
        // progressAnimator?.start() does nothing.
        startPagAnimation()
        playAnimations()
    }


    private fun playAnimations() {
        binding.pagView.play()
        progressAnimator?.start()
    }

    /**
     * loading 动画
     */
    private fun startPagAnimation() {
        animationFinished = false
        val pagFile = PAGFile.Load(requireContext().assets, "pag/health_welcome.pag")
        binding.pagView.composition = pagFile
        // With a cached ad the duration is the configured splash seconds, so 3 gives 3000 ms.
        // Without one it is a fixed 2500 ms.
        val countDelay =
            if (hostActivity.controller.hasCachedAd()) ConfigHolder.getConfig()
                .getSplashSeconds() * 1000L
            else {
                2500L
            }
        // No update listener reads the values; only the duration matters, as a timer.
        val animator = ValueAnimator.ofInt(0, 100)
        animator.duration = countDelay
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            // Android also calls this after cancel(), and nothing here checks for that, so the
            // cancel in releaseAll reaches notifyReady too.
            override fun onAnimationEnd(animation: Animator) {
                hostActivity.controller.logLoadEnd(2)
                animationFinished = true
                hostActivity.controller.notifyReady()
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        progressAnimator = animator
    }

    /**
     * 监听其他授权弹窗
     */
    private fun registerPermissionListener() {
        // Only event type 1 is handled. It logs loading-home with id 2 only when an ad is ready
        // and the countdown has not finished.
        HomeKeyReceiver.buildFragmentReceiver(this, object : HomeKeyReceiver.HomeKeyCallback {
            override fun onHomeKeyEvent(type: Int) {
                when (type) {
                    1 -> {
                        if (hostActivity.controller.isAdReady()) {
                            if (!animationFinished) {
                                hostActivity.controller.logLoadingHome(2)
                            }
                        }
                    }
                }
            }
        }, DelayOption())
    }

    private fun releaseAll() {
        // A single try covers both steps, so if binding was never initialized, the animator
        // cleanup is skipped as well.
        try {
            binding.pagView.apply {
                stop()
                removeListener(pagListener)
            }
            progressAnimator?.run {
                cancel()
                removeAllUpdateListeners()
                removeAllListeners()
            }
        } catch (e: Exception) {
        }

    }

}
