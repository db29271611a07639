/*
 * Builds the blood-pressure reminder push as one PushInfo2 that wraps the caller's callback. It
 * carries common push info with a fixed scene key, plus a card style and large and small
 * notification-bar styles. All three styles share the same title and button string resources. Only
 * pushWay and iconResId are read from the passed config.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import app.core.R.drawable
import app.beans.push_infos.AcCardInfo
import app.beans.push_infos.NotificationBigInfo
import app.beans.push_infos.PushInfo
import app.beans.push_infos.PushInfo2
import app.beans.push_infos.PushViewStyle
import lib.common.res.R.string

class BloodNotificationPushFactory : BasePushHandler(), PushBuilder {
    override fun buildPush(
        context: Context,
        commonInfo: NotificationPushConfig,
        showPush: PushCardCallback
    ): PushInfo2 {
        val push = PushInfo2(showPush = showPush)
        val pushCommonInfo = PushInfo(
            pushWay = commonInfo.pushWay,
            pushScene = "p_blood_note",
            pushSceneName = "血压记录",
        )
        // Resolved to text here because AcCardInfo takes a String, while the two notification
        // styles below take the resource id.
        val btnText = ContextCompat.getString(context, string.push_blood_btn)

        val acCardInfo = AcCardInfo(
            contentResId = string.push_blood_title,
            titleText = "",
            addressText = "",
            btnText = btnText,
            bgResId = drawable.push_blood_icon,
            btnPagAnimName = "pag/push_heart_btn.pag"
        )
        val notificationBigInfo = NotificationBigInfo(
            commonInfo.iconResId,
            0,
            string.push_blood_title,
            drawable.push_blood_icon,
            btnTextResId = string.push_blood_btn
        )
        // Same arguments as the big style except for the small drawable.
        val notificationSmallInfo = PushViewStyle(
            commonInfo.iconResId,
            0,
            string.push_blood_title,
            drawable.push_blood_icon_small,
            btnTextResId = string.push_blood_btn
        )
        push.apply {
            this.pushCommonInfo = pushCommonInfo//推送通用信息
            // acFullInfo is set to null, so this push supplies only the card and the two
            // notification-bar styles.
            this.acFullInfo = null
            this.acCardInfo = acCardInfo//卡片样式
            this.notificationBigInfo = notificationBigInfo//大版本通知栏样式
            this.notificationSmallInfo = notificationSmallInfo//小版本通知栏样式
        }

        return push
    }

}
