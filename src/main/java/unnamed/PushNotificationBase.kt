/*
 * Base for notifications built from a PushInfo2. show sets the push way to "notification", stamps
 * the track bean's push time for notifications that are not ongoing, and then hands off to
 * BaseNotification. configureBuilder attaches a content intent with a random request code and
 * enables auto-cancel unless the notification is ongoing. The intent helpers build intents through
 * PushIntentFactory, keep them out of recents, pin them to this app's package and wrap them with
 * createPendingIntent. The RemoteViews helpers set backgrounds and choose between two image
 * resources by platform version.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.beans.push_infos.PushInfo2
import app.beans.push_infos.PushSettings

abstract class PushNotificationBase(
    notificationId: Int,
    channelId: String,
    channelName: String,
    ongoing: Boolean = false,
    val pushAction: PushInfo2
) : BaseNotification(
    notificationId = notificationId,
    channelId = channelId,
    channelName = channelName,
    ongoing = ongoing
) {

    // true once more than 200 ms have passed since the stored timestamp
    val throttleExpired by lazy {
        // Being lazy, this is computed once on first read, so later reads return that first answer
        // however much time has passed since.
        System.currentTimeMillis() - PushPrefs.getLastSPermanTimestamp() > 200L
    }

    override fun configureBuilder(context: Context, builder: NotificationCompat.Builder) {
        // The range is inclusive, so codes run from 1000 to 2000. Differing request codes keep
        // PendingIntents for the same target from replacing each other, but two notifications can
        // still draw the same code.
        val requestCode = (1000..2000).random()
        if (!isOngoing()) {
            builder.setAutoCancel(true)
        }
        builder.setContentIntent(buildContentIntent(context, null, requestCode))
    }

    override fun show(context: Context) {
        ActivityStack.trackExit()
        pushAction.pushCommonInfo?.pushWay = "notification"
        if (!isOngoing()) {
            // Ongoing notifications keep whatever push time the track bean already held.
            getOrCreateTrackBean().pushTimeStr = PushStatsReporter.buildPushTimeStr(pushAction)
        }
        super.show(context)
    }


    /**
     * 创建通知训意图
     */
    open fun buildContentIntent(context: Context, extraIntent: Intent?, code: Int): PendingIntent {
        val intent = PushIntentFactory.buildIntent(context , pushAction)
        // keep the launched screen out of recents
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        // 将意图精确定位到我们的应用
        intent.setPackage(context.packageName)

        // Extras from extraIntent are merged onto the built intent, and keys with the same name
        // take the extraIntent value.
        extraIntent?.let { intent.putExtras(it) }
        return createPendingIntent(context, code, intent)
    }

    fun getOrCreateTrackBean(): PushSettings {
        // A new PushSettings is created only when none exists. If pushCommonInfo is null, the new
        // bean is returned but not stored, so each call gives a fresh one.
        return pushAction.pushCommonInfo?.pushTrackBean ?: PushSettings().also {
            pushAction.pushCommonInfo?.pushTrackBean = it
        }
    }

    /**
     * 创建通知训意图
     *
     * @param targetIntent 目标意图
     * @param extraIntent 额外意图
     */
    fun createTargetPendingIntent(context: Context, targetIntent: Intent, extraIntent: Intent?, code: Int, newPushAction: PushInfo2): PendingIntent {

        val intent = PushIntentFactory.mergeIntent(context, newPushAction, targetIntent, extraIntent)
        // keep the launched screen out of recents
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        // 将意图精确定位到我们的应用
        intent.setPackage(context.packageName)

        return createPendingIntent(context, code, intent)
    }

    /**
     * 设置背景资源
     */
    fun setBackgroundRes(remoteViews: RemoteViews, viewId: Int, resId: Int) {
        remoteViews.setInt(viewId, "setBackgroundResource", resId)
    }

    /**
     * 设置图片资源
     */

    open fun setImageResourceCompat(
        remoteViews: RemoteViews,
        viewId: Int,
        firstResId: Int,
        useSecondResId: Int
    ) {
        // From Android P on, a nonzero useSecondResId takes precedence and zero means none was
        // given. Below P, firstResId is always used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (useSecondResId == 0) {
                // 只有 firstResId 的情况，用纯 resId 版本
                remoteViews.setImageViewResource(viewId, firstResId)
            } else {
                remoteViews.setImageViewResource(viewId, useSecondResId)
            }
        } else {
            remoteViews.setImageViewResource(viewId, firstResId)
        }
    }
}
