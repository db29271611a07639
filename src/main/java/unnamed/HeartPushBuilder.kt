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
    override fun buildPush(context: Context, commonInfo: NotificationPushConfig, showPush: PushCardCallback): PushInfo2 =
        PushInfo2(showPush = showPush).apply {
            this.pushCommonInfo = PushInfo(
                "p_heart_analyze",
                "",
                commonInfo.pushWay
            )

            this.acFullInfo = null

            this.acCardInfo = AcCardInfo(
                bgResId = drawable.heart_push_icon,
                contentResId = string.heart_push_title,
                titleText = "",
                addressText = "",
                btnPagAnimName = "pag/push_heart_btn.pag",
                btnText = ContextCompat.getString(context, string.heart_push_button),
            )

            this.notificationBigInfo = NotificationBigInfo(
                commonInfo.iconResId,
                0,
                string.heart_push_title,
                drawable.heart_push_icon,
                btnTextResId = string.heart_push_button
            )

            this.notificationSmallInfo = PushViewStyle(
                commonInfo.iconResId,
                0,
                string.heart_push_title,
                drawable.heart_push_icon_small,
                btnTextResId = string.heart_push_button
            )
        }
}
