/*
 * Runs a splash screen that shows either a progress bar or a PAG animation, then routes the user
 * onward and removes itself. onViewCreated picks the mode from a first-launch flag, starts the
 * matching animator, and wires two LiveData events. When an animator ends, it posts proceedEvent;
 * handling that event either defers to the consent dialog controller or navigates and then posts
 * removeFragmentEvent. The fragment state flags are shared between the animator callbacks and the
 * pause/resume hooks.
 */
package app.auth_progress.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import app.auth_progress.activity.SplashActivity
import app.module.databinding.ModuleAuthProgressFragmentAuthWelcomeBinding

import org.libpag.PAGFile
import org.libpag.PAGView

import unnamed.AdConfig3
import unnamed.AdLoadConfig
import unnamed.AuthPrefs
import unnamed.ConfigHolder
import unnamed.DebugLog3
import unnamed.EventTracker
import unnamed.HomeKeyReceiver
import unnamed.NotificationPermissionHelper
import unnamed.UmpDialogController

class SplashProgressFragment : Fragment() {
    /**
     * Posted once navigation has been started; its observer removes this fragment. Because it is
     * observed with viewLifecycleOwner, delivery waits until the view is at least started.
     */
    private val removeFragmentEvent = MutableLiveData<Boolean>()
    // 进度完成后通过该事件推进后续流程
    private val proceedEvent = MutableLiveData<Boolean>()

    private lateinit var binding: ModuleAuthProgressFragmentAuthWelcomeBinding
    private var animator: ValueAnimator? = null
    private var startTime = 0L
    private var loadFinished = false
    private var paused = false
    private var progressComplete = false
    private var pagListener: PAGView.PAGViewListener? = null
    /**
     * Reads the first-launch flag only once, on first access. onViewCreated reads isPagEnabled
     * before it clears AuthPrefs.isFirstLaunch, so the value captured is the one from before this
     * launch.
     */
    private val pagEnabled = lazy {
        AuthPrefs.isFirstLaunch
    }
    private val flowHelper = UmpDialogController()

    private fun observeEvents() {
        // 移除当前 Fragment 的事件
        removeFragmentEvent.observe(viewLifecycleOwner) { handleRemove(it) }
        // 推进后续流程的事件
        proceedEvent.observe(viewLifecycleOwner) { handleProceed(it) }
    }

    private fun reportScreenLoad() {
        HomeKeyReceiver.buildFragmentReceiver(this, object: HomeKeyReceiver.HomeKeyCallback{
            override fun onHomeKeyEvent(which: Int) {
                // Only the case where the event code equals 1 is tracked. The 1/2 argument records
                // which splash mode is showing.
                if (which == 1) {
                    EventTracker.track(
                        AdConfig3.Keys.analytics(),
                        "screenload_home",
                        if (isPagEnabled) 1 else 2
                    )
                }
            }
        }, AdLoadConfig(1000L))
    }

    /**
     * Each block is wrapped separately so that a failure in the first cannot skip the second. The
     * second block catches the error raised when binding was never inflated. The animator's
     * listeners are detached, so a later end fires no callbacks.
     */
    private fun releaseAnimations() {
        try {
            animator?.removeAllUpdateListeners()
            animator?.removeAllListeners()
            animator = null
        } catch (_: Exception) {
        }
        try {
            val pagView = binding.pagAnim
            pagView.stop()
            pagView.removeListener(pagListener)
        } catch (_: Exception) {
        }
    }

    private fun handleProceed(isProceed: Boolean) {
        if (isProceed) {
            proceedNextDirectly()
        }
    }

    // 弹窗显示中则只标记待推进；否则跳转下一页并移除当前 Fragment
    private fun proceedNextDirectly() {
        // While the consent dialog is visible, navigation is only marked as pending. The
        // controller's callback registered in onViewCreated calls this method again later.
        if (flowHelper.isDialogShowing()) {
            flowHelper.setPendingNext(true)
        } else {
            val activity = requireActivity()
            if (activity is SplashActivity) {
                val isWelcomed = AuthPrefs.isWelcomed
                // Launch mode 2 for a user who has never been welcomed stays in this activity with
                // a result fragment. Every other case leaves the activity.
                if (!isWelcomed && ConfigHolder.instance().launchMode() == 2) {
                    activity.replaceWithResultFragment()
                } else {
                    // 其它情况打开下一页并结束当前 Activity
                    openNextAndFinish()
                }
            }
            flowHelper.showDialogIfAllowed(true)
            postRemove()
        }
    }

    private fun handleRemove(isRemove: Boolean) {
        if (isRemove) {
            removeSelf()
        }
    }

    /**
     * When isPagEnabled is true, the PAG view is hidden and the progress-bar group runs. When it
     * is false, the PAG animation plays. The visibility settings and the animator choice follow
     * that same pairing.
     */
    private fun updateViews() {
        binding.pagAnim.visibility = if (isPagEnabled) View.GONE else View.VISIBLE
        binding.groupFirst.visibility = if (isPagEnabled) View.VISIBLE else View.GONE
        if (isPagEnabled) {
            startProgressAnimation()
        } else {
            startPagAnimation()
        }
    }

    /**
     * 进度条动画（15 秒）
     * 结束后发送推进事件
     */
    fun startProgressAnimation() {
        val theStartTime = System.currentTimeMillis()
        progressComplete = false
        animator = null
        // The animator runs linearly from 0 to 100 over 15 s, so each percent takes about 150 ms.
        animator = ValueAnimator.ofInt(0, 100).apply {
            duration = 15000L
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                // Reports the elapsed whole seconds since onViewCreated, using integer division,
                // for example 4300 ms gives 4. It then triggers navigation through proceedEvent.
                override fun onAnimationEnd(animation: Animator) {
                    EventTracker.track(
                        AdConfig3.Keys.analytics(),
                        "s_load_finish",
                        ((System.currentTimeMillis() - startTime) / 1000L),
                        1
                    )
                    postProceed()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            addUpdateListener {
                val progress = it.animatedValue as Int
                binding.progressBar.progress = progress
                binding.tvProgress.text = "$progress%"
                // The condition first holds at 14%, about 2.1 s in, and requires at least 100 ms
                // since the start. For any launch mode other than 3, the bar jumps to 100% and
                // end() fires onAnimationEnd at once. In mode 3, the bar keeps running and
                // progressComplete only becomes true from 99%.
                if (progress >= 14 &&
                    !progressComplete &&
                    (System.currentTimeMillis() - theStartTime) > 100
                ) {
                    // 模式不为 3 时直接拉满进度并结束动画
                    if (ConfigHolder.instance().launchMode() != 3) {
                        progressComplete = true
                        binding.progressBar.progress = 100
                        binding.tvProgress.text = "100%"
                        this.end()
                        // Detaches the update listener, so no further progress updates run after
                        // the forced finish.
                        this.removeAllUpdateListeners()
                    }
                    // Overwrites the flag set just above. It stays false until progress reaches
                    // 99.
                    progressComplete = progress >= 99
                }
            }
            start()
        }
    }

    fun startPagAnimation() {
        // PAG 动画只做展示，由 1800ms 的计时动画结束后推进流程
        val pagFile = PAGFile.Load(requireContext().assets, pagPathForProject)
        val pagView = binding.pagAnim
        pagView.setComposition(pagFile)
        pagView.play()
        animator = null
        // This 1.8 s timer, not the PAG composition, decides when the flow proceeds.
        animator = ValueAnimator.ofInt(0, 100).apply {
            duration = 1800L
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // loadFinished guards against posting proceed twice if end is reported again.
                    // It is reset in onViewCreated.
                    if (!loadFinished) {
                        loadFinished = true

                        // 记录加载完成日志
                        EventTracker.track(
                            AdConfig3.Keys.analytics(),
                            "s_load_finish",
                            ((System.currentTimeMillis() - startTime) / 1000L),
                            1
                        )

                        postProceed()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModuleAuthProgressFragmentAuthWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reportScreenLoad()
        EventTracker.track(
            AdConfig3.Keys.analytics(), "s_screenload", if (isPagEnabled) 1 else 2
        )
        startTime = System.currentTimeMillis()
        loadFinished = false
        // An empty click listener keeps taps on the splash from reaching views beneath it.
        binding.root.setOnClickListener {
            // 拦截点击，不做处理
        }
        observeEvents()
        updateViews()
        // Cleared only after isPagEnabled has been read above, so the current launch keeps its
        // mode.
        AuthPrefs.isFirstLaunch = false
        NotificationPermissionHelper.requestIfNeeded()
        // Registers the callback the consent controller invokes to resume navigation once its
        // dialog no longer blocks.
        flowHelper.registerLifecycleObserver(this) {
            DebugLog3.logChunked("UMP弹窗") { it.append("goNext") }
            proceedNextDirectly()
        }
    }

    /** 跳转下一个Activity、关闭本页面 */
    fun openNextAndFinish() {
        // Marks the user as welcomed before navigating, so a later launch skips the launch-mode-2
        // result-fragment branch.
        AuthPrefs.isWelcomed = true
        AdConfig3.Keys.navigator().open(requireActivity(), 1, Intent())
        requireActivity().finish()
    }

    val pagPathForProject = "pag/splash.pag"
    val isPagEnabled: Boolean by pagEnabled

    fun removeSelf() {
        // Committing after onSaveInstanceState would throw, so removal is skipped in that state.
        if (parentFragmentManager.isStateSaved) {
            // 状态已保存时不执行事务
            return
        }
        parentFragmentManager
            .beginTransaction()
            .remove(this@SplashProgressFragment)
            .commit()
    }

    fun postProceed() {
        // postValue hands the event to the main thread. This lets the animator callbacks trigger
        // navigation without running fragment transactions inline.
        proceedEvent.postValue(true)
    }

    fun postRemove() {
        removeFragmentEvent.postValue(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseAnimations()
    }

    override fun onPause() {
        super.onPause()
        // The paused flag keeps pause and resume paired, so the animator is never resumed without
        // having been paused here. The PAG view is only touched in the mode that shows it.
        if (!paused) {
            paused = true
            animator?.pause()
            if (!isPagEnabled) {
                binding.pagAnim.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            animator?.resume()
            paused = false
            if (!isPagEnabled) {
                binding.pagAnim.play()
            }
        }
    }
}
