package unnamed

import android.content.Context

/**
 * 锁屏拦截器: page pushes on screen on (亮屏) or screen off (熄屏), the lock-screen pages. Their
 * switches, then the common checks.
 */
class ScreenLockInterceptor : BasePushPolicy("锁屏拦截器") {
    override fun intercept(context: Context, data: InterceptInfo): Boolean {
        if (data.pushWay() == "notification" || (!data.isBright && !data.isScreenOff)) return false
        if (data.isBright && !FeatureFlags.isScreenSwitchOn()) {
            data.reason = InterceptReason.SCREEN_SWITCH
            PushStatsReporter.reportInterceptResult(data)
            return true
        }
        if (data.isScreenOff && ConfigHolder.getConfig().screenOffMode.notOne) {
            data.reason = InterceptReason.SCREEN_OFF_SWITCH
            PushStatsReporter.reportInterceptResult(data)
            return true
        }
        return !canPush(context, data)
    }
}
