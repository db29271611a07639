/*
 * Builds one PushInfo2 describing a weather push in five presentation forms: the default small
 * push, a lock-screen view, a card, and a big and a small notification. Most values come from the
 * NotificationPushConfig, plus fixed drawables from app resources. The caller's callback is stored
 * unchanged in the result, and each form is built independently before all are attached at the
 * end.
 */
package unnamed

import android.content.Context
import app.weather.R
import app.beans.push_infos.AcCardInfo
import app.beans.push_infos.LockScreenInfo
import app.beans.push_infos.NotificationBigInfo
import app.beans.push_infos.PushViewStyle
import app.beans.push_infos.PushInfo
import app.beans.push_infos.PushInfo2

class WeatherPushBuilder : BasePushHandler(), PushBuilder {
    override fun buildPush(context: Context, commonInfo: NotificationPushConfig, showPush: PushCardCallback): PushInfo2 {
        val result = PushInfo2(showPush = showPush)
        // targetUrl takes webUrl, which is inherited rather than declared here. isDefaultStyle
        // marks this as the default style entry.
        val defaultWaySmall = PushInfo("weather_default", "默认天气推送样式", commonInfo.pushWay).apply {
            appIconResId = commonInfo.iconResId
            appName = commonInfo.appName
            targetUrl = webUrl
            isDefaultStyle = true
        }

        val acFullInfo =
            LockScreenInfo(
                R.drawable.lockScreenIcon, 0, 0, commonInfo.btnText,

                commonInfo.acBtnPagAnimName
            )

        val acCardInfo =
            AcCardInfo(
                R.drawable.bigIcon, 0, "", R.drawable.btnPic, "",
                R.drawable.btnGif,
                btnText = commonInfo.btnText1,

                btnPagAnimName = commonInfo.acBtnPagAnimName

            )

        val notificationBigInfo = NotificationBigInfo(
            commonInfo.iconResId,
            0,
            StringIds.defaultColor,
            R.drawable.bigIcon,
            commonInfo.notificationBtnPicResId,
            commonInfo.notificationBtnGifResId,
            commonInfo.notificationBtnTextResId,
            "",
            R.drawable.btnPic,
            "",
            R.drawable.btnGif
        )


        // The small style uses the same button picture, GIF and text resources as the big
        // notification but swaps in smallIcon for bigIcon.
        val notificationSmallInfo = PushViewStyle(commonInfo.iconResId, 0, StringIds.defaultColor, R.drawable.smallIcon, commonInfo.notificationBtnPicResId, commonInfo.notificationBtnGifResId, commonInfo.notificationBtnTextResId)

        // Only these five fields are assigned on the result, apart from the callback given to its
        // constructor.
        result.pushCommonInfo = defaultWaySmall
        result.acFullInfo = acFullInfo
        result.acCardInfo = acCardInfo
        result.notificationBigInfo = notificationBigInfo
        result.notificationSmallInfo = notificationSmallInfo

        return result
    }
}
