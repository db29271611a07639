/*
 * Builds and optionally posts the alarm notification for one alarm type. The notification has a
 * full-screen launch, a collapsed and an expanded custom layout, and a tap-through to the main
 * screen. buildNotification drives the whole flow: it closes the tracked activities when needed,
 * ensures the channel and the cached NotificationManager exist, fills both RemoteViews from
 * getAlarmStyle and the repository's weather data, then builds with NotificationCompat. The
 * manager, both views and the channel id are instance state kept across calls, so the manager is
 * fetched, and the channel created, only on the first call that obtains a manager. Any failure is
 * logged and yields null.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R
import app.alarm.push.ClickCancelBroadcast
import app.alarm.push.AlarmFullScreenActivity
import ysu.fe.skaumtYfyl.R.mipmap

class AlarmNotificationBuilder {

    /**
     * Filled by createChannel; it stays null until then, and each call on it is skipped while it
     * is null.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Both views are rebuilt on every buildNotification call, and only the latest pair is kept.
     */
    private var collapsedView: RemoteViews? = null
    private var expandedView: RemoteViews? = null
    private val channelId = "alarm_channel"

    fun buildNotification(
        context: Context,
        alarmId: Int,
        pushTime: Long,
        isNight: Boolean,
        reschedule: Boolean,
        shouldNotify: Boolean
    ): Notification? =
        try {
            // Finishes all tracked activities when containsDmeActivity reports a match, before the
            // alarm is shown.
            if (ActivityStack.containsDmeActivity()) {
                ActivityStack.finishAll()
            }

            // Removes any earlier notification under id 20023, the same id notify uses below; on a
            // first call the manager is still null, so nothing is cancelled.
            notificationManager?.cancel(20023)
            createChannel(context)

            val fullScreenIntent = Intent(context, AlarmFullScreenActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                putExtra("KEY_ALARM_ID", alarmId)
                putExtra("KEY_ALARM_PUSH_TIME", pushTime)
                putExtra("KEY_ALARM_IS_NIGHT", isNight)
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                LaunchIntents.attachRequestCode(17, this)
            }

            // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's
            // extras, so the alarm id, push time and night flag match the current call.
            val fullScreenPendingIntent =
                PendingIntent.getActivity(
                    context,
                    20023,
                    fullScreenIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

            // 创建自定义通知视图
            collapsedView = RemoteViews(context.packageName, R.layout.L0).apply {
                // Fills the collapsed layout with the weather text, a per-type background and the
                // cancel button.
                bindCollapsedView(context, this, alarmId)
            }

            expandedView = RemoteViews(context.packageName, R.layout.M0).apply {
                bindExpandedView(context, this, alarmId)
            }

            // 创建通知点击跳转的Intent
            val mainActivityIntent = LaunchIntents.createMainIntent(context).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                putExtra("key_from_alarm_notification", 1)
                putExtra("key_from_alarm_notification_type_id", alarmId)
                LaunchIntents.attachRequestCode(17, this)
            }

            // This also uses request code 20023; its flags come from getPendingIntentFlags, so it
            // is immutable only from Android 12 on.
            val contentPendingIntent = PendingIntent.getActivity(
                context,
                20023,
                mainActivityIntent,
                getPendingIntentFlags()
            )

            // 使用 NotificationCompat 构建通知
            val notification = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(mipmap.a)
                .setCustomContentView(collapsedView)   // 设置自定义视图
                .setCustomBigContentView(expandedView) // 展开状态视图
                .setCustomHeadsUpContentView(collapsedView)
                .setContent(collapsedView)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setGroup(context.packageName)
                .setFullScreenIntent(fullScreenPendingIntent, true)
                .setContentIntent(contentPendingIntent) // 添加点击跳转整个通知的意图
                .build()

            // 发送通知，使用我们自己管理的 notificationManager
            if (shouldNotify) {
                // Posts only when shouldNotify is true; otherwise the built notification is just
                // returned to the caller.
                notificationManager?.notify(20023, notification)
            }

            if (reschedule) {
                // Runs after building even when nothing was posted because shouldNotify was false.
                setAlarmEnabled(false, alarmId)
            }

            notification
        } catch (e: Throwable) {
            // Throwable is caught, errors included, so callers must handle a null result.
            Logger2.logError("闹钟常驻通知加载异常：${e.message}")
            null
        }

    /**
     * Called on every build, but the channel is registered only inside the branch that first
     * fetches the manager.
     */
    private fun createChannel(context: Context) {
        val alarmChannel = NotificationChannel(
            channelId,
            "Alarm_notification",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            setBypassDnd(true)
            enableLights(true)
        }

        notificationManager ?: run {
            notificationManager =
                context.getSystemService(NotificationManager::class.java)?.apply {
                    createNotificationChannel(alarmChannel)
                }
        }
    }


    /**
     * Maps an alarm type code to a title, a large image and an expanded background. For example,
     * the EVENING code gives the evening title, G0 and c, and any code other than EVENING or AIR
     * gets the default style; callers pass alarmId as the type.
     */
    private fun getAlarmStyle(alarmType: Int): Triple<String, Int, Int> {
        val (titleText, bigImageRes, backgroundRes) = if (alarmType == AlarmType.EVENING.code) {
            Triple(
                getStringRes(StringIds.eveningTitleRes()),
                R.drawable.G0,
                R.drawable.c
            )
        } else if (alarmType == AlarmType.AIR.code) {
            Triple(
                getStringRes(StringIds.instance.airTitleRes()),
                R.drawable.F0,
                R.drawable.a
            )
        } else {
            Triple(
                getStringRes(StringIds.instance.defaultTitleRes()),
                R.drawable.H0,
                R.drawable.h
            )
        }

        return Triple(titleText, bigImageRes, backgroundRes)
    }

    /**
     * 获取 PendingIntent 的合适 flags，兼容不同版本
     */
    private fun getPendingIntentFlags(): Int {
        // From Android 12 (S) every PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is added only there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    /**
     * Fills the views passed as collapsedView (buildNotification passes the expanded layout) with
     * the title, image, weather text, address, background and cancel button.
     */
    private fun bindExpandedView(
        context: Context,
        collapsedView: RemoteViews?,
        alarmId: Int,
    ) {
        val (titleText, bigImageRes, backgroundRes) = getAlarmStyle(alarmId)

        collapsedView?.setTextViewText(R.id.i5, titleText)
        collapsedView?.setImageViewResource(R.id.t1, bigImageRes)

        val weather = AlarmRepository.instance.getWeatherInfo(alarmId)
        // A zero resource id means there is no template, so emptyContent is shown as is; otherwise
        // the template string is highlighted using replaceList and replaceColors.
        val sequence = if (weather.contentTextResId == 0) {
            weather.emptyContent
        } else {
            buildHighlightedText(
                getStringRes(weather.contentTextResId),
                weather.replaceList,
                weather.replaceColors,
            )
        }


        collapsedView?.setTextViewText(R.id.g5, weather.addressText)
        collapsedView?.setTextViewText(R.id.h5, sequence)
        // 通知视图需要使用资源 ID，不能直接使用 drawable
        collapsedView?.setInt(R.id.n1, "setBackgroundResource", backgroundRes)

        // 点击取消按钮时发送取消广播
        collapsedView?.setOnClickPendingIntent(
            R.id.z1, PendingIntent.getBroadcast(
                context,
                (5000..6000).random(), // 使用随机数作为 requestCode
                Intent(context, ClickCancelBroadcast::class.java).apply {
                    // 将 alarmId 传递给广播
                    putExtra("KEY_ALARM_ID", alarmId)
                },
                getPendingIntentFlags()
            )
        )
    }

    /**
     * Each bind, here and in bindExpandedView, draws a request code in 5000..6000 inclusive, so
     * the cancel broadcast usually gets its own PendingIntent; on a repeated draw,
     * FLAG_UPDATE_CURRENT rewrites the existing one's alarm id.
     */
    private fun bindCollapsedView(
        context: Context,
        remoteViewsForegroundServiceCollapsedView: RemoteViews?,
        alarmId: Int
    ) {
        // Same weather text rule as bindExpandedView: a zero resource id falls back to
        // emptyContent.
        val weather = AlarmRepository.instance.getWeatherInfo(alarmId)
        val sequence = if (weather.contentTextResId == 0) {
            weather.emptyContent
        } else {
            buildHighlightedText(
                getStringRes(weather.contentTextResId),
                weather.replaceList,
                weather.replaceColors,
            )
        }
        remoteViewsForegroundServiceCollapsedView?.setTextViewText(
            R.id.A5,
            sequence
        )

        // Collapsed backgrounds differ from the expanded ones in getAlarmStyle: d, b and i here
        // against c, a and h there.
        val backgroundRes = when {
            alarmId == AlarmType.EVENING.code ->
                R.drawable.d

            alarmId == AlarmType.AIR.code ->
                R.drawable.b

            else ->
                R.drawable.i
        }

        // 通知视图需要使用资源 ID，不能直接使用 drawable
        remoteViewsForegroundServiceCollapsedView?.setInt(
            R.id.q3, "setBackgroundResource", backgroundRes
        )

        // 处理点击事件
        remoteViewsForegroundServiceCollapsedView?.setOnClickPendingIntent(
            R.id.p5, PendingIntent.getBroadcast(
                context,
                (5000..6000).random(), // 使用随机数作为 requestCode
                Intent(context, ClickCancelBroadcast::class.java).apply {
                    // 将 alarmId 传递给广播
                    putExtra("KEY_ALARM_ID", alarmId)
                },
                getPendingIntentFlags()
            )
        )

    }

    companion object {
        /**
         * Whether the alarm of this type still waits to be shown (prefs file alarm_state); the
         * builder turns it off once the alarm's notification is built.
         */
        fun setAlarmEnabled(enabled: Boolean, alarmId: Int) =
            KeyValueStore.create("alarm_state").putBoolean("alarm_enabled_$alarmId", enabled, true)
    }

}
