package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.beans.push_infos.PushInfo2
import app.push.ui.activity.LockScreenPushActivity
import app.client.main.base.ui.BaseBindingActivity
import lifecycle.receivers.util.LifecycleBroadcastReceiver
import com.blankj.utilcode.util.ActivityUtils

object PushService {
    fun onScreenBroadcast(context: Context, intent: Intent) {
        AppHolder.log("-----亮屏，解锁，熄屏通知") {
            appendIntentAction(intent, it)
        }
        val userPresent = intent.action == Intent.ACTION_USER_PRESENT
        val screenOn = intent.action == Intent.ACTION_SCREEN_ON
        val screenOff = intent.action == Intent.ACTION_SCREEN_OFF
        val isAct = if (isScreenActive(context)) 1 else 0

        // isAct is sent as 1 or 0 from isScreenActive.
        if (screenOn) PushHandler.reportEvent("lock_s", isAct)
        if (screenOff) PushHandler.reportEvent("mie_s", isAct)

        // These flags must be set before runPushFlow, which reads them once and clears them.
        // Setting them afterwards would leave them stale for the next time or home-key event.
        this.userPresent = userPresent
        this.screenOn = screenOn
        this.screenOff = screenOff

        runPushFlow(context)
        // The arguments are positional, so dispatchPush gets isTiming = false and receives
        // screenOff in its unlock parameter.
        dispatchPush(context, screenOn, userPresent, false, screenOff, false)
    }


    fun appendIntentAction(intent: Intent, sb: StringBuilder) = sb.append("action:${intent.action}")

    fun appendPushScene(pushInfo: PushInfo2, sb: StringBuilder) = sb.append("数据信息：${pushInfo.pushCommonInfo?.pushScene}")
    fun appendSceneAndWay(pushInfo: PushInfo2, sb: StringBuilder) = sb.append("数据信息：scene= ${pushInfo.pushCommonInfo?.pushScene}, way= ${pushInfo.pushCommonInfo?.pushWay}")
    fun appendSwipeUnlockLog(sb: StringBuilder) = sb.append("---展示滑动关闭全屏后的解锁Activity")
    fun appendNewsBlocked(sb: StringBuilder) = sb.append("新闻推送被风控了，需要拦截")
    fun appendWebBlocked(sb: StringBuilder) = sb.append("网页推送被风控了，需要拦截")

    private var preferConditionPush = false

    var pushInProgress = false

    // Ignores repeated broadcasts arriving within one second
    private val debouncer = DelayOption(1000L)

    private val interceptors = mutableListOf<PushInterceptor>()

    fun runPushFlow(context: Context) {
        // The finally block resets this flag even after an early return or a caught exception.
        pushInProgress = true
        LogUtil2.logPush {
            it.append("[条件推送] 开始条件推送流程--")
        }
        try {
            val hasNotif = NotificationPermission.isNotificationPermissionGranted
            val isAct = NotificationPermission.needsLegacyPermission
            val defaultHome = LaunchChecker.isDefaultHome()
            val scene = if (isAct) "floating_window" else if (defaultHome) "activity" else "notification"
            val screenOnOrUserPresent = defaultHome || isAct
            val fullIntent = NotificationPermission.isSupported(context) && !screenOnOrUserPresent
            // Take a snapshot and reset the flags so each screen broadcast is used by only one
            // run. Time and home-key runs then see all three flags as false.
            val userPresent = this.userPresent
            val screenOn = this.screenOn
            val screenOff = this.screenOff
            this.userPresent = false
            this.screenOn = false
            this.screenOff = false
            // Screen-on and screen-off events never get a condition push. Only unlock, time and
            // home-key events go past this point.
            if (screenOn || screenOff) {
                AppHolder.log("执行条件推送") {
                    it.append("亮屏(锁屏)状态，不展示条件推送")
                }
                return
            }
            val interceptInfo = InterceptInfo(scene, screenOn, userPresent, !screenOn, false, screenOnOrUserPresent, screenOnOrUserPresent, hasNotif)
            interceptInfo.setCheckFlag(true)
            if (runInterceptors(context, interceptInfo)) return
            val pushInfo = PushCardManager.instance.findMatchingCard(context, scene)
            if (pushInfo == null) {
                LogUtil2.logPush {
                    it.append("[条件推送] 条件pushBean is empty，return，不进行条件推送")
                }
                return
            }
            pushInfo.pushCommonInfo!!.apply {
                this.isUnlock = userPresent
                this.isTiming = !screenOn
                this.isScreenOn = screenOn
                this.isFromAlarm = false
                this.hadFullIntentPer = fullIntent
            }
            // A true result means the scene is held back by ad policy. The push is then dropped,
            // not delayed within this run.
            if (!handleConditionPush(pushInfo.pushCommonInfo!!.pushScene)) {
                showConditionPush(pushInfo, screenOnOrUserPresent)
            }
        } catch (e: Exception) {

        } finally {
            pushInProgress = false
            LogUtil2.logPush {
                it.append("[条件推送] 条件推送流程结束----")
            }
        }
    }

    fun runInterceptors(context: Context, interceptInfo: InterceptInfo): Boolean {
        // The first interceptor that returns true ends the loop. An interceptor that throws is
        // logged and skipped, so it never blocks a push.
        if (interceptors.isEmpty()) return false
        for (interceptor in interceptors) {
            try {
                if (interceptor.intercept(context, interceptInfo)) return true
            } catch (e: Exception) {
                AppHolder.log("执行拦截器") {
                    appendException(e, it)
                }
            }
        }
        return false
    }

    fun appendException(e: Exception, sb: StringBuilder) = sb.append(e.toString())

    fun appendAuthGuideIncomplete(sb: StringBuilder) = sb.append("授权引导还未完成，展示推送")

    private fun dispatchPush(
        context: Context,
        screenOn: Boolean,
        userPresent: Boolean,
        isTiming: Boolean,
        unlock: Boolean = false,
        fromAlarm: Boolean = false
    ) {
        val instance = AppHolder.instance
        val allowed = instance.settings.isEnabled
        if (!allowed) AppHolder.log("执行推送") {
            appendAuthGuideIncomplete(it)
        }
        val hasNotif = NotificationPermission.isNotificationPermissionGranted
        val isAct = NotificationPermission.needsLegacyPermission
        val defaultHome = LaunchChecker.isDefaultHome()
        val canShowActivity = defaultHome || isAct
        // && binds tighter than ||. Without activity permission, a push is skipped when the screen
        // is on, or when the user is present and fromAlarm is false. The initial check
        // (userPresent = true, fromAlarm = true) passes this test only when canShowActivity is
        // false; otherwise the line above returns.
        if (canShowActivity) {
            if (fromAlarm || unlock) {
                AppHolder.logWithTag {
                    appendActivityPushAllowed(it)
                }
                return
            }
        } else if (screenOn || userPresent && !fromAlarm) {
            AppHolder.logWithTag {
                appendActivityPushForbidden(it)
            }
            return
        }
        if (unlock && ActivityStack.containsDmcActivity()) ActivityStack.finishAll()
        if (unlock && ActivityStack.hasActivityOf(LockScreenPushActivity::class.java)) {
            val interceptInfo = InterceptInfo("notification", false, false, false, false, false, false, hasNotif)
            interceptInfo.setScreenOffFlag(true)
            interceptInfo.setReason(InterceptReason.SCREEN_OFF_ALREADY_EXIT)
            PushHandler.reportInterceptResult(interceptInfo)
            AppHolder.logWithTag {
                appendAlreadyShownLog(it)
            }
            return
        }
        val scene: String
        val activityWay: Boolean
        // fromAlarm comes before the permission checks, so it always maps to "activity" with
        // activityWay = true.
        if (fromAlarm) {
            scene = "activity"
            activityWay = true
        } else if (isAct){
            scene = "floating_window"
            activityWay = true
        } else if (defaultHome){
            scene = "activity"
            activityWay = true
        } else {
            scene = "notification"
            activityWay = false
        }
        // showConditionPush sets this flag. The dispatch that follows on the same event clears it
        // and shows nothing, so a condition push replaces the normal push once.
        if (preferConditionPush) {
            preferConditionPush = false
            Analytics.track(context, "push_condition_already")
            return
        }
        val fullIntent = NotificationPermission.isSupported(context) && !canShowActivity
        // buildPushList's last two parameters are positional. The cards get isScreenOff = unlock
        // and isSwipeUnlockAct = fromAlarm.
        val sceneCards = buildPushList(context, scene, screenOn, userPresent, isTiming, fullIntent, unlock, fromAlarm)
        val notificationCards = buildPushList(context, "notification", screenOn, userPresent, isTiming, fullIntent, unlock, fromAlarm)
        val notificationList = mutableListOf<PushInfo2>()
        val activityList: MutableList<PushInfo2> = mutableListOf()
        val lockScreenList = mutableListOf<PushInfo2>()
        if (fromAlarm) {
            activityList.addAll(sceneCards)
        } else if (canShowActivity) {
            filterForActivityScene(sceneCards, notificationCards, screenOn, userPresent, isTiming, notificationList, activityList, lockScreenList)
        }else {
            filterForNotificationScene(sceneCards, notificationCards, unlock, screenOn, userPresent, isTiming, notificationList, activityList, lockScreenList)
        }
        AppHolder.log("准备展示推送") {
            appendStateSummary(notificationList, activityList, lockScreenList, it)
        }
        // sceneTag holds the picked name only if the callback has run before it is read below.
        // Otherwise it stays at its initial value and findOrCreatePushInfo falls back.
        var sceneTag = ""
        if (activityList.isNotEmpty() || notificationList.isNotEmpty()) {
            PushWeightManager.instance.pickTimingScene { sceneFlag, sceneName, enabled ->
                sceneTag = onSceneReady(userPresent, screenOn, unlock, isTiming, sceneFlag, sceneName, enabled)
            }
        }
        if (notificationList.isNotEmpty()) {
            val interceptInfo = InterceptInfo("notification", screenOn, userPresent, isTiming, false, activityWay, canShowActivity, hasNotif)
            interceptInfo.setScreenOffFlag(unlock)
            interceptInfo.setActivityFlag(fromAlarm)
            if (!runInterceptors(context, interceptInfo)) {
                val pushInfo = findOrCreatePushInfo(sceneTag, notificationList, context, scene, isTiming, userPresent, screenOn, unlock, false, canShowActivity, hasNotif)
                if (!handleConditionPush(sceneTag)) {
                    showPush(pushInfo, "通知栏", null)
                }
            }
        }
        // An interceptor veto here stops only the activity and lock-screen pushes. A notification
        // above may already have been shown.
        if (activityList.isNotEmpty() || lockScreenList.isNotEmpty()) {
            val interceptInfo = InterceptInfo(scene, screenOn, userPresent, isTiming, false, activityWay, canShowActivity, hasNotif)
            interceptInfo.setScreenOffFlag(unlock)
            interceptInfo.setActivityFlag(fromAlarm)
            if (runInterceptors(context, interceptInfo)) return
        }
        if (activityList.isNotEmpty()) {
            val pushInfo = findOrCreatePushInfo(sceneTag, activityList, context, scene, isTiming, userPresent, screenOn, unlock, activityWay, canShowActivity, hasNotif)
            if (!handleConditionPush(sceneTag)) {
                showPush(pushInfo, "activity卡片", canShowActivity)
            }
        }
        if (lockScreenList.isNotEmpty()) {
            // Lock-screen pushes are shown from inside the scene-pick callback, not after it
            // returns.
            PushWeightManager.instance.pickUnlockScene { sceneFlag, sceneName, enabled ->
                showSceneCallback(userPresent, screenOn, unlock, isTiming, lockScreenList, context, scene, activityWay, canShowActivity, hasNotif, sceneFlag, sceneName, enabled)
            }
        }
    }
    fun filterForNotificationScene(
        sceneCards: List<PushInfo2>,
        notificationCards: List<PushInfo2>,
        unlock: Boolean,
        screenOn: Boolean,
        userPresent: Boolean,
        isTiming: Boolean,
        notificationList: MutableList<PushInfo2>,
        activityList: MutableList<PushInfo2>,
        lockScreenList: MutableList<PushInfo2>,
    ) {
        // With screenOn alone, all three lists stay empty.
        if (unlock) {
            lockScreenList.addAll(filterByScene(sceneCards))
        } else if (userPresent) {
            notificationList.addAll(notificationCards)
        } else if (isTiming) {
            notificationList.addAll(notificationCards)
        }
    }

    fun showSceneCallback(
        userPresent: Boolean,
        screenOn: Boolean,
        unlock: Boolean,
        isTiming: Boolean,
        lockScreenList: MutableList<PushInfo2>,
        context: Context,
        scene: String,
        activityWay: Boolean,
        canShowActivity: Boolean,
        hasNotif: Boolean,
        sceneFlag: String,
        sceneName: String,
        enabled: Boolean
    ) {
        PushWeightManager.instance.updateSceneWeight(sceneName, userPresent, screenOn, unlock, isTiming, false)
        val pushInfo = findOrCreatePushInfo(sceneName, lockScreenList, context, scene, isTiming, userPresent, screenOn, unlock, activityWay, canShowActivity, hasNotif)
        if (!handleConditionPush(sceneName)) {
            showPush(pushInfo, "锁屏/亮屏", canShowActivity)
        }
    }

    fun onSceneReady(
        userPresent: Boolean,
        screenOn: Boolean,
        unlock: Boolean,
        isTiming: Boolean,
        sceneFlag: String,
        sceneName: String,
        enabled: Boolean
    ): String {
        AppHolder.log("准备展示推送") {
            appendSceneName(sceneName, it)
        }
        PushWeightManager.instance.updateSceneWeight(sceneName, userPresent, screenOn, unlock, isTiming, false)
        return sceneName
    }

    fun appendActivityPushAllowed(sb: StringBuilder) = sb.append("【可以展示activity推送时，不展示全屏滑动关闭后的特殊推送和熄屏推送】")
    fun appendActivityPushForbidden(sb: StringBuilder) = sb.append("【不可以展示activity推送时，不展示亮屏推送和解锁推送】")
    fun appendAlreadyShownLog(sb: StringBuilder) = sb.append("【已经存在熄屏推送，不重复展示】")
    fun appendStateSummary(notificationList: MutableList<PushInfo2>, activityList: MutableList<PushInfo2>, lockScreenList: MutableList<PushInfo2>, sb: StringBuilder) {
        sb.append("-- \n")
        sb.append("通知集合：${notificationList.size}" + "\n")
        sb.append("activity集合：${activityList.size}" + "\n")
        sb.append("锁屏activity集合：${lockScreenList.size}" + "\n")
        sb.append("是否优先展示条件推送：${preferConditionPush}")
    }

    fun appendSceneName(s: String, sb: StringBuilder) = sb.append("当次推送act或通知的类型：sceneName= $s")
    private fun registerInterceptors() {
        interceptors.add(NotificationInterceptor())
        interceptors.add(ScreenLockInterceptor())
        interceptors.add(ScreenTimeInterceptor())
        interceptors.add(ScreenHomeInterceptor())
        interceptors.add(ScreenSwipeInterceptor())
    }

    fun findOrCreatePushInfo(
        s: String,
        list: List<PushInfo2>,
        context: Context,
        scene: String,
        isTiming: Boolean,
        userPresent: Boolean,
        screenOn: Boolean,
        unlock: Boolean,
        activityWay: Boolean,
        canShowActivity: Boolean,
        hasNotif: Boolean
    ): PushInfo2 {
        // Lookup order: exact scene match, then "weather_default" from the same list, then a
        // single card from PushCardManager. The interception is reported only when the exact match
        // fails. Every card needs a non-null pushCommonInfo.
        val pushInfo = list.firstOrNull { it.pushCommonInfo!!.pushScene == s }
            ?: run {
                PushHandler.reportPushInterception(scene, isTiming, userPresent, screenOn, unlock, activityWay, canShowActivity, hasNotif)
                list.firstOrNull { it.pushCommonInfo!!.pushScene == "weather_default" }
                    ?: PushCardManager.instance.findSingleCard(context, scene)
            }
        return pushInfo
    }

    private fun finishPushActivities() {
        try {
            // Any open BaseBindingActivity is finished before a new push is shown, so two never
            // stack. Failures are ignored so the push still goes ahead.
            for (activity in ActivityUtils.getActivityList()) {
                if (activity is BaseBindingActivity<*>) {
                    activity.finish()
                }
            }
        } catch (_: Exception) {}
    }

    fun findPushInfo(context: Context, scene: String?, pushWay: String): PushInfo2? {
        return PushCardManager.instance.listCards(context, pushWay)
            .firstOrNull { it.pushCommonInfo!!.pushScene == scene }
    }

    private fun filterForActivityScene(
        sceneCards: List<PushInfo2>,
        notificationCards: List<PushInfo2>,
        screenOn: Boolean,
        userPresent: Boolean,
        isTiming: Boolean,
        notificationList: MutableList<PushInfo2>,
        activityList: MutableList<PushInfo2>,
        lockScreenList: MutableList<PushInfo2>,
    ) {
        // A timed run fills both the activity list and the notification list, so both kinds may be
        // shown in one dispatch.
        if (screenOn) {
            lockScreenList.addAll(filterByScene(sceneCards))
        } else if (userPresent) {
            activityList.addAll(sceneCards)
        } else if (isTiming) {
            activityList.addAll(sceneCards)
            notificationList.addAll(notificationCards)
        }
    }
    /**
     * Keeps cards whose pushScene is in lockScreenKeys. A card with a null pushCommonInfo is
     * tested with a null scene.
     */
    fun filterByScene(list: List<PushInfo2>): ArrayList<PushInfo2> {
        val matchedCards = ArrayList<PushInfo2>()
        list.forEach {
            if (SceneRegistry.getWeatherKeys().contains(it.pushCommonInfo?.pushScene)) matchedCards.add(it)
        }
        return matchedCards
    }

    /**
     * Blocking applies only when displayMode passes isOne. On a block, every key of the matching
     * group is appended to deferredPushes. This is a list, so repeated blocks add duplicates.
     */
    fun handleConditionPush(s: String): Boolean {
        if (ViewUtils.isOne(AdConfigManager.instance.config.displayMode)) {
            val cartoonKeys = listOf<String>()
            val normalNewsKeys = SceneRegistry.getNormalNewsKeys()
            if (normalNewsKeys.contains(s)) {
                if (AdPolicy.isNeverTriggered()) {
                    deferredPushes.addAll(normalNewsKeys)
                    LogUtil2.logPush {
                        appendNewsBlocked(it)
                    }
                    return true
                }
            } else if (cartoonKeys.contains(s)) {
                if (AdPolicy.isDisabled()) {
                    deferredPushes.addAll(cartoonKeys)
                    LogUtil2.logPush {
                        appendWebBlocked(it)
                    }
                    return true
                }
            }
        }
        return false
    }

    var deferredPushes: MutableList<String> = mutableListOf()

    fun recordPushShown(pushAction: PushInfo2) {
        val pushCommonInfo = pushAction.pushCommonInfo!!
        if (pushCommonInfo.isActivityPush) {
            if (!pushCommonInfo.isUnlock && !pushCommonInfo.isScreenOn) {
                PushPrefs.markActivityPush()
            } else {
                PushPrefs.markUnlockPush()
            }
        } else if (pushCommonInfo.isNotificationPush) {
            PushPrefs.markNotificationPush()
        }
    }

    /**
     * If b is true, the push goes through its normal conditions, and the preference flag is set
     * only when it was shown. Otherwise the conditions are ignored and the flag is set whatever
     * the result.
     */
    fun showConditionPush(pushInfo: PushInfo2, b: Boolean?) {
        AppHolder.log("准备展示【条件推送】") {
            appendPushScene(pushInfo, it)
        }
       val pushCommonInfo = pushInfo.pushCommonInfo!!
        finishPushActivities()
        if (b == true) {
            val showPush = pushInfo.showPush!!
            val resultShow = showPush.show(pushInfo)
            if(resultShow){
                PushPrefs.markActConditionPush()
                preferConditionPush = true
            }
        } else {
            val showPush = pushInfo.showPush!!
            showPush.showIgnoringCondition(pushInfo)
            preferConditionPush = true
        }
    }

    /**
     * The branch is chosen by pushWay. An activity or floating-window card that has no screen or
     * swipe flag and a b that is not true is logged but not shown. Stats are recorded only after a
     * successful show.
     */
    fun showPush(pushInfo: PushInfo2, s: String = "", b: Boolean? = null) {
        AppHolder.log("展示推送(showPush)--${s}") {
            appendSceneAndWay(pushInfo, it)
        }
        finishPushActivities()
        val pushCommonInfo = pushInfo.pushCommonInfo!!
        val scene = pushCommonInfo.pushWay
        when(scene) {
            "activity", "floating_window" -> {
                if(pushCommonInfo.isScreenOn || pushCommonInfo.isScreenOff){
                    val showPush = pushInfo.showPush!!
                    showPush.show(pushInfo)
                    if(b == false){
                        PushHandler.reportEvent("screen_on_noti_track", pushCommonInfo.pushScene, pushCommonInfo.pushWay)
                    }
                }else if(pushCommonInfo.isSwipeUnlockAct){
                    AppHolder.logWithTag {
                        appendSwipeUnlockLog(it)
                    }
                    val showPush = pushInfo.showPush!!
                    showPush.show(pushInfo)
                    PushPrefs.markUserFullIntentConfirm()
                }else if(b == true){
                    val showPush = pushInfo.showPush!!
                    val show = showPush.show(pushInfo)
                    if(show){
                        if(pushCommonInfo.isUnlock){
                            PushPrefs.markUnlockPush()
                        }else{
                            PushPrefs.markActivityPush()
                        }
                    }
                }
            }
            else -> {
                val showPush = pushInfo.showPush!!
                val showSuccess = showPush.showIgnoringCondition(pushInfo)
                if(showSuccess){
                    if(pushCommonInfo.isUnlock){
                        PushPrefs.markUnlockPush()
                    }else if(pushCommonInfo.isTiming){
                        PushPrefs.markNotificationPush()
                    }
                }
            }
        }
    }

    /**
     * This returns the same value as canShowActivity in dispatchPush. It is reported as 1 or 0
     * with screen events.
     */
    fun isScreenActive(context: Context): Boolean {
        val needsLegacyPermission = NotificationPermission.needsLegacyPermission
        val isDefaultHome = LaunchChecker.isDefaultHome()

        val res = needsLegacyPermission || isDefaultHome

        return res
    }

    private fun buildPushList(context: Context, scene: String, screenOn: Boolean, userPresent: Boolean, isTiming: Boolean, hadFullIntentPer: Boolean, screenOff: Boolean, swipeUnlock: Boolean): MutableList<PushInfo2> {
        // The default card is always appended, even to a non-empty list. When testPushDefaultStyle
        // is set the list is cleared first, leaving only the default card, so the result is never
        // empty. Every card's pushCommonInfo is overwritten, and a null one throws.
        val sceneCards = PushCardManager.instance.listCards(context, scene, isTiming, userPresent).toMutableList()
        if (sceneCards.isEmpty()) {
            LogUtil2.logPush {
                it.append("act pushBeanList is empty，添加默认数据")
            }
        }
        if (PushPrefs.getTestPushDefaultStyle()) {
            sceneCards.clear()
        }
        val pushInfo = PushCardManager.instance.findSingleCard(context, scene)
        sceneCards.add(pushInfo)
        sceneCards.forEach {
            it.pushCommonInfo!!.apply {
                this.isUnlock = userPresent
                this.isTiming = isTiming
                this.isScreenOn = screenOn
                this.isFromAlarm = false
                this.hadFullIntentPer = hadFullIntentPer
                this.isScreenOff = screenOff
                this.isSwipeUnlockAct = swipeUnlock
            }
        }
        return sceneCards
    }

    fun startPushActivity(context: Context, pushInfo: PushInfo2, intent: Intent) {
        // Assigning flags replaces any flags already on the intent, so the extra flags must be
        // added after this line. NEW_TASK is needed because the context may not be an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(0x10000)
        intent.addFlags(0x00800000)
        PushExtrasWriter.instance.writeExtras(intent, pushInfo)
        context.startActivity(intent)
    }

    fun startPushActivityOf(context: Context, pushInfo: PushInfo2, clz: Class<*>) = startPushActivity(context, pushInfo, Intent(context, clz))

    var initTask: Runnable? = null
        private set

    /**
     * Interceptors are registered before the receivers so the first broadcast already sees them.
     * initTask is only stored here, and runs when its holder calls it.
     */
    fun init(application: Application) {
        registerInterceptors()
        registerReceivers(application)
        initTask = Runnable { runInitialCheck(application) }
    }

    private fun runInitialCheck(application: Application) {
        dispatchPush(application, screenOn = false, userPresent = true, isTiming = false, unlock = false, fromAlarm = true)
    }

    private fun registerReceivers(application: Application) {
        LifecycleBroadcastReceiver().configureFilter {
            registerTimeActions(this)
        }.setCallback { context, intent ->
            onTimeChanged(context, intent)
        }.attachToApplication(application)
        LifecycleBroadcastReceiver().configureFilter {
            registerCloseDialogsAction(this)
        }.setCallback { context, intent ->
            onHomeKey(context, intent)
        }.attachToApplication(application)
        LifecycleBroadcastReceiver().configureFilter {
            registerScreenActions(this)
        }.setCallback { context, intent ->
            onScreenBroadcast(context, intent)
        }.attachToApplication(application)
    }

    private fun registerTimeActions(intentFilter: IntentFilter) {
        // TIME_TICK arrives once a minute, so every minute runs both push flows, subject to the
        // debouncer.
        intentFilter.addAction(Intent.ACTION_TIME_TICK)
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED)
    }

    private fun onTimeChanged(context: Context, intent: Intent) {
        AppHolder.log("-----时间变更广播") {
            appendTimeAction(intent, it)
        }
        // This debouncer is shared with the home-key receiver. A home press within 1 s of a time
        // broadcast is dropped as well.
        if (!debouncer.isAllowed()) {
            AppHolder.log("时间变更广播") {
                appendTimeDuplicate(intent, it)
            }
            return
        }
        runPushFlow(context)
        dispatchPush(context, screenOn = false, userPresent = false, isTiming = true, unlock = false, fromAlarm = false)
    }

    fun appendTimeAction(intent: Intent, sb: StringBuilder) = sb.append("action:${intent.action}")
    fun appendTimeDuplicate(intent: Intent, sb: StringBuilder) = sb.append("1s内重复触发，忽略此次广播，action:${intent.action}")

    private fun registerCloseDialogsAction(intentFilter: IntentFilter) {
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
    }

    private fun onHomeKey(context: Context, intent: Intent) {
        AppHolder.log("-----home 键广播") {
            appendHomeAction(intent, it)
        }
        if (!debouncer.isAllowed()) {
            AppHolder.log("home 键广播") {
                appendHomeDuplicate(intent, it)
            }
            return
        }
        // Only these three reasons start a push. A missing reason is logged as "null" and ignored.
        val reason = intent.getStringExtra("reason")
        AppHolder.log("-----home 键广播") {
            appendHomeReason(reason ?: "null", it)
        }
        when (reason) {
            "recentapps", "homekey", "fs_gesture" -> {
                runPushFlow(context)
                dispatchPush(context, screenOn = false, userPresent = false, isTiming = true, unlock = false, fromAlarm = false)
            }
        }
    }

    fun appendHomeAction(intent: Intent, sb: StringBuilder) = sb.append("action:${intent.action}")
    fun appendHomeDuplicate(intent: Intent, sb: StringBuilder) = sb.append("1s内重复触发，忽略此次广播，action:${intent.action}")
    fun appendHomeReason(reason: String, sb: StringBuilder) = sb.append("reason:${reason}")

    private fun registerScreenActions(intentFilter: IntentFilter) {
        intentFilter.addAction(Intent.ACTION_USER_PRESENT)
        intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
    }

    /**
     * Written by onScreenBroadcast and read once by runPushFlow, which clears them.
     */
    private var userPresent = false
    private var screenOn = false
    private var screenOff = false
}
