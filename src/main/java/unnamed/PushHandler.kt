/*
 * Builds push analytics events and sends them through EventTracker, covering show, arrival, click,
 * landing-page, close and interception reports. Most report methods pick an event name, with a
 * "_condition" variant when acCardInfo.isMatching is true. They then branch on pushWay to
 * reportWithAnalytics, which derives a status code, scene id, permission, style and optional
 * slide_close before tracking. An unknown pushWay throws an Exception, and a null pushCommonInfo
 * fails at its !! check. Interception reports go through reportInterceptResult, which turns
 * InterceptInfo flags into a failure event type.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import app.beans.push_infos.PushInfo
import app.beans.push_infos.PushInfo2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PushHandler {

    /**
     * Both formatters are created on first use, with the default locale at that moment; a time of
     * 9:05 local gives "09:05" from minuteFormat and "09" from hourFormat.
     */
    val minuteFormat by lazy { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    val hourFormat by lazy { SimpleDateFormat("HH", Locale.getDefault()) }

    fun formatMinute(time: Long): String = minuteFormat.format(Date(time))
    fun formatHour(time: Long): String = hourFormat.format(Date(time))

    /**
     * Maps the push way and screen flags to a status code. Activity or floating_window gives 1 to
     * 4, notification gives 6 to 9, and a null pushCommonInfo, an unknown way or any exception
     * gives 0. Checks run in order, so a notification with both isScreenOff and isScreenOn true
     * yields 9.
     */
    fun computeStatus(pushBean: PushInfo2): Int {
        return try {
            val status = pushBean.pushCommonInfo?.let { pushEntity ->
                val isUnlock = pushEntity.isUnlock
                val isScreenOn = pushEntity.isScreenOn
                val isScreenOff = pushEntity.isScreenOff
                val isSwipe = pushEntity.isSwipeUnlockAct
                when (pushEntity.pushWay) {
                    "activity", "floating_window" -> when {
                        isScreenOff -> 4
                        isScreenOn -> 2
                        // Unlock and swipe-unlock share code 3 once neither screen flag matched.
                        isUnlock || isSwipe -> 3
                        // Reached when no flag is set, giving 1.
                        !isScreenOn && !isUnlock && !isSwipe -> 1
                        else -> 0
                    }
                    "notification" -> when {
                        isScreenOff -> 9
                        // isScreenOn is tested before isUnlock, so a notification with both set
                        // gives 7; a notification with no flag set falls to 6.
                        isScreenOn || isUnlock -> when {
                            isScreenOn -> 7
                            isUnlock -> 8
                            else -> 0
                        }
                        else -> 6
                    }
                    else -> 0
                }
            } ?: 0
            status
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Both are callable from Java and return exactly computeStatus; reportActivityOrFloating
     * passes the first and reportNotification the second.
     */
    @JvmStatic fun statusOfCard(pushBean1: PushInfo2): Int = computeStatus(pushBean1)
    @JvmStatic fun statusOfCardCondition(pushBean1: PushInfo2): Int = computeStatus(pushBean1)

    /**
     * Collects extra parameters, takes the status from statusFn and sends one EventTracker event.
     * It returns the time argument unchanged, which is how buildPushTimeStr gets its result.
     */
    fun reportWithAnalytics(
        pushBean: PushInfo2,
        time: String,
        eventId: String,
        statusFn: (PushInfo2) -> Int
    ): String {
        val extraParams = mutableListOf<Pair<String, Any>>()
        extraParams += "push_time" to time

        val pushEntity = pushBean.pushCommonInfo
        val trackBean = pushEntity?.pushTrackBean
        val susInt = if (trackBean?.webLoadSus == true) 1 else 0
        // From here pushCommonInfo must be non-null. The safe calls above still run first, so a
        // null value fails only at this line.
        pushEntity!!
        if (pushEntity.isWebPush) {
            val url = pushEntity.webUrl
            if (!url.isNullOrEmpty()) {
                // sus_load is 1 when webLoadSus is true and 2 otherwise, and is added only for web
                // pushes with a non-empty URL.
                extraParams += "sus_load" to if (susInt != 0) 1 else 2
            }
        }

        val statusVal = statusFn(pushBean)
        val sceneValue = PushCardManager.instance.sceneToId(pushEntity.pushScene)
        val notificationValue = if (NotificationPermissionHelper2.isNotificationPermissionGranted()) 1 else 2
        val launchValue = if (LaunchChecker.isLaunchAllowed()) 1 else 2
        // Combines two checks: 1 means both are granted, 2 means only notifications, 3 means only
        // launch, and 4 means neither. For example, notifications off with launch allowed gives 3.
        val permissionVal = when {
            notificationValue == 1 && launchValue == 1 -> 1
            notificationValue == 1 -> 2
            launchValue == 1 -> 3
            else -> 4
        }
        extraParams += "permission" to permissionVal

        // Style 2 is for notification and style 1 for every other way.
        val styleVal = if (pushEntity.pushWay == "notification") 2 else 1
        extraParams += "style" to styleVal
        // Status 2 or 4 is the activity or floating path with the screen on or off. In that case
        // slide_close is 2 when canSwipeClose is false and 1 otherwise.
        if (statusVal == 2 || statusVal == 4) {
            val slideVal = if (!pushEntity.canSwipeClose) 2 else 1
            extraParams += "slide_close" to slideVal
        }

        EventTracker.track(
            Utils.getApp(), eventId, statusVal, sceneValue, null, null, extraParams
        )
        return time
    }

    fun reportActivityOrFloating(pushAction: PushInfo2, time: String, eventKey: String): String {
        return reportWithAnalytics(pushAction, time, eventKey, ::statusOfCard)
    }

    fun reportNotification(pushBean: PushInfo2, time: String, eventId: String): String {
        return reportWithAnalytics(pushBean, time, eventId, ::statusOfCardCondition)
    }

    /**
     * Reports the show event at the current minute and returns that string, for example "14:07".
     * When settings are disabled, an s_time_skip event carrying the status is sent first, and the
     * normal report still follows.
     */
    @JvmStatic
    fun buildPushTimeStr(pushAction: PushInfo2): String {
        val info = pushAction.pushCommonInfo
        val hasCard = pushAction.acCardInfo?.isMatching == true
        val eventName = if (hasCard) "s_time_condition" else "s_time"
        if (!AppHolder.instance.settings.isEnabled) {
            val status = computeStatus(pushAction)
            reportEvent("s_time_skip", status)
        }
        return when (info!!.pushWay) {
            "activity", "floating_window" -> reportActivityOrFloating(pushAction, formatMinute(System.currentTimeMillis()), eventName)
            "notification" -> reportNotification(pushAction, formatMinute(System.currentTimeMillis()), eventName)
            else -> throw Exception("展示埋点，没有匹配到推送场景")
        }
    }

    /**
     * Uses the pushTimeStr stored on the track bean, or an empty string when any link is null.
     * When settings are disabled, it also sends c_time_skip before the normal report.
     */
    @JvmStatic
    fun reportPushReceived(pushAction: PushInfo2) {
        val timeStr = pushAction.pushCommonInfo?.pushTrackBean?.pushTimeStr ?: ""
        val hasCard = pushAction.acCardInfo?.isMatching == true
        val eventName = if (hasCard) "c_time_condition" else "c_time"
        if (!AppHolder.instance.settings.isEnabled) {
            val status = computeStatus(pushAction)
            reportEvent("c_time_skip", status)
        }
        when (pushAction.pushCommonInfo!!.pushWay) {
            "activity", "floating_window" -> reportActivityOrFloating(pushAction, timeStr, eventName)
            "notification" -> reportNotification(pushAction, timeStr, eventName)
            else -> throw Exception("点击到达DAA的时候，没有匹配到推送场景")
        }
    }

    /**
     * Unlike reportPushReceived, no skip event is sent here, whatever the settings.
     */
    @JvmStatic
    fun reportPushClick(pushAction: PushInfo2) {
        val timeStr = pushAction.pushCommonInfo?.pushTrackBean?.pushTimeStr ?: ""
        val hasCard = pushAction.acCardInfo?.isMatching == true
        val eventName = if (hasCard) "c_push_condition" else "c_push"
        when (pushAction.pushCommonInfo!!.pushWay) {
            "activity", "floating_window" -> reportActivityOrFloating(pushAction, timeStr, eventName)
            "notification" -> reportNotification(pushAction, timeStr, eventName)
            else -> throw Exception("点击跳转的时候，没有匹配到推送场景")
        }
    }

    /** The main button of a page push: the same click report. */
    @JvmStatic
    fun reportActionClick(pushAction: PushInfo2) = reportPushClick(pushAction)

    /** A page push is on screen: the show report under the time its push was started. */
    @JvmStatic
    fun reportPushShowTime(pushAction: PushInfo2, pushTime: String) {
        // This sends no skip event and goes down the activity path for every pushWay, with
        // pushTime passed through unchanged.
        val eventName = if (pushAction.acCardInfo?.isMatching == true) "s_time_condition" else "s_time"
        reportActivityOrFloating(pushAction, pushTime, eventName)
    }

    /**
     * Landing-page report; the time comes from the stored pushTimeStr in the same way as the click
     * report.
     */
    @JvmStatic
    fun reportPushInfo(pushAction: PushInfo2) {
        val timeStr = pushAction.pushCommonInfo?.pushTrackBean?.pushTimeStr ?: ""
        val hasCard = pushAction.acCardInfo?.isMatching == true
        val eventName = if (hasCard) "c_timepage_condition" else "c_timepage"
        when (pushAction.pushCommonInfo!!.pushWay) {
            "activity", "floating_window" -> reportActivityOrFloating(pushAction, timeStr, eventName)
            "notification" -> reportNotification(pushAction, timeStr, eventName)
            else -> throw Exception("点击后成功跳转落地页，没有匹配到推送场景")
        }
    }

    @JvmStatic
    fun reportPermanent() {
        // A bare event with no status or extra parameters.
        EventTracker.track(Utils.getApp(), "c_perman")
    }

    @JvmStatic
    fun reportUnlockClose(pushAction: PushInfo2, pushTime: String) {
        // The event name is fixed, with no "_condition" variant.
        when (pushAction.pushCommonInfo!!.pushWay) {
            "activity", "floating_window" -> reportActivityOrFloating(pushAction, pushTime, "unlock_close")
            "notification" -> reportNotification(pushAction, pushTime, "unlock_close")
            else -> throw Exception("亮屏推送，上滑关闭，没有匹配到推送场景")
        }
    }

    @JvmStatic
    fun reportClick(isShow: Boolean, pushBean: PushInfo?) {
        // count is 2 when shown and 1 otherwise. A null bean, or one with isScreenOn false,
        // reports c_push_mie.
        val count = if (isShow) 2 else 1
        val eventName = if (pushBean != null && pushBean.isScreenOn) "c_push_lock" else "c_push_mie"
        EventTracker.track(Utils.getApp(), eventName, count)
    }

    @JvmStatic
    fun reportPushDismiss(pushAction: PushInfo2, pushTime: String) {
        val hasCard = pushAction.acCardInfo?.isMatching == true
        val eventName = if (hasCard) "c_pushclose_condition" else "c_pushclose"
        when (pushAction.pushCommonInfo!!.pushWay) {
            "activity", "floating_window" -> reportActivityOrFloating(pushAction, pushTime, eventName)
            "notification" -> reportNotification(pushAction, pushTime, eventName)
            else -> throw Exception("点击关闭按钮的时候埋点，没有匹配到推送场景")
        }
    }

    @JvmStatic
    fun reportDoneCondition(value: Int) {
        EventTracker.track(Utils.getApp(), "done_condition", value)
    }

    @JvmStatic
    fun reportHomeKey(value: Int? = null) {
        // A null value is passed through as is.
        EventTracker.track(Utils.getApp(), "home_push_screen_full", value)
    }

    fun reportFullScreenSet(ebKey1: Any, ebKey2: Any) {
        EventTracker.track(Utils.getApp(), "full_screen_set", ebKey1, ebKey2)
    }

    fun reportTimeMieNoFull(ebKey2: Any) {
        // The first parameter is fixed at 0.
        EventTracker.track(Utils.getApp(), "time_mie_no_full", 0, ebKey2)
    }

    @JvmStatic
    fun reportEvent(eventName: String, param1: Any? = null, param2: Any? = null) {
        EventTracker.track(Utils.getApp(), eventName, param1, param2)
    }

    @JvmStatic
    fun reportPushInterception(
        pushWay: String,
        hasReadyData: Boolean,
        isInRange: Boolean,
        isLocked: Boolean,
        screenOn: Boolean,
        screenOff: Boolean,
        unlockAction: Boolean,
        unlocked: Boolean
    ) {
        // Arguments go to InterceptInfo in a different order from this method's parameters, with
        // false in the fifth slot. screenOn is applied through setFlag, and the reason is fixed to
        // NO_DATE_OR_SCENE.
        val info = InterceptInfo(pushWay, isLocked, isInRange, hasReadyData, false, screenOff, unlockAction, unlocked).apply {
            setFlag(screenOn)
            setReason(InterceptReason.NO_DATE_OR_SCENE)
        }
        reportInterceptResult(info)
    }

    @JvmStatic
    fun reportInterceptResult(interceptInfo: InterceptInfo) {
        // isLiangping and isDingshi are read before prepareReport, while isMieping and isJiesuo
        // are read after it; moving these reads changes which state each one sees.
        val liangping = interceptInfo.isLiangping
        val dingshi = interceptInfo.isDingshi
        interceptInfo.prepareReport()
        val mieping = interceptInfo.isMieping
        val jiesuo = interceptInfo.isJiesuo
        // Priority runs mieping, then liangping, then dingshi when neither dingshi nor jiesuo is
        // set, and otherwise jiesuo. All four flags false gives dingshi_failed.
        val type = when {
            mieping -> "mieping_failed"
            liangping -> "liangping_failed"
            !dingshi && !jiesuo -> "dingshi_failed"
            else -> "jiesuo_failed"
        }
        val finalType = if (interceptInfo.isTimeFailedCondition) "time_failed2_condition" else type
        val criticalEvents = listOf("dingshi_failed", "jiesuo_failed", "liangping_failed", "mieping_failed")
        // The four basic types are dropped when ViewUtils.isNotOne(launchCount) is true;
        // time_failed2_condition is never dropped by this check.
        if (finalType in criticalEvents && ViewUtils.isNotOne(ConfigHolder.instance.config.launchCount)) return
        // The way is read before clearCardInfo and clearSceneInfo run.
        val isActivityOrFloating = interceptInfo.way in listOf("activity", "floating_window")
        interceptInfo.clearCardInfo()
        interceptInfo.clearSceneInfo()
        val code = if (isActivityOrFloating) 1 else 2
        val pushId = interceptInfo.pushDetail.code
        // Only the hour is sent, for example "14".
        val timeHour = formatHour(System.currentTimeMillis())
        EventTracker.track(
            Utils.getApp(), finalType, pushId, code, "push_time", timeHour
        )
    }
}

/** The pages, notifications, policies and the splash call the push reporter by this name. */
typealias PushStatsReporter = PushHandler
