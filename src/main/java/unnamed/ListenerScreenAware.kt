/*
 * Push display handler that starts exactly one activity per call: LockScreenPushActivity when
 * isScreenOn is true, otherwise PushCardActivity; notifications use SceneNotification, and both
 * methods return true.
 */
package unnamed

import android.content.Context
import app.beans.push_infos.PushInfo2
import app.push.ui.activity.LockScreenPushActivity
import app.push.ui.activity.PushCardActivity

class ListenerScreenAware(
    private val context: Context
) : ShowPushSetting {
    override fun openActivity(info: PushInfo2): Boolean {
        // Throws if pushCommonInfo is null.
        if (info.pushCommonInfo!!.isScreenOn)
            PushService.startPushActivityOf(context, info, LockScreenPushActivity::class.java)
        else
            PushService.startPushActivityOf(context, info, PushCardActivity::class.java)
        return true
    }

    override fun showNotification(info: PushInfo2): Boolean {
        SceneNotification(info).show(context)
        return true
    }
}
