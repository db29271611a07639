package unnamed

import android.content.Context
import app.beans.push_infos.PushInfo
import app.beans.push_infos.PushInfo2

/**
 * A weather condition card of one scene: the weather card art (page card, big and small
 * notification, as the morning card's) under its own scene.
 */
open class SceneCardBuilder(private val scene: String, private val sceneName: String) : BasePushHandler(), PushBuilder {
    override fun buildPush(context: Context, commonInfo: NotificationPushConfig, showPush: PushCardCallback): PushInfo2 =
        WeatherPushFactory().buildPush(context, commonInfo, showPush).also {
            it.pushCommonInfo = PushInfo(scene, sceneName, commonInfo.pushWay).apply {
                appIconResId = commonInfo.iconResId
                appName = commonInfo.appName
                targetUrl = webUrl
            }
            fillPushInfos(it, cache.current())
        }
}

/** Weather-alert card (c_weather_alert, condition push 1). */
class PushCardBuilder1 : SceneCardBuilder("c_weather_alert", "天气预警")

/** Sunset card (c_sunset, condition push 5). */
class PushCardBuilder5 : SceneCardBuilder("c_sunset", "日落提醒")

/** Evening weather card (c_weather_evening, condition push 7). */
class PushCardBuilder7 : SceneCardBuilder("c_weather_evening", "晚间天气状态")
