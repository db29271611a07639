/*
 * Finishes the app's own activities at set moments (a home-key event, the creation or resume of a
 * given activity, or a named scene) and then removes app tasks left with no top activity. register
 * fills three exclusion lists and hooks a HomeKeyReceiver whose event 1 leads into
 * killActivitiesOnHomeKey. Each kill path reads ActivityUtils.getActivityList() and finishes every
 * activity its rules do not spare. It then calls removeEmptyAppTasks in a finally block, so empty
 * tasks are removed even when the loop throws. The create and resume paths return early while
 * AppState.isAdShowing() is true, and the home path may defer instead of finishing.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import app.push.ui.base.activity.BasePushActivity
import com.blankj.utilcode.util.ActivityUtils

object ActivityStackKt {
    private const val LOG_TAG = "it_log"
    /**
     * Classes spared by killActivitiesOnScene. register appends to these lists and nothing clears
     * them, so a second register call adds duplicates, which contains() tolerates.
     */
    private val onMainCoreKillWithoutClasses: MutableList<Class<*>> = mutableListOf()
    /**
     * Classes spared by killActivitiesOnResume.
     */
    private val onLauncherResumeWithoutClasses: MutableList<Class<*>> = mutableListOf()
    /**
     * Classes spared by killActivitiesOnHomeKey.
     */
    private val onKeyHomeWithoutClasses: MutableList<Class<*>> = mutableListOf()

    /**
     * Should run before any kill path, because the lists start empty and an empty list spares no
     * class.
     */
    @JvmStatic
    fun register(
        application: Application,
        onMainCoreKillWithoutClsList: List<Class<*>>,
        onLauncherResumeWithoutClsList: List<Class<*>>,
        onKeyHomeWithoutClsList: List<Class<*>>
    ) {
        onMainCoreKillWithoutClasses.addAll(onMainCoreKillWithoutClsList)
        onLauncherResumeWithoutClasses.addAll(onLauncherResumeWithoutClsList)
        onKeyHomeWithoutClasses.addAll(onKeyHomeWithoutClsList)
        // Only event value 1 triggers a kill. The receiver callback ignores any other value.
        HomeKeyReceiver.buildApplicationReceiver(application,
            object : HomeKeyReceiver.HomeKeyCallback {
                override fun onHomeKeyEvent(event: Int) {
                    if (event == 1) {
                        val topActivity = ActivityUtils.getTopActivity()
                        DebugLog3.logChunked(AppState.logPrefix()) {
                            it.append("=======【topAc= $topActivity】")
                        }
                        // The top activity is passed along so the home path can pend it if it
                        // defers the kill.
                        killActivitiesOnHomeKey(application, "Home广播", topActivity)
                    }
                }
            },
            AdLoadConfig(1000L)
        )
    }

    // Removes every app task that no longer has a top activity.
    @JvmStatic
    fun removeEmptyAppTasks(context: Context) {
        // Every exception is swallowed, so callers can run this from finally blocks without it
        // throwing.
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appTasks: List<ActivityManager.AppTask>? = activityManager.appTasks
            if (appTasks != null && appTasks.size > 0) {
                // A task whose taskInfo.topActivity is null holds no activity, so it is finished
                // and removed. Tasks that still have a top activity are left alone.
                for (appTask in appTasks) if (appTask.taskInfo.topActivity == null) appTask.finishAndRemoveTask()
            }
        } catch (_: Exception) { }
    }

    /**
     * Passes no top activity, so a deferred kill from this entry pends null.
     */
    @JvmStatic
    fun killActivitiesOnHome(context: Context, scene: String) {
        killActivitiesOnHomeKey(context, scene)
    }

    /**
     * Runs when the home key is pressed: it either defers and returns, or finishes the spared-list
     * survivors' neighbours and cleans up the tasks.
     */
    @JvmStatic
    fun killActivitiesOnHomeKey(context: Context, scene: String, topAc: Activity? = null) {
        // This is set before any early return, so it stays set even when the kill is deferred.
        IntentRouter.setHomeHandled(true)
        if (AppState.isAdShowing()) {
            EventTracker.track(AdConfig3.Keys.key(), "c_home_adlate")
            // Either condition abandons the deferral, resets state and carries on with the kill.
            // Otherwise topAc is pended and nothing is finished.
            if (ConfigHolder.instance.mode() == 1 || RiskControlManager.checkColdFullDelayKill()) {
                DebugLog3.logChunked(AppState.logPrefix()) { it.append("home键延迟杀死广告ab关闭,或被风控,重置状态") }
                AppState.resetState()
            } else { AppState.pendActivity(topAc);return }
        }
        AppState.clearPendingState()
        DebugLog3.logChunked(AppState.logPrefix()) { it.append("home键杀死广告和任务栈") }
        DebugLog3.logChunked(LOG_TAG) { it.append(">>>>>> (onKeyHomeKill): 清除所有空栈前") }
        DebugLog3.logChunked(LOG_TAG) { it.append("$context:(onKeyHomeKill)($scene): 删掉activity前 ${ActivityUtils.getActivityList()}") }
        logAppTasks(context)
        try {
            val activityList = ActivityUtils.getActivityList()
            // BasePushActivity subclasses and the exact classes in onKeyHomeWithoutClasses are
            // spared. Unlike the create and resume paths, the top activity itself is not spared.
            // Matching uses javaClass, so listing X spares X but not a subclass Y of X.
            activityList.forEach { act ->
                if (act is BasePushActivity<*>) { } else {
                    if (onKeyHomeWithoutClasses.isNotEmpty() && onKeyHomeWithoutClasses.contains(act.javaClass)){ } else {
                        act.finish()
                        DebugLog3.logError(LOG_TAG) { it.append("(onKeyHomeKill) mass 结束: $act") }
                    }
                }
            }
            // An exception inside the loop skips this call, but removeEmptyAppTasks still runs
            // from finally.
            ForceDestroyHelper.forceDestroy()
            DebugLog3.logChunked(LOG_TAG) { it.append("$context:(onKeyHomeKill)($scene):  删掉activity后") }
        } catch (_: Exception) { } finally { removeEmptyAppTasks(context) }
        DebugLog3.logChunked(LOG_TAG) { it.append("$context:(onKeyHomeKill)($scene):  清除所有空栈后") }
        logAppTasks(context)
        DebugLog3.logChunked(LOG_TAG) { it.append(">>>>>> (onKeyHomeKill): end") }
    }

    @JvmStatic
    fun killActivitiesOnCreate(activity: Activity) {
        // While this check is true, no activity is finished and no task is removed.
        if (AppState.isAdShowing()) return
        DebugLog3.logChunked(LOG_TAG) { it.append("------- (Create): 清除所有空栈前") }
        DebugLog3.logChunked(LOG_TAG) { it.append("$activity(Create): 删掉activity前 ${ActivityUtils.getActivityList()}") }
        logAppTasks(activity)
        try {
            val activityList = ActivityUtils.getActivityList()
            // Every other activity is finished, including BasePushActivity instances, and no
            // exclusion list applies here.
            activityList.forEach { act ->
                if (activity != act) {
                    act.finish()
                    DebugLog3.logError(LOG_TAG) { it.append("(LauncherCreate) 结束: $act") }
                }
            }
            ForceDestroyHelper.forceDestroy()
            // This logs the list read before the loop, not a fresh read as the resume path does.
            DebugLog3.logChunked(LOG_TAG) { it.append("$activity(Create): 删掉activity后 $activityList") }
        } catch (_: Exception) { } finally { removeEmptyAppTasks(activity) }
        DebugLog3.logChunked(LOG_TAG) { it.append("$activity(Create): 清除所有空栈后") }
        logAppTasks(activity)
        DebugLog3.logChunked(LOG_TAG) { it.append("------- (Create): end") }
    }

    @JvmStatic
    fun killActivitiesOnResume(activity: Activity) {
        if (AppState.isAdShowing()) return
        DebugLog3.logChunked(LOG_TAG) { it.append("<<<<<<<< (Resume): 清除所有空栈前") }
        DebugLog3.logChunked(LOG_TAG) { it.append("$activity(Resume): 当前的activity集合: ${ActivityUtils.getActivityList()}") }
        logAppTasks(activity)
        try {
            val activityList = ActivityUtils.getActivityList()
            // Three exemptions apply: BasePushActivity instances, the resumed activity itself, and
            // exact classes in onLauncherResumeWithoutClasses.
            activityList.forEach { act ->
                if (act is BasePushActivity<*>) { } else {
                    if (activity == act) { } else {
                        if (onLauncherResumeWithoutClasses.isNotEmpty() && onLauncherResumeWithoutClasses.contains(act.javaClass)) { } else {
                            act.finish()
                            DebugLog3.logError(LOG_TAG) { it.append("(LauncherResume) 结束: $act") }
                        }
                    }
                }
            }
            ForceDestroyHelper.forceDestroy()
            DebugLog3.logChunked(LOG_TAG) { it.append("$activity(Resume): 杀了activity后的activity集合: ${ActivityUtils.getActivityList()}") }
        } catch (_: Exception) { } finally { removeEmptyAppTasks(activity) }
        DebugLog3.logChunked(LOG_TAG) { it.append("$activity(Resume): 清除所有空栈后") }
        logAppTasks(activity)
        DebugLog3.logChunked(LOG_TAG) { it.append("<<<<<<<< (Resume): end") }
    }

    /**
     * Uses the same exemptions as the resume path but with onMainCoreKillWithoutClasses. It runs
     * regardless of AppState.isAdShowing() and never calls ForceDestroyHelper.forceDestroy().
     */
    @JvmStatic
    fun killActivitiesOnScene(activity: Activity, scene: String) {
        DebugLog3.logChunked(LOG_TAG) { it.append("======= ($scene): 清除所有空栈前") }
        DebugLog3.logChunked(LOG_TAG) { it.append("$activity($scene): 当前的activity集合: ${ActivityUtils.getActivityList()}") }
        logAppTasks(activity)
        try {
            val activityList = ActivityUtils.getActivityList()
            activityList.forEach { act ->
                if (act is BasePushActivity<*>) { } else {
                    if (activity == act) { } else {
                        if (onMainCoreKillWithoutClasses.isNotEmpty() && onMainCoreKillWithoutClasses.contains(act.javaClass)){ } else {
                            act.finish()
                            DebugLog3.logError(LOG_TAG) { it.append("($scene) 结束: $act") }
                        }
                    }
                }
            }
            DebugLog3.logChunked(LOG_TAG) { it.append("$activity($scene): 杀了activity后的activity集合: ${ActivityUtils.getActivityList()}") }
        } catch (_: Exception) { } finally { removeEmptyAppTasks(activity) }
        DebugLog3.logChunked(LOG_TAG) { it.append("$activity($scene): 清除所有空栈后") }
        logAppTasks(activity)
        DebugLog3.logChunked(LOG_TAG) { it.append("======= ($scene): end") }
    }

    /**
     * The activity that gets finished comes from AdConfig3.Keys.activityProvider(), not from the
     * activity parameter. That parameter is used only for logging and task cleanup.
     */
    @JvmStatic
    fun finishTopActivity(activity: Activity, scene: String) {
        try {
            // The try covers the call to ThreadHelper.execute. Whether errors thrown inside the
            // block reach it depends on how execute runs the block.
            ThreadHelper.execute {
                DebugLog3.logChunked(LOG_TAG) { it.append("$activity($scene): 当前的activity集合: ${ActivityUtils.getActivityList()}") }
                val topActivity = AdConfig3.Keys.activityProvider().currentActivity()
                topActivity.finish()
                DebugLog3.logError(LOG_TAG) { it.append("($scene) 结束: $topActivity") }
            }
        } catch (_: Exception) { } finally { removeEmptyAppTasks(activity) }
        DebugLog3.logChunked(LOG_TAG) { it.append("—-________ ($scene): end") }
    }

    private fun logAppTasks(context: Context) {
        // Returns at once when logging is disabled, so the task list is not queried at all in that
        // case.
        if (!DebugLog3.isLoggingEnabled()) return
        try {
            val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appTasks = mActivityManager.appTasks
            if (appTasks != null && appTasks.size > 0) {
                DebugLog3.logChunked(LOG_TAG) { it.append("---打印开始-- 数量：${appTasks.size}") }
                appTasks.forEach { appTask: ActivityManager.AppTask ->
                    DebugLog3.logChunked(LOG_TAG) {
                        // From Android Q the code reads taskInfo.taskId; on earlier releases it
                        // reads the deprecated id field instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            it.append("任务栈：topActivity=${appTask.taskInfo.topActivity}, className=${appTask.taskInfo.topActivity?.className}, ${appTask.taskInfo.taskId}")
                        } else {
                            @Suppress("DEPRECATION") it.append("任务栈：topActivity=${appTask.taskInfo.topActivity}, className=${appTask.taskInfo.topActivity?.className}, ${appTask.taskInfo.id}")
                        }
                    }
                }
                DebugLog3.logChunked(LOG_TAG) { it.append("---打印结束--") }
            }
        } catch (_: Exception) { }
    }
}
