package unnamed

import android.content.Context
import app.beans.push_infos.PushInfo2

/** Builds one scene's push card (its page, notification and card parts) for the given way. */
interface PushBuilder {
    fun buildPush(context: Context, commonInfo: NotificationPushConfig, showPush: PushCardCallback): PushInfo2?
}
