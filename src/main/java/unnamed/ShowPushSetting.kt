package unnamed

import app.beans.push_infos.PushInfo2
import app.beans.push_infos.PushSettings

/**
 * How a built card is shown: a listener opens its page ([openActivity]) or posts its notification
 * ([showNotification]); the push way of the card picks which. [show] does so only when the way
 * can be used now (the app may open pages from the background: default home or overlay; the
 * notification permission is held), [showIgnoringCondition] whatever the state. A page push gets
 * its tracking info (the time it was started) first, which the page reports when it shows.
 */
interface ShowPushSetting : PushCardCallback {
    fun openActivity(info: PushInfo2): Boolean

    fun showNotification(info: PushInfo2): Boolean

    override fun show(pushInfo: PushInfo2): Boolean {
        val common = pushInfo.pushCommonInfo ?: return false
        return if (common.isActivityPush) {
            LaunchChecker.isLaunchAllowed() && openPage(pushInfo)
        } else {
            NotificationPermission.isNotificationPermissionGranted && showNotification(pushInfo)
        }
    }

    override fun showIgnoringCondition(pushInfo: PushInfo2): Boolean {
        val common = pushInfo.pushCommonInfo ?: return false
        return if (common.isActivityPush) openPage(pushInfo) else showNotification(pushInfo)
    }

    private fun openPage(pushInfo: PushInfo2): Boolean {
        val common = pushInfo.pushCommonInfo!!
        val track = common.pushTrackBean ?: PushSettings().also { common.pushTrackBean = it }
        track.pushTimeStr = PushStatsReporter.formatMinute(System.currentTimeMillis())
        return openActivity(pushInfo)
    }
}
