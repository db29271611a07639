/*
 * Builds the data for an air-quality push in three display forms: an in-app card, a large
 * notification and a small notification. It draws on a shared NotificationPushConfig, CacheMgr and
 * drawable resources. setPushEnabled sets the enabled flag, and buildPush reads that flag to pick
 * the card background and photo, so the flag must be set before buildPush runs. buildPush wraps
 * the callback in a PushInfo2 and fills the common info and the three style objects. It then
 * passes the result to fillPushInfos along with cache.current() and returns it.
 */
package unnamed

import android.content.Context
import app.main.R
import app.beans.push_infos.AcCardInfo
import app.beans.push_infos.NotificationBigInfo
import app.beans.push_infos.PushInfo
import app.beans.push_infos.PushInfo2
import app.beans.push_infos.PushViewStyle

//空气质量
class AirQualityPush:BasePushHandler(),PushBuilder{
    /**
     * Returns the same instance so the flag can be set and buildPush called in one chain through
     * the PushBuilder interface.
     */
    fun setPushEnabled(isEnabled: Boolean): PushBuilder {
        enabled=isEnabled
        return this
    }
    override fun buildPush(context:Context,commonInfo:NotificationPushConfig,showPush:PushCardCallback): PushInfo2 {
        val pushInfo2=PushInfo2(showPush=showPush)
        val pushInfo = PushInfo(
            pushScene = "p_air_quality",
            pushSceneName = "",
            pushWay = commonInfo.pushWay
        )
        pushInfo.appIconResId = commonInfo.iconResId
        pushInfo.appName = commonInfo.appName
        // targetUrl is copied from the webUrl the new PushInfo already holds, so it gets whatever
        // value the constructor left there.
        pushInfo.targetUrl = pushInfo.webUrl

        //卡片信息
        val cardBackground = if (enabled) R.drawable.p else R.drawable.n
        val cardIcon = R.drawable.V
        // Background and photo switch together on enabled: when true the card uses p and X, and
        // when false it uses n and W.
        val cardPhoto = if (enabled) R.drawable.X else R.drawable.W
        val cardPhotoStyle = R.drawable.S
        // The message resource is fetched from the CacheMgr singleton at build time, and each of
        // the three views makes its own call.
        val cardMessage = CacheMgr.instance.stringIdentifier()
        val cardBtnText = commonInfo.btnText1
        val cardBtnAnim = commonInfo.acBtnPagAnimName
        val cardBtnIcon = R.drawable.o
        // The arguments are positional, so their order must match the AcCardInfo constructor; the
        // button icon is passed through the named bgCardResId.
        val cardInfo = AcCardInfo(
            cardBackground,
            0,
            "",
            cardPhoto,
            "",
            cardIcon,
            cardPhotoStyle,
            cardMessage,
            cardBtnText,
            cardBtnAnim,
            bgCardResId = cardBtnIcon
        )
        //通知栏大图
        val notificationBackground = commonInfo.iconResId
        val notificationPhoto = R.drawable.n
        val notificationBtnIcon = R.drawable.V
        val notificationBtnAnim = R.drawable.W
        val notificationPhotoStyle = R.drawable.S
        val notificationMessage = CacheMgr.instance.stringIdentifier()
        // The three notification button values come from commonInfo, and the small view below
        // reuses the same three fields unchanged.
        val notificationBtnText = commonInfo.notificationBtnPicResId
        val notificationClickAnim = commonInfo.notificationBtnGifResId
        val notificationClickText = commonInfo.notificationBtnTextResId
        val notificationInfo = NotificationBigInfo(
            notificationBackground,
            0,
            0,
            notificationPhoto,
            notificationBtnText,
            notificationClickAnim,
            notificationClickText,
            "",
            notificationBtnAnim,
            "",
            notificationBtnIcon,
            notificationPhotoStyle,
            notificationMessage
        )
        //通知栏小图
        val lockBackground = commonInfo.iconResId
        val lockPhoto = R.drawable.q
        val lockMessage = CacheMgr.instance.stringIdentifier()
        val lockBtnText = commonInfo.notificationBtnPicResId
        val lockClickAnim = commonInfo.notificationBtnGifResId
        val lockClickText = commonInfo.notificationBtnTextResId
        val lockInfo = PushViewStyle(
            lockBackground,
            0,
            0,
            lockPhoto,
            lockBtnText,
            lockClickAnim,
            lockClickText,
            emptyContentResId = lockMessage
        )
        pushInfo2.pushCommonInfo = pushInfo
        // The full-screen slot is always null, so this push only offers the card and notification
        // forms.
        pushInfo2.acFullInfo = null
        pushInfo2.acCardInfo = cardInfo
        pushInfo2.notificationBigInfo = notificationInfo
        pushInfo2.notificationSmallInfo = lockInfo
        // fillPushInfos runs only after every slot is assigned, so it sees the finished object.
        fillPushInfos(pushInfo2, cache.current())
        return pushInfo2
    }
}
