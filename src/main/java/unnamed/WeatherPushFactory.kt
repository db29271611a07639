/*
 * Builds the morning-weather push: a common PushInfo from the shared notification config, then
 * card, big and small notification styles that use weather drawables. All of these go into one
 * PushInfo2 with no full-screen info. fillPushInfos then fills it with the cache's current value
 * before it is returned.
 */
package unnamed

import android.content.Context
import app.weather.R
import app.beans.push_infos.AcCardInfo
import app.beans.push_infos.NotificationBigInfo
import app.beans.push_infos.PushInfo
import app.beans.push_infos.PushInfo2
import app.beans.push_infos.PushViewStyle

class WeatherPushFactory : BasePushHandler(), PushBuilder {

    override fun buildPush(
        context: Context,
        commonInfo: NotificationPushConfig,
        showPush: PushCardCallback
    ): PushInfo2 {

         val pushInfo = PushInfo2(showPush = showPush)

         val commonPushInfo = PushInfo("c_weather_morning", "早间天气状态", commonInfo.pushWay).let {
            it.appIconResId = commonInfo.iconResId
            it.appName = commonInfo.appName
            // targetUrl takes the PushInfo's own webUrl, not a value from commonInfo.
            it.targetUrl = it.webUrl
            it
        }

         val acCardInfo =
            AcCardInfo(
                R.drawable.bg_weather_card,
                0,
                "",
                R.drawable.ic_weather_card_btn,
                "",
                R.drawable.ic_weather_card_title,
                btnText = commonInfo.btnText1,
                btnPagAnimName = commonInfo.acBtnPagAnimName,
            )

         val bigInfo =
            NotificationBigInfo(
                commonInfo.iconResId,
                0,
                0,
                R.drawable.bg_weather_card,
                commonInfo.notificationBtnPicResId,
                commonInfo.notificationBtnGifResId,
                commonInfo.notificationBtnTextResId,
                "",
                R.drawable.ic_weather_card_btn,
                "",
                R.drawable.ic_weather_card_title,
            )

         val smallInfo =
            PushViewStyle(
                commonInfo.iconResId,
                0,
                0,
                R.drawable.img_weather_push,
                commonInfo.notificationBtnPicResId,
                commonInfo.notificationBtnGifResId,
                commonInfo.notificationBtnTextResId,
            )

        with(pushInfo) {
            pushCommonInfo = commonPushInfo
            // acFullInfo is set to null on purpose, so this push has only the card and
            // notification forms.
            acFullInfo = null
            this.acCardInfo = acCardInfo
            notificationBigInfo = bigInfo
            notificationSmallInfo = smallInfo
        }

        // This runs after every field is set, so fillPushInfos gets the finished object together
        // with the cache's current value.
        fillPushInfos(pushInfo, cache.current())

        return pushInfo
    }
}
