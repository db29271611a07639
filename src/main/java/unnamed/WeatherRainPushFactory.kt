/*
 * Assembles the push description for the "c_weather_raining_stop" push type. It copies the app
 * icon, name, delivery way and button resources from the shared config into a card style, a large
 * notification style and a small one. The full-screen info is left null. fillPushInfos then
 * completes the object from the cache's current entry before it is returned.
 */
package unnamed

import android.content.Context
import app.core.R
import app.beans.push_infos.AcCardInfo
import app.beans.push_infos.NotificationBigInfo
import app.beans.push_infos.PushInfo
import app.beans.push_infos.PushInfo2
import app.beans.push_infos.PushViewStyle

class WeatherRainPushFactory : BasePushHandler(), PushBuilder {
    override fun buildPush(context: Context, commonInfo: NotificationPushConfig, showPush: PushCardCallback): PushInfo2 {
        val pushInfo2 = PushInfo2(showPush = showPush)
        val pushCommonInfo = PushInfo("c_weather_raining_stop", "", commonInfo.pushWay).also {
            it.appIconResId = commonInfo.iconResId
            it.appName = commonInfo.appName
            // Copied right after construction, so targetUrl holds whatever webUrl is at that
            // point.
            it.targetUrl = it.webUrl
        }
        // Only the button text and the animation name here come from the config; the other slots
        // are fixed.
        val acCardInfo = AcCardInfo(
            R.drawable.I,
            0,
            "",
            R.drawable.f0,
            "",
            R.drawable.V,
            btnText = commonInfo.btnText1,
            btnPagAnimName = commonInfo.acBtnPagAnimName
        )
        val bigInfo = NotificationBigInfo(
            commonInfo.iconResId,
            0,
            0,
            R.drawable.I,
            commonInfo.notificationBtnPicResId,
            commonInfo.notificationBtnGifResId,
            commonInfo.notificationBtnTextResId,
            "",
            R.drawable.f0,
            "",
            R.drawable.V
        )
        // The small style shares the icon and button resources with the large one but uses its own
        // fixed drawable.
        val smallInfo = PushViewStyle(
            commonInfo.iconResId,
            0,
            0,
            R.drawable.F,
            commonInfo.notificationBtnPicResId,
            commonInfo.notificationBtnGifResId,
            commonInfo.notificationBtnTextResId
        )
        pushInfo2.pushCommonInfo = pushCommonInfo
        pushInfo2.acFullInfo = null
        pushInfo2.acCardInfo = acCardInfo
        pushInfo2.notificationBigInfo = bigInfo
        pushInfo2.notificationSmallInfo = smallInfo

        // Runs last, after all five fields are assigned, so it receives the complete object.
        fillPushInfos(pushInfo2, cache.current())
        return pushInfo2
    }
}
