/*
 * Decides whether a push is shown: returning true blocks it, returning false lets it through. An
 * empty pushWay is blocked at once, and any pushWay other than "notification" throws. A
 * notification must then pass the permission check, the normal-push switch and canPush. After
 * that, exactly one check runs, chosen by the trigger: the plain interval, the screen-off switch
 * and interval, the unlock switch, the bright-screen switch, or the shared unlock/bright interval.
 * Every block after the empty-pushWay case sets data.reason and reports it through
 * PushStatsReporter, except a block from canPush, which does neither here.
 */
package unnamed

import android.content.Context
import kotlin.math.abs

/**
 * 通知拦截器
 */
class NotificationInterceptor : BasePushPolicy("通知拦截器") {

    override fun intercept(context: Context, data: InterceptInfo): Boolean {
        // pushWay为空时直接拦截
        if (data.pushWay().isEmpty()) {
            log("通知推送") { it.append("pushWay为空，直接拦截") }
            return true
        }

        // Callers must pass only notification pushes; anything else raises an Exception rather
        // than a result.
        if (data.pushWay() == "notification") {

            if (!hasNotificationPermission()) {
                log("通知推送") { it.append("无普通推送权限，不展示普通推送") }
                data.reason = InterceptReason.NOT_PERMISSION
                PushStatsReporter.reportInterceptResult(data)
                return true
            }

            // 普通推送开关
            if (!FeatureFlags.isPushSwitchOn()) {
                log("通知推送") { it.append("普通推送开关(push_nor_switch)为关，不展示普通推送") }
                data.reason = InterceptReason.PUSH_SWITCH
                PushStatsReporter.reportInterceptResult(data)
                return true
            }

            // A false canPush blocks without setting data.reason or reporting here.
            if (!canPush(context, data)) return true

            // 是否满足普通推送频次
            val isBright = data.isBright
            val isUnlock = data.isUnlock
            val isScreenOff = data.isScreenOff

            // The first matching branch wins, so the order matters: a screen-off trigger that is
            // also an unlock only goes through the screen-off checks.
            when {
                // 非亮屏、熄屏、解锁触发的普通推送
                !isBright && !isScreenOff && !isUnlock -> {

                    val stamp = PushPrefs.getNotificationTimestamp()
                    // abs keeps the gap non-negative even if the stored stamp lies after now.
                    val minutes = abs(DateFormatter.minutesSince(stamp, 60000))

                    val normal = FeatureFlags.getNormalInterval()
                    log("通知推送") { it.append("普通推送间隔为：${minutes}分钟，需求间隔为：${normal}分钟") }
                    // With a required interval of 30, a gap of 12 minutes is blocked and a gap of
                    // 45 passes.
                    if (minutes < normal) {
                        log("通知推送") { it.append("未满足普通推送间隔时间") }
                        data.reason = InterceptReason.NOT_MEET_INTERVAL
                        PushStatsReporter.reportInterceptResult(data)
                        return true
                    }
                }

                // 息屏推送
                isScreenOff -> {
                    // When screenOffMode.notOne is true, every screen-off push is blocked.
                    if (ConfigHolder.getConfig().screenOffMode.notOne) {
                        log("熄屏普通推送") { it.append("熄屏开关关闭，不展示${describeTrigger(isUnlock, isBright, isScreenOff)}推送") }
                        data.reason = InterceptReason.SCREEN_OFF_SWITCH
                        PushStatsReporter.reportInterceptResult(data)
                        return true
                    }
                    // The screen-off gap is measured from the getUserFullIntentConfirm timestamp,
                    // not from the notification timestamp.
                    val screenOffGetMinute =
                        abs(
                            DateFormatter.minutesSince(
                                PushPrefs.getUserFullIntentConfirm(),
                                60000
                            )
                        )
                    val screenOffInterval = ConfigHolder.getConfig().screenOffInterval
                    val needIntercept = screenOffGetMinute < screenOffInterval
                    log("熄屏普通推送") {
                        it.append("当前熄屏推送间隔:${screenOffGetMinute}min")
                        it.append("，ab下发间隔:${screenOffInterval}min")
                        it.append("，是否需要拦截：${needIntercept}")
                    }
                    if (needIntercept) {
                        data.reason = InterceptReason.NOT_MEET_INTERVAL
                        PushStatsReporter.reportInterceptResult(data)
                        return true
                    }
                }

                // 解锁推送
                isUnlock && !FeatureFlags.isUnlockSwitchOn() -> {
                    // Reached only for unlock triggers, and only when the unlock switch is off.
                    log("解锁普通推送") { it.append("解锁普通开关关闭，不展示${describeTrigger(isUnlock, isBright, isScreenOff)}推送") }
                    data.reason = InterceptReason.UNLOCK_SWITCH
                    PushStatsReporter.reportInterceptResult(data)
                    return true
                }

                // 亮屏推送
                isBright && !FeatureFlags.isScreenSwitchOn() -> {
                    // Reached only for bright-screen triggers with the screen switch off that the
                    // unlock branch did not already catch.
                    log("亮屏普通推送") { it.append("亮屏开关关闭，不展示${describeTrigger(isUnlock, isBright, isScreenOff)}推送") }
                    data.reason = InterceptReason.SCREEN_SWITCH
                    PushStatsReporter.reportInterceptResult(data)
                    return true
                }

                // 亮屏、解锁间隔
                else -> {
                    // Only unlock or bright triggers whose switches allowed them get here. Both
                    // share one timestamp and one interval.
                    val unlockGetMinute =
                        abs(DateFormatter.minutesSince(PushPrefs.getUnlockPushTimestamp(), 60000))
                    val unlock = FeatureFlags.getUnlockInterval()
                    log("解锁普通推送") { it.append("亮屏、解锁推送间隔为：${unlockGetMinute}分钟，需求间隔为：${unlock}分钟") }
                    if (unlockGetMinute < unlock) {
                        log("解锁普通推送") { it.append("未满足亮屏、解锁推送间隔时间") }
                        data.reason = InterceptReason.NOT_MEET_INTERVAL
                        PushStatsReporter.reportInterceptResult(data)
                        return true
                    }
                }
            }
        } else {
            throw Exception("[${name}]不是通知，不进行拦截")
        }

        // A notification that passed every check is shown.
        return false
    }
}
