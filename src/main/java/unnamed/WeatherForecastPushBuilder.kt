/*
 * Assembles a PushInfo2 for one fixed push scene from the shared notification config. It fills the
 * common info, the card info, and the big and small notification layouts in turn, and leaves
 * acFullInfo null. The inherited enabled flag picks between two drawable pairs in the card, and
 * withEnabled sets it before a build. The assembled object and the cache's current value are
 * passed to fillPushInfos only after every part is set.
 */
package unnamed

import android.content.Context
import app.weather.R
import app.beans.push_infos.AcCardInfo
import app.beans.push_infos.NotificationBigInfo
import app.beans.push_infos.PushInfo
import app.beans.push_infos.PushInfo2
import app.beans.push_infos.PushViewStyle

internal class WeatherForecastPushBuilder : BasePushHandler(), PushBuilder {

    override fun buildPush(
        context: Context,
        commonInfo: NotificationPushConfig,
        showPush: PushCardCallback
    ): PushInfo2 {
        val pushInfo2 = PushInfo2(showPush = showPush)
        PushInfo(
            pushScene = "p_weather_forecast_15",
            pushSceneName = "15天天气预测",
            pushWay = commonInfo.pushWay,
        ).also {
            it.appIconResId = commonInfo.iconResId
            it.appName = commonInfo.appName
            // targetUrl copies webUrl from the PushInfo just constructed, so it takes whatever
            // value that object holds at this point.
            it.targetUrl = it.webUrl
        }.let {
            pushInfo2.pushCommonInfo = it
        }
        pushInfo2.acFullInfo = null


        AcCardInfo(
            if (enabled) R.drawable.P else R.drawable.N,
            0,
            "",
            if (enabled) R.drawable.U else R.drawable.T,
            "",
            R.drawable.V,
            R.drawable.R,
            StringIds.titleResId,
            commonInfo.btnText1,
            commonInfo.acBtnPagAnimName,
            bgCardResId = R.drawable.O,
        ).let {
            pushInfo2.acCardInfo = it
        }
        NotificationBigInfo(
            commonInfo.iconResId,
            0,
            0,
            R.drawable.N,
            commonInfo.notificationBtnPicResId,
            commonInfo.notificationBtnGifResId,
            commonInfo.notificationBtnTextResId,
            "",
            R.drawable.T,
            "",
            R.drawable.V,
            R.drawable.R,
            StringIds.titleResId,
        ).let {
            pushInfo2.notificationBigInfo = it
        }
        PushViewStyle(
            commonInfo.iconResId,
            0,
            0,
            R.drawable.m,
            commonInfo.notificationBtnPicResId,
            commonInfo.notificationBtnGifResId,
            commonInfo.notificationBtnTextResId,
            emptyContentResId = StringIds.titleResId,
        ).let {
            pushInfo2.notificationSmallInfo = it
        }
        fillPushInfos(pushInfo2, cache.current())
        return pushInfo2
    }

    fun withEnabled(enabled: Boolean): PushBuilder {
        // This changes the builder itself rather than returning a copy, so the flag stays in
        // effect for every later buildPush on the same instance.
        this.enabled = enabled
        return this
    }
}
