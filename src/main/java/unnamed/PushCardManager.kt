/*
 * Builds push cards from one shared NotificationPushConfig and decides which of them to use,
 * keeping no state between calls. findMatchingCard tries seven builders in a fixed order, each
 * paired with its own display handler, and returns the first card whose acCardInfo reports a
 * match. findSingleCard relies on one builder alone. listCards collects every card its builders
 * produce, gated by ad-config flags and an extra-push switch, then keeps only cards whose scene
 * key appears in getAllowedScenes. sceneToId maps scene keys to numeric ids.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import app.weather.R
import app.beans.push_infos.PushInfo2

/**
 * 推送卡片管理类：构建各类推送卡片，并按允许的场景过滤。
 */
object PushCardManager {
    /**
     * Getter that returns the object itself, so instance and PushCardManager are the same
     * singleton.
     */
    val instance: PushCardManager get() = this


    /**
     * 获取允许的场景Key列表
     */
    fun getAllowedScenes(): MutableList<String> {
        // 拆分结果未被使用
        FeatureFlags.scenesConfig().split(",")
        // A fresh list is filled from the registry keys, so callers can change the result without
        // touching SceneRegistry's own collection.
        val allSceneKeys: MutableList<String> = ArrayList()
        allSceneKeys.addAll(SceneRegistry.getSceneKeys())
        return allSceneKeys;
    }

    /**
     * 构建推送卡片通用信息配置对象
     */
    fun buildCardInfo(context: Context, pushWay: String): NotificationPushConfig {
        // Rebuilt on every call from app config and string resources; btnText and btnText1 both
        // read the same string id.
        return NotificationPushConfig(
            appName = AppHolder.appConfig().getAppName(),
            iconResId = AppHolder.appConfig().getAppIcon(),
            pushWay = pushWay,
            notificationBtnPicResId = R.drawable.push_btn_wait,
            notificationBtnGifResId = R.drawable.push_btn_click,
            notificationBtnTextResId = StringIds.notificationBtnTextResId(),
            btnText = ContextCompat.getString(context, StringIds.btnTextStringId()),
            btnText1 = ContextCompat.getString(context, StringIds.btnTextStringId()),
            acBtnPagAnimName = "pag/push_btn_big_check.pag"
        )
    }

    /**
     * 查找第一张匹配的推送卡片
     */
    fun findMatchingCard(context: Context, pushWay: String): PushInfo2? {
        // One config instance is shared by all seven builders below.
        val cardInfo = buildCardInfo(context, pushWay)

        // Order sets priority: if several builders match, the earliest wins, e.g. when the second
        // and fifth both match, the second's card is returned.
        var pushInfo: PushInfo2?
        // 依次尝试各种卡片，找到第一个对当前上下文匹配的即返回
        pushInfo = PushCardBuilder1().buildPush(context, cardInfo, ListenerDefaultC(context))
        // A null card or null acCardInfo counts as no match, since the safe-call chain yields null
        // rather than true.
        if (pushInfo?.acCardInfo?.isMatching == true) return pushInfo

        pushInfo = WeatherPushBuilder2().buildPush(
            context, cardInfo, ListenerDefaultD(context)
        )
        if (pushInfo?.acCardInfo?.isMatching == true) return pushInfo

        pushInfo = WeatherRainPushBuilder().buildPush(
            context, cardInfo, ListenerDefaultE(context)
        )
        if (pushInfo?.acCardInfo?.isMatching == true) return pushInfo

        pushInfo = WeatherRainPushFactory().buildPush(
            context, cardInfo, ListenerDefaultF(context)
        )
        if (pushInfo?.acCardInfo?.isMatching == true) return pushInfo

        pushInfo = PushCardBuilder5().buildPush(
            context, cardInfo, ListenerDefaultG(context)
        )
        if (pushInfo?.acCardInfo?.isMatching == true) return pushInfo

        pushInfo = WeatherPushFactory().buildPush(
            context, cardInfo, ListenerDefaultA(context)
        )
        if (pushInfo?.acCardInfo?.isMatching == true) return pushInfo

        pushInfo = PushCardBuilder7().buildPush(
            context, cardInfo, ListenerDefaultB(context)
        )
        if (pushInfo?.acCardInfo?.isMatching == true) return pushInfo
        // Reached only when none of the seven cards matched.
        return null
    }

    /**
     * 查找单张卡片（按推送方式）
     */
    fun findSingleCard(context: Context, pushWay: String): PushInfo2 {
        val cardInfo = buildCardInfo(context, pushWay)
        val screenAwareListener = ListenerScreenAware(context)
        // This builder's result (the default card, always built) is returned as is, with no match
        // check.
        return WeatherPushBuilder().buildPush(context, cardInfo, screenAwareListener)
    }

    /**
     * 遍历所有推送类型，返回当前配置下允许的所有推送卡片列表
     */
    fun listCards(
        context: Context, pushWay: String,
        firstEnabled1: Boolean = false,
        secondEnabled2: Boolean = false,
        bd1: Boolean = false,
        bd2: Boolean = false
    ): MutableList<PushInfo2> {
        // The enabled flag is computed once and passed both to each builder and to its handler, so
        // the card and its activity choice agree.
        val pushList: MutableList<PushInfo2> = ArrayList()
        val cardInfo = buildCardInfo(context, pushWay)
        // True when either pair holds, e.g. ViewUtils.isOne(firstFlag) with firstEnabled1 true
        // suffices even if secondEnabled2 is false; with both default parameters false it is
        // always false.
        val enabled = (ViewUtils.isOne(AdConfigManager.config().firstFlag) && firstEnabled1) ||
                (ViewUtils.isOne(AdConfigManager.config().secondFlag) && secondEnabled2)

        // 遍历所有推送卡片构建器，收集成功构建的推送信息
        WeatherForecastPushBuilder().withEnabled(enabled)
            .buildPush(context, cardInfo, ListenerFlaggedA(context, enabled))?.let {
                // Builders returning null are skipped, so pushList holds only built cards, in
                // builder order.
                pushList.add(it)
            }

        AirQualityPush().setPushEnabled(enabled)
            .buildPush(context, cardInfo, ListenerFlaggedB(context, enabled))?.let {
                pushList.add(it)
            }

        WeatherReminderPush().withEnabled(enabled)
            .buildPush(context, cardInfo, ListenerFlaggedC(context, enabled))?.let {
                pushList.add(it)
            }

        WeatherCoolingPushBuilder().setWeatherEnabled(enabled)
            .buildPush(context, cardInfo, ListenerFlaggedD(context, enabled))?.let {
                pushList.add(it)
            }

        // Added regardless of enabled, with the handler that opens an activity only when the
        // screen is on.
        PushCardBuilder13().buildPush(
            context, cardInfo,
            ListenerScreenAwareB(context)
        )?.let {
            pushList.add(it)
        }

        // The next three builders run only when isExtraPushEnabled is true; otherwise they
        // contribute nothing before filtering.
        if (FeatureFlags.isExtraPushEnabled()) {
            PushCardBuilder14().buildPush(
                context, cardInfo,
                ListenerGroupA(context)
            )?.let {
                pushList.add(it)
            }

            BloodNotificationPushFactory().buildPush(
                context, cardInfo,
                ListenerGroupB(context)
            )?.let {
                pushList.add(it)
            }

            HeartPushBuilder().buildPush(
                context, cardInfo,
                ListenerGroupC(context)
            )?.let {
                pushList.add(it)
            }
        }

        // 根据场景KEY过滤，移除不允许的推送卡片
        val allowScenes = getAllowedScenes()
        // Filtering into a new list keeps pushList's order.
        val afterFilter: MutableList<PushInfo2> = ArrayList()
        for (item in pushList) {
            // Exact string match against the allowed keys: an unregistered scene is dropped, and a
            // card with null pushCommonInfo throws here.
            if (allowScenes.contains(item.pushCommonInfo!!.pushScene)) {
                afterFilter.add(item)
            }
        }

        // Empty when no builder produced a card or no card had an allowed scene.
        return afterFilter
    }

    /**
     * 根据场景KEY返回场景ID，未知场景返回 -1
     */
    fun sceneToId(pushScene: String): Int {
        // Matches keys exactly and case-sensitively, e.g. "p_air_quality" gives 10 while
        // "P_air_quality" falls to the else branch.
        return when (pushScene) {
            "c_tropical_storms" -> 2
            "c_sunset" -> 5
            "c_weather_alert" -> 1
            "c_weather_raining_stop" -> 4
            "c_weather_raining" -> 3
            "c_weather_evening" -> 7
            "c_weather_morning" -> 6
            "p_weather_forecast_15" -> 9
            "weather_lock" -> 8
            "p_weather_cooling" -> 12
            "p_weather_cur" -> 11
            "p_air_quality" -> 10
            "p_blood_note" -> 14
            "weather_default" -> 16
            "p_heart_abnormal" -> 13
            "p_heart_analyze" -> 15
            else -> -1
        }
    }
}
