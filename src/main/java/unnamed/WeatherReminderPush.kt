package unnamed

import android.content.Context
import app.launcher.R
import app.beans.push_infos.AcCardInfo
import app.beans.push_infos.NotificationBigInfo
import app.launcher.beans.push_infos.NotificationSmallInfo
import app.beans.push_infos.PushInfo
import app.beans.push_infos.PushInfo2

class WeatherReminderPush : BasePushHandler(), PushBuilder {
    /**
     * Returns this so it can be chained before build.
     */
    fun withEnabled(enabled: Boolean): PushBuilder {
        setEnabled(enabled)
        return this
    }

    override fun build(context: Context, commonInfo: NotificationPushConfig, showPush: PushCardCallback): PushInfo2 {
        val doq = PushInfo2(showPush = showPush)

        val dok = PushInfo(
            "p_weather_cur",
            "当前天气提醒",
            commonInfo.webUrl
        )
        dok.appIconResId = commonInfo.appIconResId
        dok.appName = commonInfo.appName
        dok.targetUrl = dok.webUrl

        // Only the card icon and button change with the enabled state.
        val cardIcon = if (this.getEnabled()) R.drawable.z else R.drawable.x
        val cardImage = R.drawable.V
        val cardButton = if (this.getEnabled()) R.drawable.c0 else R.drawable.b0
        val cardBackground = R.drawable.S
        val acCard = AcCardInfo(
            cardIcon,
            0,
            "",
            cardButton,
            "",
            cardImage,
            cardBackground,
            StringIds.labelResId(),
            commonInfo.title,
            commonInfo.subtitle,
            defaultIconResId = R.drawable.y
        )

        val bigIcon = commonInfo.appIconResId
        val bigLabel = StringIds.labelResId()
        // Unlike the card, the big notification always uses the x and b0 drawables, whatever the
        // enabled state.
        val bigStyle = NotificationBigInfo(
            bigIcon,
            0,
            0,
            R.drawable.x,
            commonInfo.titleColor,
            commonInfo.contentColor,
            commonInfo.backgroundColor,
            "",
            R.drawable.b0,
            "",
            R.drawable.V,
            R.drawable.S,
            bigLabel
        )

        val smallIcon = commonInfo.appIconResId
        val smallLabel = StringIds.labelResId()
        val smallStyle = NotificationSmallInfo(
            smallIcon,
            0,
            0,
            R.drawable.Q,
            commonInfo.titleColor,
            commonInfo.contentColor,
            commonInfo.backgroundColor,
            labelResId = smallLabel
        )

        doq.pushCommonInfo = dok
        // This push sets no acFullInfo.
        doq.acFullInfo = null
        doq.acCardInfo = acCard
        doq.notificationBigInfo = bigStyle
        doq.notificationSmallInfo = smallStyle
        // Runs after every field is set, so it sees the complete push.
        this.fillPushInfos(doq, this.getCache().pushConfig)
        return doq
    }
}
