/*
 * Builds the push for "p_weather_cooling". It creates the common PushInfo, a card whose background
 * and icon depend on isEnabled(), and big and small notification styles. All of them are stored on
 * a PushInfo2 before fillPushInfos receives it with cache.current(). setWeatherEnabled writes
 * enabled and returns the builder so calls can chain.
 */
package unnamed

import android.content.Context
import app.main.R
import app.beans.push_infos.AcCardInfo
import app.beans.push_infos.NotificationBigInfo
import app.beans.push_infos.PushInfo
import app.beans.push_infos.PushInfo2
import app.beans.push_infos.PushViewStyle

/**
 * p_weather_cooling 推送卡片构建器
 */
class WeatherCoolingPushBuilder : BasePushHandler(), PushBuilder {

    override fun buildPush(context: Context, commonInfo: NotificationPushConfig, showPush: PushCardCallback): PushInfo2 {
        val result = PushInfo2(showPush = showPush)

        // Name, push way, icon and app name come from the config; targetUrl takes webUrl from the
        // base handler.
        val pi = PushInfo("p_weather_cooling", "", commonInfo.pushWay).apply {
            appIconResId = commonInfo.iconResId
            appName = commonInfo.appName
            targetUrl = webUrl
        }

        // The status-bar icon slot (PushIcons, held by no file) is the empty-state text: none.
        val acCard = AcCardInfo(
            if (isEnabled()) R.drawable.weather_cooling_card_bg_enabled else R.drawable.weather_cooling_card_bg,
            0,
            "",
            if (isEnabled()) R.drawable.weather_cooling_icon_enabled else R.drawable.weather_cooling_icon,
            "",
            R.drawable.push_flag_bg,
            R.drawable.push_flag_icon,
            0,
            commonInfo.btnText1,
            commonInfo.acBtnPagAnimName,
            bgCardResId = R.drawable.push_button_bg
        )

        // Unlike the card, the big notification always uses the non-enabled background and icon,
        // whatever isEnabled() returns.
        val notificationBigInfo = NotificationBigInfo(
            commonInfo.iconResId,
            0,
            0,
            R.drawable.weather_cooling_card_bg,
            commonInfo.notificationBtnPicResId,
            commonInfo.notificationBtnGifResId,
            commonInfo.notificationBtnTextResId,
            "",
            R.drawable.weather_cooling_icon,
            "",
            R.drawable.push_flag_icon,
            R.drawable.push_flag_bg
        )

        // The small style uses only the small icon drawable, with the same button resources as the
        // big one.
        val notificationSmallInfo = PushViewStyle(
            commonInfo.iconResId,
            0,
            0,
            R.drawable.weather_cooling_small_icon,
            commonInfo.notificationBtnPicResId,
            commonInfo.notificationBtnGifResId,
            commonInfo.notificationBtnTextResId
        )

        // Every field is assigned before fillPushInfos runs, so that call receives the complete
        // result; acFullInfo is explicitly null.
        result.apply {
            pushCommonInfo = pi
            acFullInfo = null
            acCardInfo = acCard
            this.notificationBigInfo = notificationBigInfo
            this.notificationSmallInfo = notificationSmallInfo
        }

        fillPushInfos(result, cache.current())

        return result
    }

    /**
     * Returns this so the call can be chained before buildPush.
     */
    fun setWeatherEnabled(enable: Boolean): PushBuilder {
        enabled = enable
        return this
    }
}
