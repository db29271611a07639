/*
 * Builds the push bundle for a rain-weather notification. It creates a PushInfo2 around the show
 * callback, then fills its common info, in-app card, big and small notification layouts from the
 * shared config and fixed drawables, and leaves acFullInfo null. Last, it hands the bundle with
 * the current cloud config to fillPushInfos, which applies the switch settings.
 */
package unnamed

import android.content.Context
import app.R
import app.beans.push_infos.AcCardInfo
import app.beans.push_infos.NotificationBigInfo
import app.beans.push_infos.PushInfo
import app.beans.push_infos.PushInfo2
import app.beans.push_infos.PushViewStyle

/**
 * 天气下雨通知
 */
class WeatherRainPushBuilder : BasePushHandler(), PushBuilder {
    override fun buildPush(
        context: Context,
        commonInfo: NotificationPushConfig,
        showPush: PushCardCallback
    ): PushInfo2 {

        // All five slots start null here and are assigned further down.
        val mPushInfo2 = PushInfo2(null, null, null, null, null, showPush)

        //通知公共配置
        val mPushInfo = PushInfo("c_weather_raining", "", commonInfo.pushWay)

        mPushInfo.appIconResId = commonInfo.iconResId
        mPushInfo.appName = commonInfo.appName
        // targetUrl takes webUrl as it stands right after construction; a later change to webUrl
        // is not carried over.
        mPushInfo.targetUrl = mPushInfo.webUrl

        //卡片配置
        val mAcCardInfo = AcCardInfo(
            R.drawable.G,
            0,
            "",
            R.drawable.T,
            "",
            R.drawable.V,
            btnText = commonInfo.btnText1,
            btnPagAnimName = commonInfo.acBtnPagAnimName
        )

        //bigPush配置
        val mNotificationBigInfo = NotificationBigInfo(
            commonInfo.iconResId,
            0,
            0,
            R.drawable.G,
            commonInfo.notificationBtnPicResId,
            commonInfo.notificationBtnGifResId,
            commonInfo.notificationBtnTextResId,
            "",
            R.drawable.T,
            "",
            R.drawable.V
        )
        // The small layout uses drawable H, where the card and the big layout both use G.
        val mPushViewStyle = PushViewStyle(
            commonInfo.iconResId,
            0,
            0,
            R.drawable.H,
            commonInfo.notificationBtnPicResId,
            commonInfo.notificationBtnGifResId,
            commonInfo.notificationBtnTextResId
        )

        mPushInfo2.pushCommonInfo = mPushInfo
        mPushInfo2.acFullInfo = null
        mPushInfo2.acCardInfo = mAcCardInfo
        mPushInfo2.notificationBigInfo = mNotificationBigInfo
        mPushInfo2.notificationSmallInfo = mPushViewStyle

        //开关配置
        val cloudInfoBean = cache.current()

        // The cloud config is read and applied only after every layout has been attached, so
        // fillPushInfos works on a fully built bundle.
        fillPushInfos(mPushInfo2, cloudInfoBean)
        return mPushInfo2
    }
}
