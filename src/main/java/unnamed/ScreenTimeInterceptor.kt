package unnamed

import android.content.Context
import kotlin.math.abs

/**
 * 定时拦截器: timed page pushes. The common checks, then the interval since the last page push.
 */
class ScreenTimeInterceptor : BasePushPolicy("定时拦截器") {
    override fun intercept(context: Context, data: InterceptInfo): Boolean {
        if (data.pushWay() == "notification" || !data.isTiming || data.isBright || data.isUnlock || data.isScreenOff) return false
        if (!canPush(context, data)) return true
        val minutes = abs(DateFormatter.minutesSince(PushPrefs.getActivityPushTimestamp(), 60000))
        if (minutes < FeatureFlags.getNormalInterval()) {
            data.reason = InterceptReason.NOT_MEET_INTERVAL
            PushStatsReporter.reportInterceptResult(data)
            return true
        }
        return false
    }
}
