package unnamed

import android.content.Context
import app.main.R
import app.beans.push_infos.AcCardInfo
import app.beans.push_infos.NotificationBigInfo
import app.main.beans.push_infos.NotificationSmallInfo
import app.main.beans.push_infos.PushDisplayInfo
import app.beans.push_infos.PushInfo

/**
 * p_weather_cooling 推送卡片构建器
 */
class WeatherCoolingPushBuilder : BasePushBuilder(), PushBuilder {

    override fun buildPushInfo(context: Context, commonInfo: PushCommonParams, showPush: PushShowCallback): PushDisplayInfo {
        val result = PushDisplayInfo(showPush = showPush)

        val pi = PushInfo("p_weather_cooling", "", commonInfo.pushWay).apply {
            appIconResId = commonInfo.iconResId
            appName = commonInfo.appName
            targetUrl = webUrl
        }

        val acCard = AcCardInfo(
            cardBgResId = if (isEnabled()) R.drawable.weather_cooling_card_bg_enabled else R.drawable.weather_cooling_card_bg,
            titleResId = 0,
            titleText = "",
            iconResId = if (isEnabled()) R.drawable.weather_cooling_icon_enabled else R.drawable.weather_cooling_icon,
            descText = "",
            notificationFlagBg = R.drawable.push_flag_bg,
            notificationFlagIcon = R.drawable.push_flag_icon,
            notificationStatusBarResId = PushIcons.statusBarIcon(),
            notificationSideText = commonInfo.btnText1,
            notificationAnimName = commonInfo.acBtnPagAnimName,
            notificationButtonBg = R.drawable.push_button_bg
        )

        val notificationBigInfo = NotificationBigInfo(
            iconResId = commonInfo.iconResId,
            titleResId = 0,
            contentResId = 0,
            largeIconResId = R.drawable.weather_cooling_card_bg,
            notificationFlagBg = R.drawable.push_flag_bg,
            notificationFlagIcon = R.drawable.weather_cooling_icon,
            notificationFlagText = "",
            contentTitle = "",
            notificationIcon = R.drawable.push_flag_icon,
            notificationStatusBarIcon = PushIcons.statusBarIcon(),
            btnIconResId = commonInfo.notificationBtnPicResId,
            btnAnimResId = commonInfo.notificationBtnGifResId,
            btnTextResId = commonInfo.notificationBtnTextResId
        )

        val notificationSmallInfo = NotificationSmallInfo(
            iconResId = commonInfo.iconResId,
            titleResId = 0,
            contentResId = 0,
            largeIconResId = R.drawable.weather_cooling_small_icon,
            notificationStatusBarIcon = PushIcons.statusBarIcon(),
            btnIconResId = commonInfo.notificationBtnPicResId,
            btnAnimResId = commonInfo.notificationBtnGifResId,
            btnTextResId = commonInfo.notificationBtnTextResId
        )

        result.apply {
            pushCommonInfo = pi
            acFullInfo = null
            acCardInfo = acCard
            this.notificationBigInfo = notificationBigInfo
            this.notificationSmallInfo = notificationSmallInfo
        }

        fillPushInfos(result, pushConfig().stackOrder())

        return result
    }

    fun setWeatherEnabled(enable: Boolean): PushBuilder {
        setEnabled(enable)
        return this
    }
}
