package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import app.core.R.drawable
import app.beans.push_infos.AcCardInfo
import app.beans.push_infos.NotificationBigInfo
import app.beans.push_infos.PushInfo
import app.beans.push_infos.PushInfo2
import app.beans.push_infos.PushViewStyle
import lib.common.ui.R.string

/**
 * Builder for Heart-related push notifications.
 */
class HeartPushBuilder : BasePushHandler(), PushBuilder {
    /**
     * Constructs a [PushInfo2] object containing heart push-specific configurations.
     *
     * @param context Context used to resolve the button text.
     * @param commonInfo Source of the push way and icon id.
     * @param showPush Passed on to the resulting [PushInfo2].
     * @return A configured [PushInfo2] object for a heart alert.
     */
    override fun buildPushInfo(context: Context, commonInfo: NotificationPushConfig, showPush: PushCardCallback): PushInfo2 =
        PushInfo2(beatPush = showPush).apply {
            this.pushCommonInfo = PushInfo(
                "p_heart_analyze",
                "",
                commonInfo.pushWay
            )

            this.acFullInfo = null

            this.acCardInfo = AcCardInfo(
                appResNum = drawable.heart_push_icon,
                styleLessPhoneNumLess = string.heart_push_title,
                "",
                contentText = "",
                pag = "pag/push_heart_btn.pag",
                functionBtnText = ContextCompat.getString(context, string.heart_push_button),
            )

            this.notificationBigInfo = NotificationBigInfo(
                appLabel = commonInfo.iconResId,
                0,
                styleLessPhoneNumLess = string.heart_push_title,
                appResNum = drawable.heart_push_icon,
                functionBtnTextAgain = string.heart_push_button
            )

            this.notificationSmallInfo = PushViewStyle(
                scaleSmartBarScrollThreshold = commonInfo.iconResId,
                0,
                scaleMeActive = string.heart_push_title,
                drawable.heart_push_icon_small,
                functionBtnText = string.heart_push_button
            )
        }
}
