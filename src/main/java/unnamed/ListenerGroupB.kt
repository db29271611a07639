/*
 * Push display handler that launches HeartPushActivity on every call, whatever the screen state,
 * and shows a PushSceneNotification; both methods return true.
 */
package unnamed

import android.content.Context
import app.beans.push_infos.PushInfo2
import app.push.ui.activity.HeartPushActivity

class ListenerGroupB(
    private val context: Context
) : ShowPushSetting {
    override fun openActivity(info: PushInfo2): Boolean {
        PushService.startPushActivityOf(context, info, HeartPushActivity::class.java)
        return true
    }

    override fun showNotification(info: PushInfo2): Boolean {
        PushSceneNotification(info).show(context)
        return true
    }
}
