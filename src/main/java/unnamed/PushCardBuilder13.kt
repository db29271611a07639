package unnamed

import android.content.Context
import app.beans.push_infos.AcCardInfo
import app.beans.push_infos.LockScreenInfo
import app.beans.push_infos.PushInfo
import app.beans.push_infos.PushInfo2
import app.location.manager.WeatherDataManager
import app.weather.R

/**
 * Lock-screen weather card (weather_lock): the page over the lock screen shows the cached current
 * weather (condition, temperature and range, rain, air quality, wind). Without cached weather
 * there is no card.
 */
class PushCardBuilder13 : BasePushHandler(), PushBuilder {
    override fun buildPush(context: Context, commonInfo: NotificationPushConfig, showPush: PushCardCallback): PushInfo2? {
        val current = WeatherDataManager.getCurrentWeatherData() ?: return null
        val weather = WeatherDataManager.buildCurrentWeather(current)
        val pushInfo2 = PushInfo2(showPush = showPush)
        pushInfo2.pushCommonInfo = PushInfo("weather_lock", "锁屏天气", commonInfo.pushWay).also {
            it.appIconResId = commonInfo.iconResId
            it.appName = commonInfo.appName
            it.targetUrl = it.webUrl
        }
        pushInfo2.acFullInfo = LockScreenInfo(R.drawable.bg_weather_card, 0, 0, commonInfo.btnText, commonInfo.acBtnPagAnimName).apply {
            this.weather = current.weather.firstOrNull()?.description ?: ""
            temperature = weather.temp
            lowTem = weather.tempMin
            highTem = weather.tempMax
            unit = UnitConverter.suffix()
            humidity = "${current.main.humidity}%"
            lockRainPro = current.rain.amount.toString() + "%"
            lockAir = WeatherDataManager.getAqiLevelInfo(weather.airQuality).first
            lockWind = "${current.wind.speed} m/s"
        }
        pushInfo2.acCardInfo = AcCardInfo(R.drawable.bg_weather_card, 0, "", R.drawable.ic_weather_card_title, weather.cityName, R.drawable.V,
            btnText = commonInfo.btnText1, btnPagAnimName = commonInfo.acBtnPagAnimName)
        fillPushInfos(pushInfo2, cache.current())
        return pushInfo2
    }
}
