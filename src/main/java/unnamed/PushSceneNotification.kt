/*
 * Builds a push notification whose big and small layouts are filled from the resource IDs carried
 * by a PushInfo2, and which has no heads-up view. Text and backgrounds come from optional info
 * blocks. The tap intent comes from PushIntentFactory, has the caller's extras merged in, and is
 * then wrapped into a PendingIntent by the base class.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.main.R
import app.beans.push_infos.PushInfo2

class PushSceneNotification(pushAction: PushInfo2) :
    PushNotificationBase(1258, "push_scene", "push_scene", pushAction = pushAction) {

    override fun createBigContentView(context: Context): RemoteViews =
        createRemoteViews(context, R.layout.push_scene_big).apply {
            // If no big info is present, the inflated layout is returned without its text or
            // background filled in.
            pushAction.notificationBigInfo?.also {
                val commonInfo = pushAction.pushCommonInfo!!
                setBackgroundRes(this, R.id.big_background, it.bgResId)
                setTextViewText(R.id.big_button, context.getString(it.btnTextResId))
                setTextViewText(R.id.big_content, context.getString(it.contentResId))
            }
        }

    override fun createContentView(context: Context): RemoteViews = createRemoteViews(context, R.layout.push_scene_small).apply {
        pushAction.notificationSmallInfo?.also {
            setTextViewText(R.id.small_button, context.getString(it.btnTextResId))
            setTextViewText(R.id.small_content, context.getString(it.contentResId))
            setBackgroundRes(this, R.id.small_background, it.bgResId)
        }
    }

    override fun createHeadsUpView(context: Context): RemoteViews? = null

    override fun configureBuilder(context: Context, builder: NotificationCompat.Builder) {
        super.configureBuilder(context, builder)
    }

    /**
     * Setting the package to this app limits the intent to resolving within it; extras from the
     * passed intent, if any, are added on top of the factory's extras and overwrite any keys they
     * share.
     */
    override fun buildContentIntent(context: Context, intent: Intent?, requestCode: Int): PendingIntent =
            PushIntentFactory.instance.buildIntent(context, pushAction, true).apply {
                setPackage(context.packageName)
                intent?.also {
                    putExtras(it)
                }
            }.let {
                createPendingIntent(context, requestCode, it)
            }
}
