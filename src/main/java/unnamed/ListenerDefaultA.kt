/*
 * Push display handler: openActivity launches PushCardActivity through PushService only when
 * isScreenOn is false, and showNotification shows a PushSceneNotification2; both methods report
 * true.
 */
package unnamed

import android.content.Context
import app.beans.push_infos.PushInfo2
import app.push.ui.activity.PushCardActivity

class ListenerDefaultA(
    private val context: Context
) : ShowPushSetting {
    override fun openActivity(info: PushInfo2): Boolean {
        // Throws if pushCommonInfo is null.
        if (!info.pushCommonInfo!!.isScreenOn) {
            PushService.startPushActivityOf(
                context,
                info,
                PushCardActivity::class.java
            )
        }
        return true
    }

    override fun showNotification(info: PushInfo2): Boolean {
        PushSceneNotification2(info).show(context)
        return true
    }
}
