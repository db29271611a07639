package unnamed

import android.content.Context

/**
 * 桌面拦截器: a page push needs the app to be the default home or to have the overlay way; without
 * either it is held back (the notification way goes instead).
 */
class ScreenHomeInterceptor : BasePushPolicy("桌面拦截器") {
    override fun intercept(context: Context, data: InterceptInfo): Boolean {
        if (data.pushWay() == "notification" || data.canShowActivity || data.isSuspended) return false
        data.reason = InterceptReason.NOT_PERMISSION
        PushStatsReporter.reportInterceptResult(data)
        return true
    }
}
