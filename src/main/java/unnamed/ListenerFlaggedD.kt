/*
 * Push display handler whose timeFull flag, fixed at construction, picks PushTimeFullActivity
 * instead of PushCardActivity; openActivity starts it only while isScreenOn is false,
 * showNotification shows a PushSceneNotification2, and both return true.
 */
package unnamed

import android.content.Context
import app.beans.push_infos.PushInfo2
import app.push.ui.activity.PushCardActivity
import app.push.ui.activity.PushTimeFullActivity

class ListenerFlaggedD(
    private val context: Context,
    private val timeFull: Boolean
) : ShowPushSetting {
    override fun openActivity(info: PushInfo2): Boolean {
        // Throws if pushCommonInfo is null.
        if (!info.pushCommonInfo!!.isScreenOn) {
            PushService.startPushActivityOf(
                context,
                info,
                if (timeFull) PushTimeFullActivity::class.java else PushCardActivity::class.java
            )
        }
        return true
    }

    override fun showNotification(info: PushInfo2): Boolean {
        PushSceneNotification2(info).show(context)
        return true
    }
}
