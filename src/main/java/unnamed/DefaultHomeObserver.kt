/*
 * Tracks whether the app becomes the default home app after sending the user to the system home
 * settings screen. start records the scene, marks a pending check, sets the tracking flag, starts
 * a 300 ms polling coroutine on the owner's lifecycleScope, and then opens settings. Polling sends
 * scene-specific tracking events, and once LaunchChecker reports the app as default home it clears
 * pending, runs callback on the main thread and stops. A later ON_RESUME that still finds pending
 * posts true to result if the app is still not default home. ON_DESTROY cancels polling and drops
 * both weak references.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * 默认桌面状态监听
 *
 * 没有设置默认桌面的弹窗
 */
class DefaultHomeObserver : LifecycleEventObserver {

    companion object {
        /**
         * Shared by every instance through the companion; start sets it, and polling invokes
         * callback only while it is true.
         */
        var waitingFlag = AtomicBoolean(false)
            private set

    }

    /**
     * 回调函数
     */
    var callback: (() -> Unit)? = null


    /**
     * Written by start on the caller's thread and read by the IO polling coroutine to pick which
     * event to track.
     */
    private val scene = AtomicReference("")

    /**
     * A resume within 300 ms of this time is ignored by onStateChanged.
     */
    private var startTime: Long = 0L

    /**
     * Registering here means the owner's ON_DESTROY always reaches release without any extra call.
     */
    constructor(activity: FragmentActivity) {
        activityRef = WeakReference(activity)
        activity.lifecycle.addObserver(this)
    }

    constructor(fragment: Fragment) {
        fragmentRef = WeakReference(fragment)
        fragment.lifecycle.addObserver(this)
    }

    fun createHomeSettingsIntent(): Intent = Intent(
        Settings.ACTION_HOME_SETTINGS
    ).also {
        // NEW_TASK lets start launch settings from any Context, not only an Activity.
        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    /**
     * 校验是否没有设置默认桌面
     */
    fun checkDefaultHome() {
        DebugLog3.logChunked("校验是否没有设置默认桌面") {
            append("${LaunchChecker.isDefaultHome()}")
        }
        // Only true is ever posted, so observers learn of a failed check and never of a success.
        if (!LaunchChecker.isDefaultHome()) {
            // setValue needs the main thread; onStateChanged, the only caller here, runs there.
            _result.value = true
        }
    }

    /**
     * pending and startTime are set before settings opens so the resume on return sees them; a
     * repeat call keeps the running poll but still updates scene.
     */
    fun start(context: Context, scene: String) {
        waitingFlag.set(true)
        this.scene.set(scene)
        pending = true
        startTime = System.currentTimeMillis()
        // Gates both tracking blocks in polling until a success clears it.
        AppDateSettings.setSupplementDefaultHomeSettingTrack(true)

        // 启动轮询
        launchPolling()
        // 发起跳转
        context.startActivity(createHomeSettingsIntent())
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Example: start at 1000 and resume at 1200 is skipped and pending stays set;
                // resume at 5000 runs the check.
                if (abs(System.currentTimeMillis() - startTime) > 300L && pending) {
                    // Clearing pending first limits the check to once per start; a polling success
                    // also clears it so this branch is skipped.
                    pending = false
                    checkDefaultHome()
                }

            }

            Lifecycle.Event.ON_DESTROY -> {
                release()
            }

            else -> {}
        }
    }

    private var pending = false

    private var job: Job? = null

    fun resolveContext(): Context? {
        // Null after release or once both referents are collected, which ends the poll loop.
        return activityRef?.get() ?: fragmentRef?.get()?.requireContext()
    }

    /**
     * 释放轮询、弱引用
     */
    private fun release() {
        // Cancel first so the loop cannot resolve a context after the references are cleared.
        job?.cancel()
        job = null
        fragmentRef?.clear()
        fragmentRef = null
        activityRef?.clear()
        activityRef = null
    }

    /**
     * 轮询设置默认桌面
     */
    fun launchPolling() {
        // At most one polling job runs per observer while job is set.
        if (job != null) {
            return
        }

        val scope = fragmentRef?.get()?.lifecycleScope ?: activityRef?.get()?.lifecycleScope
        if (scope == null) {
            // Without a live owner no poll runs, but start still opens settings.
            EventTracker.track(AdConfig3.Keys.pageKey(), "permi_set_no_listen")
            return
        }

        DebugLog3.logChunked("") {
            append("开启授权状态轮询")
        }

        // The owner's lifecycleScope also cancels this on destroy; IO keeps the checks off the
        // main thread.
        job = scope.launch(Dispatchers.IO) {
            while (isActive) {
                // Delaying first puts the first check 300 ms after start and gives each tick a
                // cancellation point.
                delay(300L)
                val ctx = resolveContext() ?: break
                // While this holds, the scene's event is sent on every tick, not once.
                if (LaunchChecker.isDefaultHomeAvailable(ctx) && AppDateSettings.isSupplementDefaultHomeSettingTrack()) {
                    when (scene.get()) {
                        "continue_btn" -> {
                            EventTracker.track(
                                AdConfig3.Keys.pageKey(),
                                "su_hspermi_set_n"
                            )
                        }

                        "default_home_not_arrow_dialog_btn " -> {
                            EventTracker.track(
                                AdConfig3.Keys.pageKey(),
                                ""
                            )
                        }

                        "click_default_home_instructions_process " -> {
                            EventTracker.track(
                                AdConfig3.Keys.pageKey(),
                                "su_hspermi_set_nofirst_n"
                            )
                        }
                    }
                }
                if (LaunchChecker.isDefaultHome()) {
                    pending = false
                    DebugLog3.logChunked("") {
                        append("已经设置为默认桌面")
                    }



                    if (AppDateSettings.isSupplementDefaultHomeSettingTrack()) {
                        when (scene.get()) {
                            "continue_btn" -> {
                                // The extra value is 2 on Android Q (API 29) and later, otherwise
                                // 1.
                                EventTracker.track(
                                    AdConfig3.Keys.pageKey(),
                                    "su_hspermi_set",
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 2 else 1
                                )
                            }

                            "default_home_not_arrow_dialog_btn " -> {
                                EventTracker.track(
                                    AdConfig3.Keys.pageKey(),
                                    ""
                                )
                            }

                            "click_default_home_instructions_process " -> {
                                EventTracker.track(
                                    AdConfig3.Keys.pageKey(),
                                    "su_hspermi_set_nofirst"
                                )
                            }
                        }

                        // Stops further success and per-tick events until start sets the flag
                        // again.
                        AppDateSettings.setSupplementDefaultHomeSettingTrack(false)
                    }

                    if (waitingFlag.get()) {
                        // callback is switched to Main because the loop runs on IO.
                        withContext(Dispatchers.Main) {
                            callback?.invoke()
                        }
                    }

                    // Ending the loop ends the job, but the job field stays set.
                    break
                }
            }
        }
    }

    /**
     * activity 弱引用
     */
    private var activityRef: WeakReference<FragmentActivity>? = null

    /**
     * fragment 弱引用
     */
    private var fragmentRef: WeakReference<Fragment>? = null

    /**
     * 授权结果回调
     */
    private val _result = MutableLiveData<Boolean>()
    val result: LiveData<Boolean> = _result
}
