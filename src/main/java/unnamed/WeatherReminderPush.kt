/*
 * Builds the current-weather reminder push as a PushInfo2 holding the common push info, an
 * activity-card style, and large and small notification styles. The enabled flag chooses only the
 * card's icon and button drawables. withEnabled sets that flag and returns this for chaining, so
 * it has to run before buildPush for the choice to apply. Last of all, the assembled object goes
 * through fillPushInfos together with the cache's current value before it is returned.
 */
package unnamed

import android.content.Context
import app.launcher.R
import app.beans.push_infos.AcCardInfo
import app.beans.push_infos.NotificationBigInfo
import app.beans.push_infos.PushViewStyle
import app.beans.push_infos.PushInfo
import app.beans.push_infos.PushInfo2

class WeatherReminderPush : BasePushHandler(), PushBuilder {
    fun withEnabled(enabled: Boolean): PushBuilder {
        this.enabled = enabled
        return this
    }

    override fun buildPush(context: Context, commonInfo: NotificationPushConfig, showPush: PushCardCallback): PushInfo2 {
        val doq = PushInfo2(showPush = showPush)

        val dok = PushInfo(
            "p_weather_cur",
            "当前天气提醒",
            commonInfo.pushWay
        )
        dok.appIconResId = commonInfo.iconResId
        dok.appName = commonInfo.appName
        // The target URL is copied from whatever webUrl the PushInfo constructor left, so it reads
        // that value at this point.
        dok.targetUrl = dok.webUrl

        // For example, enabled gives z with c0 and disabled gives x with b0; the big notification
        // style below always uses x and b0, matching the disabled card.
        val cardIcon = if (enabled) R.drawable.z else R.drawable.x
        val cardImage = R.drawable.V
        val cardButton = if (enabled) R.drawable.c0 else R.drawable.b0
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
            commonInfo.btnText1,
            commonInfo.acBtnPagAnimName,
            bgCardResId = R.drawable.y
        )

        val bigIcon = commonInfo.iconResId
        val bigLabel = StringIds.labelResId()
        val bigStyle = NotificationBigInfo(
            bigIcon,
            0,
            0,
            R.drawable.x,
            commonInfo.notificationBtnPicResId,
            commonInfo.notificationBtnGifResId,
            commonInfo.notificationBtnTextResId,
            "",
            R.drawable.b0,
            "",
            R.drawable.V,
            R.drawable.S,
            bigLabel
        )

        val smallIcon = commonInfo.iconResId
        val smallLabel = StringIds.labelResId()
        val smallStyle = PushViewStyle(
            smallIcon,
            0,
            0,
            R.drawable.Q,
            commonInfo.notificationBtnPicResId,
            commonInfo.notificationBtnGifResId,
            commonInfo.notificationBtnTextResId,
            emptyContentResId = smallLabel
        )

        doq.pushCommonInfo = dok
        doq.acFullInfo = null
        doq.acCardInfo = acCard
        doq.notificationBigInfo = bigStyle
        doq.notificationSmallInfo = smallStyle
        // This runs after every style is assigned, so fillPushInfos sees the complete object.
        this.fillPushInfos(doq, cache.current())
        return doq
    }
}
