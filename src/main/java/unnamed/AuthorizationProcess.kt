/*
 * Coordinates a launcher activity's startup once the activity is created. onCreate posts a 100 ms
 * delayed handler message that holds a weak reference to the activity. The handler puts that
 * reference into a LiveData, and the LiveData's observer runs doOnCreate only if the activity is
 * still alive. doOnCreate preloads ads when authorized, then opens either the core page or the
 * default-home guide. Later UI callbacks try the guide only after doOnCreate has set
 * isTriggerDoOnCreate. Registered as a lifecycle observer in init, the instance cancels the
 * pending guide job on pause and detaches itself on destroy.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PersistableBundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.auth_progress.activity.SplashActivity
import app.auth_progress.dialog.AdsLoadingPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import com.blankj.utilcode.util.ActivityUtils

/**
 * The instance observes the given Lifecycle from construction until ON_DESTROY arrives, so pause
 * and destroy handling follow that lifecycle, not the activity passed to each method.
 */
abstract class AuthorizationProcess(lifecycle: Lifecycle) : LifecycleEventObserver {

    companion object {
        private const val TAG = "authorization_process"

        @JvmStatic
        fun showLog(tag: String?, callback: (StringBuilder) -> Unit) {
            DebugLog3.logChunked(TAG) { logStrBuilder ->
                if (!tag.isNullOrEmpty()) {
                    logStrBuilder.append("【$tag】")
                }
                callback(logStrBuilder)
            }
        }
    }

    /**
     * Holds at most one pending guide coroutine: showGuide cancels the previous job before it
     * launches a new one, and ON_PAUSE cancels it too.
     */
    private var showGuideJob: Job? = null

    init {
        lifecycle.addObserver(this)
        showLog("init") { it.append("add LifecycleEventObserver") }
    }

    /**
     * Reached from the LiveData observer about 100 ms after onCreate. isTriggerDoOnCreate is set
     * before the liveness check, so guide callbacks are enabled even when routing is skipped.
     * isTriggerAdLoadInCreate tells the next onResume that ads were just loaded.
     */
    open fun doOnCreate(activity: Activity) {
        AuthStartup.start()
        checkDefaultHome(activity)
        if (AuthPrefs.isAuthorized()) {
            AdManager.loadFeedbackAd()
            AdManager.loadColdStartAd()
            AdManager.loadPageSwitchAd()
            AdManager.loadNativeAd()
            isTriggerAdLoadInCreate = true
        }
        isTriggerDoOnCreate = true
        val activityAlive = isActivityAlive(activity)
        showLog("doOnCreate") {
            it.append("doOnCreate: $activity isAcAlive=$activityAlive")
        }
        trackDoOnCreate(activity)
        if (activityAlive) {
            if (AuthPrefs.isAuthorized()) {
                showCorePage(activity)
            } else {
                showDefaultHomePermissionGuidePage(activity)
            }
        }
    }

    // 首次运行时上报当前是否为默认启动器
    private fun checkDefaultHome(context: Context) {
        // Event value 1 means default launcher and 2 means not. The checked flag is persisted
        // either way, so later launches skip the report.
        if (!AppDateSettings.isDefaultHomeChecked()) {
            if (LaunchChecker.isDefaultLauncher()) {
                AdConfig3.Keys.tracker().logEvent("check_default_home", 1, null, null, null, null)
            } else {
                AdConfig3.Keys.tracker().logEvent("check_default_home", 2, null, null, null, null)
            }
            AppDateSettings.setDefaultHomeChecked(true)
        }
    }

    /**
     * A null activity counts as not alive, and so does one that is finishing or destroyed.
     */
    fun isActivityAlive(activity: Activity?) =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    /**
     * Only logs and tracks; doOnCreate is not run again here.
     */
    fun recreate(activity: Activity) {
        showLog("recreate") {
            it.append("recreate: $activity")
        }
        trackRecreate(activity)
    }

    /**
     * Clearing both flags makes guide, feedback and resume work wait for this creation's
     * doOnCreate. Removing any pending message first means repeated onCreate calls within 100 ms
     * deliver only the latest activity.
     */
    fun onCreate(activity: FragmentActivity, savedInstanceState: Bundle?) {
        ActivityStackKt.killActivitiesOnCreate(activity)
        isTriggerDoOnCreate = false
        isTriggerAdLoadInCreate = false
        showLog("onCreate") {
            it.append("onCreate: $activity $savedInstanceState")
        }
        trackOnCreate(savedInstanceState == null)
        mHandler.removeMessages(WHAT_DELAY_ON_CREATE)
        mHandler.sendMessageDelayed(
            mHandler.obtainMessage(
                WHAT_DELAY_ON_CREATE,
                WeakReference(activity)
            ), DELAY_ON_CREATE
        )
        // The observer is bound to the activity's lifecycle, so LiveData delivers the value only
        // while the activity is at least STARTED. A message that arrives earlier waits until the
        // activity starts.
        doOnCreateMulLiveData.observe(activity) { wf ->
            val ac = wf.get()
            if (ac != null && ActivityUtils.isActivityAlive(ac)) {
                doOnCreate(ac)
            } else {
                // A dead activity is finished if it is still referenced, and doOnCreate is
                // skipped.
                ac?.finish()
                showLog("onCreate") {
                    it.append("当前的 activity 已经不存在或者已经销毁，直接关闭当前页面，不执行 doOnCreate")
                }
            }

        }
    }

    /**
     * Only the first page triggers the guide.
     */
    fun onPageChange(activity: Activity, position: Int) {
        if (position == 0) {
            showGuide(activity)
        }
    }

    /**
     * Tries the guide when the drawer hides, but only after doOnCreate has run.
     */
    fun onAppDrawerVisibleChange(activity: Activity, visible: Boolean) {
        if (isTriggerDoOnCreate && !visible) {
            showGuide(activity)
        }
    }

    /**
     * With isFragment false, logs the first screen and tries the guide. With isFragment true, it
     * runs the feedback flow. Risk control can stop that flow. With ads enabled, the loading popup
     * opens the feedback page when it is dismissed, and nothing happens if the feedback ad was
     * already shown.
     */
    fun onFeedbackVisibleChange(activity: Activity, isFragment: Boolean) {
        if (isTriggerDoOnCreate) {
            if (!isFragment) {
                AnalyticsEvents.logFirstScreenOnce()
                showGuide(activity)
            } else {
                AnalyticsEvents.logFirstScreenRight()
                if (RiskControlManager.checkFeedBack()) {
                    return
                }
                // 如果开了广告，需要加载广告
                if (AdSwitchConfig.isAdEnabled()) {
                    // 检查feedback广告是否已显示，已显示就不再显示
                    if (!AdManager.getColdStartAd().isFeedbackShown("full_feed_back", "f0_swipe")) {
                        AdsLoadingPopup.show(
                            activity,
                            show = {
                                AdConfig3.Keys.tracker().trackAction("s_adloading", 2)
                            }, dismiss = {
                                AdConfig3.Keys.tracker().trackAction("end_adloading", 2)
                                showFeedbackPage()
                            })
                    }
                } else {
                    showFeedbackPage()
                }
            }
        }
    }

    /**
     * Always returns false; gaining focus after doOnCreate only attempts the guide.
     */
    fun onWindowFocusChanged(activity: Activity, hasFocus: Boolean): Boolean = when {
        !isTriggerDoOnCreate -> false
        !hasFocus -> false
        else -> {
            showGuide(activity)
            false
        }
    }

    /**
     * Logs only; nothing is written to outState.
     */
    fun onSaveInstanceState(
        activity: Activity,
        outState: Bundle,
        outPersistentState: PersistableBundle
    ) {
        showLog("onSaveInstanceState") { it.append("onSaveInstanceState: $activity") }
    }

    fun onRestoreInstanceState(
        activity: Activity,
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?
    ) {
        showLog("onRestoreInstanceState") { it.append("onRestoreInstanceState: $activity") }
    }

    /**
     * The UMP state is reset on every resume, and the rest waits for doOnCreate. Example: an
     * authorized doOnCreate sets isTriggerAdLoadInCreate, so the next resume skips the reload and
     * clears the flag, and the resume after that loads cold start and page switch ads again.
     */
    fun onResume(activity: Activity) {
        showLog("onResume") { it.append("onResume: $activity") }
        UmpDialogController.resetState()
        if (isTriggerDoOnCreate) {
            AdStateManager.instance().reset()
            hspermi_change(activity)
            if (!isTriggerAdLoadInCreate) {
                if (AuthPrefs.isAuthorized()) {
                    AdManager.loadColdStartAd()
                    AdManager.loadPageSwitchAd()
                }
            }
            isTriggerAdLoadInCreate = false
            NotificationPermissionHelper.prepare(activity)
            ActivityStackKt.killActivitiesOnResume(activity)
        }
    }

    /**
     * Cancelling on pause keeps a delayed guide from appearing after the user leaves. On destroy
     * the instance unregisters and drops any pending delayed onCreate message before it reports.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                showGuideJob?.cancel(CancellationException())
            }
            Lifecycle.Event.ON_DESTROY -> {
                showLog("onDestroy") { it.append("onDestroy: $source") }
                source.lifecycle.removeObserver(this)
                removeAllMessage()
                trackOnDestroy()
            }

            else -> {

            }
        }
    }

    // 检查是否默认启动器状态发生改变
    fun hspermi_change(context: Context) {
        val isDefault: Boolean = LaunchChecker.isDefaultLauncher()
        if (!isDefault && AppDateSettings.isDefaultHome()) {
            AdConfig3.Keys.tracker().logEvent(
                "hspermi_change", AdConfig3.defaultHomeState(), null, null, null, null
            )
        }
        if (isDefault) {
            AdjustTracker2.trackPermissionSuccess()
        }
        if (AppDateSettings.isDefaultHome() != isDefault) {
            AppDateSettings.setDefaultHome(isDefault)
        }
    }

    /**
     * A null token removes every callback and message on the handler; any exception is swallowed.
     */
    fun removeAllMessage() {
        try {
            mHandler.removeCallbacksAndMessages(null)
        } catch (ignore: Exception) {

        }

    }

    /**
     * Time of the latest onCreate, shared by all four track calls so their events line up.
     */
    private var mTrackTime: Long = System.currentTimeMillis()
    /**
     * Set only by trackOnCreate; when false, the do-on-create, recreate and destroy events are
     * skipped.
     */
    private var mIsCanTrack = false
    private var mCurTrackTimes = 0
    private val TRACK_COUNT = 3
    /**
     * Extras from onCreate that the later events copy, so this list itself is never changed by
     * them.
     */
    private var mExtList: List<Pair<String?, Any?>> = ArrayList()

    /**
     * Persisted counter: a stored 0 becomes 1 and is reported as times 1; a stored 2 becomes 3. A
     * stored 3 returns early with mIsCanTrack false, which also silences the later events for this
     * creation.
     */
    private fun trackOnCreate(unRecreate: Boolean) {
        mTrackTime = System.currentTimeMillis()
        mIsCanTrack = false
        var count = mSPUtils.getInt("track_count", 0)
        if (count >= TRACK_COUNT) {
            showLog("track1") {
                it.append("auth_track_on_create 的打点次数已超过，不需要再打点")
            }
            return
        }
        mSPUtils.put("track_count", ++count)
        mCurTrackTimes = count
        mIsCanTrack = true
        val extList: MutableList<Pair<String?, Any?>> = java.util.ArrayList()
        extList.add(Pair<String?, Any?>("is_un_recreate", unRecreate))
        mExtList = extList
        AdConfig3.Keys.tracker().trackTimes(
            "auth_track_on_create",
            mTrackTime,
            count,
            extList = extList
        )
        trackEvent("track1", "auth_track_on_create", extList)
    }

    /**
     * Copies the onCreate extras and adds is_alive as of doOnCreate time.
     */
    private fun trackDoOnCreate(activity: Activity?) {
        if (!mIsCanTrack) {
            return
        }
        val list: MutableList<Pair<String?, Any?>> = java.util.ArrayList()
        list.addAll(mExtList)
        list.add(
            Pair<String?, Any?>(
                "is_alive",
                isActivityAlive(activity)
            )
        )
        AdConfig3.Keys.tracker().trackTimes(
            "auth_track_do_on_create",
            mTrackTime,
            mCurTrackTimes,
            extList = list
        )
        trackEvent("track2", "auth_track_do_on_create", list)
    }


    /**
     * Reuses the onCreate time and count so a recreate can be matched to its launch.
     */
    private fun trackRecreate(activity: Activity?) {
        if (!mIsCanTrack) {
            return
        }
        val list: MutableList<Pair<String?, Any?>> = ArrayList()
        list.addAll(mExtList)
        AdConfig3.Keys.tracker().trackTimes(
            "auth_track_re_create",
            mTrackTime,
            mCurTrackTimes,
            extList = list
        )
        trackEvent("track3", "auth_track_re_create", list)
    }

    /**
     * Called from ON_DESTROY with the same time and count as the matching onCreate.
     */
    private fun trackOnDestroy() {
        if (!mIsCanTrack) {
            return
        }
        val list: MutableList<Pair<String?, Any?>> = ArrayList()
        list.addAll(mExtList)
        AdConfig3.Keys.tracker().trackTimes(
            "auth_track_on_destroy",
            mTrackTime,
            mCurTrackTimes,
            extList = list
        )
        trackEvent("track4", "auth_track_on_destroy", list)
    }

    /**
     * Only logs: one header line, time, count, then one "key = value" line per extra.
     */
    private fun trackEvent(
        tag: String,
        eventName: String,
        extList: List<Pair<String?, Any?>>
    ) {
        showLog(tag) { builder ->
            builder.append("$eventName: \n")
            builder.append("trackTime = $mTrackTime \n")
            builder.append("times = $mCurTrackTimes \n")
            extList.forEach {
                builder.append("${it.first} = ${it.second} \n")
            }
        }
    }

    /**
     * Starts SplashActivity, then finishes the current activity through ThreadHelper.runOnUi.
     */
    private fun showDefaultHomePermissionGuidePage(activity: Activity) {
        showLog("showDefaultHomePermissionGuidePage") {
            it.append("showDefaultHomePermissionGuidePage")
        }
        SplashActivity.start(activity)

        ThreadHelper.runOnUi {
            activity.finish()
        }
    }

    /**
     * When default, the core launcher opens with code 1 only while the core page is not marked
     * opened, and the mark is set only when open returns something other than 1. When not default,
     * home settings open instead. The activity is finished only if the guide checker approves.
     */
    private fun showCorePage(activity: Activity) {
        showLog("showCorePage") {
            it.append("showCorePage")
        }
        if (LaunchChecker.isDefaultLauncher()) {
            if (!AuthPrefs.isCorePageOpened()) {
                val drainIntent = Intent()
                if (AdConfig3.Keys.coreLauncher()
                        .open(activity, 1, drainIntent) != 1
                ) {
                    AuthPrefs.setCorePageOpened(true)
                }
            }
        } else {
            val homeIntent = Intent()
            AdConfig3.Keys.homeSettingsLauncher()
                .open(activity, 1, homeIntent)
        }

        if (canShowGuide(activity)) {
            ThreadHelper.runOnUi {
                activity.finish()
            }
        }
    }

    /**
     * Calls showPage before showFullPage for placement f0_swipe; all full-page callbacks are
     * empty.
     */
    private fun showFeedbackPage() {
        AdManager.getColdStartAd().showPage("f0_swipe")
        AdManager.getColdStartAd().showFullPage(
            adName = "full_feed_back",
            placement = "f0_swipe",
            params = emptyMap(),
            onShow = null,
            onClose = null,
            onResult = { })
    }

    /**
     * Gates run in order: guide already finished, GuideGate, then the guide checker. Only a
     * FragmentActivity gets a job. Example: calls 200 ms apart cancel the first job, so the guide
     * shows about 500 ms after the second call, if the activity is still resumed.
     */
    private fun showGuide(activity: Activity) {
        if (GuideOnceGate.isFinished()) {
            showLog("showNewsGuide") {
                it.append("新手引导已经完成了，不需要再展示")
            }
            return
        }
        showLog("showNewsGuide") {
            it.append("showNewsGuide")
        }
        if (!GuideGate.isAllowed() || !canShowGuide(activity)) {
            return
        }
        showGuideJob?.cancel(CancellationException())
        if (activity is FragmentActivity) {
            showGuideJob = activity.lifecycleScope.launch(Dispatchers.IO) {
                delay(500L)
                withContext(Dispatchers.Main) {
                    if (ActivityUtils.isActivityAlive(activity) && activity.lifecycle.currentState.isAtLeast(
                            Lifecycle.State.RESUMED
                        )
                    ) {
                        GuideOnceGate.showGuide()
                    }
                }
            }
        }

    }

    private fun canShowGuide(context: Context): Boolean {
        return AdConfig3.Keys.guideChecker()
            .check(context)

    }

    private val DELAY_ON_CREATE: Long = 100
    private val WHAT_DELAY_ON_CREATE = 1
    /**
     * Runs on the main looper and handles only WHAT_DELAY_ON_CREATE. If the weak referent is gone
     * or is not an Activity, nothing is posted, so doOnCreate never runs.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == WHAT_DELAY_ON_CREATE) {
                val weakReference = msg.obj as WeakReference<*>
                val obj = weakReference.get()
                if (obj is Activity) {
                    doOnCreateMulLiveData.setValue(WeakReference(obj))
                }
            }
        }
    }

    /**
     * Set by doOnCreate and cleared by onCreate; gates the guide, feedback and resume work.
     */
    private var isTriggerDoOnCreate = false
    private var isTriggerAdLoadInCreate = false
    /**
     * Created lazily on the first trackOnCreate read and backed by the "aut_prog" store.
     */
    private val mSPUtils: PrefsStore by lazy {
        createSpUtils()
    }

    private fun createSpUtils(): PrefsStore {
        return PrefsStore.getInstance("aut_prog")
    }

    /**
     * Bridges the handler to the observer; the weak reference keeps the stored value from holding
     * the activity.
     */
    private val doOnCreateMulLiveData = MutableLiveData<WeakReference<Activity>>()
}
