package unnamed

import android.content.Context
import kotlin.math.abs

/**
 * 解锁拦截器: page pushes on unlock (including the unlock page after a swipe-closed full-screen
 * page). The unlock switch, the common checks, then the interval since the last unlock push.
 */
class ScreenSwipeInterceptor : BasePushPolicy("解锁拦截器") {
    override fun intercept(context: Context, data: InterceptInfo): Boolean {
        if (data.pushWay() == "notification" || (!data.isUnlock && !data.isSuspended)) return false
        if (!FeatureFlags.isUnlockSwitchOn()) {
            data.reason = InterceptReason.UNLOCK_SWITCH
            PushStatsReporter.reportInterceptResult(data)
            return true
        }
        if (!canPush(context, data)) return true
        val minutes = abs(DateFormatter.minutesSince(PushPrefs.getUnlockPushTimestamp(), 60000))
        if (!data.isSuspended && minutes < FeatureFlags.getUnlockInterval()) {
            data.reason = InterceptReason.NOT_MEET_INTERVAL
            PushStatsReporter.reportInterceptResult(data)
            return true
        }
        return false
    }
}
