/*
 * Builds the tropical storm push payload: a PushInfo2 holding the top push info, an AcCardInfo
 * card, and large and small notification layouts. These parts mix fixed drawables with icon, name,
 * button and animation values from the shared NotificationPushConfig. No full variant is set. The
 * base class's fillPushInfos then completes the payload from the current cache entry.
 */
package unnamed

import android.content.Context
import app.main.R
import app.beans.push_infos.AcCardInfo
import app.beans.push_infos.NotificationBigInfo
import app.beans.push_infos.PushInfo
import app.beans.push_infos.PushInfo2
import app.beans.push_infos.PushViewStyle

class WeatherPushBuilder2 : BasePushHandler(), PushBuilder {

    override fun buildPush(context: Context, commonInfo: NotificationPushConfig, showPush: PushCardCallback): PushInfo2 {
        val pushInfos = PushInfo2(showPush = showPush)

        // ac 顶部推送信息
        val pushCommonInfo = PushInfo(
            pushScene = "c_tropical_storms",
            pushSceneName = "",
            pushWay = commonInfo.pushWay
        )
        pushCommonInfo.appIconResId = commonInfo.iconResId
        pushCommonInfo.appName = commonInfo.appName
        // The target URL is copied from the same PushInfo's web URL, so it holds whatever value
        // the constructor left there.
        pushCommonInfo.targetUrl = pushCommonInfo.webUrl
        // ac 卡片信息
        val acCardInfo = AcCardInfo(
            R.drawable.L,
            0,
            "",
            R.drawable.h0,
            "",
            R.drawable.V,
            btnText = commonInfo.btnText1,
            btnPagAnimName = commonInfo.acBtnPagAnimName
        )

        // 通知栏预览信息
        val notificationBigInfo = NotificationBigInfo(
            commonInfo.iconResId,
            0,
            0,
            R.drawable.L,
            commonInfo.notificationBtnPicResId,
            commonInfo.notificationBtnGifResId,
            commonInfo.notificationBtnTextResId,
            "",
            R.drawable.h0,
            "",
            R.drawable.V
        )

        val notificationSmallInfo = PushViewStyle(
            commonInfo.iconResId,
            0,
            0,
            R.drawable.M,
            commonInfo.notificationBtnPicResId,
            commonInfo.notificationBtnGifResId,
            commonInfo.notificationBtnTextResId
        )

        pushInfos.pushCommonInfo = pushCommonInfo
        // The full AC variant is left empty for this scene, while the card and both notification
        // layouts are filled in.
        pushInfos.acFullInfo = null
        pushInfos.acCardInfo = acCardInfo
        pushInfos.notificationBigInfo = notificationBigInfo
        pushInfos.notificationSmallInfo = notificationSmallInfo

        // This runs last, so the base class receives the fully assembled object.
        fillPushInfos(pushInfos, cache.current())
        return pushInfos

    }
}
