/*
 * Push display handler that starts LockScreenPushActivity only when isScreenOn is true and does
 * nothing otherwise, yet still returns true; notifications use SceneNotification.
 */
package unnamed

import android.content.Context
import app.beans.push_infos.PushInfo2
import app.push.ui.activity.LockScreenPushActivity

class ListenerScreenAwareB(
    private val context: Context
) : ShowPushSetting {
    override fun openActivity(info: PushInfo2): Boolean {
        // Throws if pushCommonInfo is null.
        if (info.pushCommonInfo!!.isScreenOn) PushService.startPushActivityOf(
            context,
            info,
            LockScreenPushActivity::class.java
        )
        return true
    }

    override fun showNotification(info: PushInfo2): Boolean {
        SceneNotification(info).show(context)
        return true
    }
}
