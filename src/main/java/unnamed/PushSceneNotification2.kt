/*
 * Builds the collapsed and expanded custom layouts for one push notification from a PushInfo2. It
 * passes the base class a fixed id of 1258 and "push_scene" for both of the other string
 * arguments. Each layout is filled only when its matching info object (small or big) is non-null.
 * Otherwise the inflated layout is returned as it is. Both layouts choose between an empty state
 * and a content state with the same test: isNoDataShow, or a content id of 0. No heads-up layout
 * is supplied, and builder setup is left entirely to the base class.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.main.R
import app.beans.push_infos.PushInfo2

class PushSceneNotification2(pushAction: PushInfo2) :
    PushNotificationBase(
        1258,
        "push_scene",
        "push_scene",
        pushAction = pushAction
    ) {

    override fun createContentView(context: Context): RemoteViews {
        val contentView = createRemoteViews(context, R.layout.module_push_notification_push_content)
        // With a null notificationSmallInfo, none of these views are set, and the layout shows its
        // own defaults.
        contentView.let { views ->
            pushAction.notificationSmallInfo?.let { smallInfo ->

                setImageResourceCompat(
                    remoteViews = views,
                    viewId = R.id.iv_btn_noty_small,
                    firstResId = smallInfo.btnBgResId,
                    useSecondResId = smallInfo.btnGifResId
                )
                views.setTextViewText(R.id.tv_btn_noty_small, context.getString(smallInfo.btnTextResId))

                // A 0 content id (the timed weather pushes) shows the empty state, the builder's message.
                if (smallInfo.isNoDataShow || smallInfo.contentResId == 0) {
                    // An empty-content id of 0 leaves the content text as the layout defines it.
                    if (smallInfo.emptyContentResId != 0) {
                        views.setTextViewText(
                            R.id.tv_content_noty_small,
                            context.getString(smallInfo.emptyContentResId)
                        )
                    }
                } else {
                    var contentText = context.getString(smallInfo.contentResId)
                    // Formatting happens only when the template has a %s marker and replacements
                    // exist. Entries fill the markers in order, so "Rain in %s at %s" with
                    // ["Paris", "8am"] gives "Rain in Paris at 8am". Fewer entries than markers
                    // makes String.format throw.
                    if (contentText.contains("%s") && smallInfo.replaceList.isNotEmpty()) {
                        contentText = String.format(
                            contentText,
                            *smallInfo.replaceList.toTypedArray()
                        )
                    }
                    views.setTextViewText(R.id.tv_content_noty_small, contentText)
                }

                setBackgroundRes(views, R.id.ll_noty_small, smallInfo.bgResId)
            }
        }
        return contentView
    }

    override fun createBigContentView(context: Context): RemoteViews {
        val bigView = createRemoteViews(context, R.layout.module_push_notification_push_content_big2)
        bigView.let { views ->
            pushAction.notificationBigInfo?.let { bigInfo ->
                val commonInfo = pushAction.pushCommonInfo!!

                setBackgroundRes(views, R.id.iv_bg_noty_big2, bigInfo.bgResId)

                views.setImageViewResource(R.id.iv_logo_noty_big2, bigInfo.smallPicResId)

                views.setTextViewText(R.id.tv_app_name_noty_big2, commonInfo.appName)

                setImageResourceCompat(
                    remoteViews = views,
                    viewId = R.id.iv_btn_noty_big2,
                    firstResId = bigInfo.btnBgResId,
                    useSecondResId = bigInfo.btnGifResId
                )
                views.setTextViewText(R.id.tv_btn_noty_big2, context.getString(bigInfo.btnTextResId))

                // Exactly one of the two containers is made visible, so the empty and content
                // states never show together.
                if (bigInfo.isNoDataShow || bigInfo.contentResId == 0) {
                    views.setViewVisibility(R.id.ll_noty_big_content_empty, View.VISIBLE)
                    views.setViewVisibility(R.id.ll_noty_big_content, View.GONE)
                    // An invalid resource id here throws and is swallowed. Because both calls
                    // share the try, a failed text lookup also skips the empty-state image.
                    try {
                        views.setTextViewText(
                            R.id.tv_noty_big_content_empty,
                            context.getString(bigInfo.emptyContentResId)
                        )
                        views.setImageViewResource(R.id.iv_noty_big_empty, bigInfo.emptyContentPicResId)
                    } catch (e: Exception) {
                        // 忽略异常
                    }

                } else {
                    views.setImageViewResource(R.id.iv_big_title, bigInfo.titlePicResId)

                    views.setTextViewText(R.id.tv_big_title, bigInfo.titleText)

                    views.setImageViewResource(R.id.iv_big_address, bigInfo.addressTitlePicResId)

                    views.setTextViewText(R.id.tv_big_address, bigInfo.addressText)

                    val contentText = context.getString(bigInfo.contentResId)

                    // Unlike the collapsed layout, replacements here go through
                    // buildHighlightedText with the colour list, and there is no %s check first.
                    val highlightedText = contentText.buildHighlightedText(
                        placeholders = bigInfo.replaceList,
                        highlightColors = bigInfo.replaceColors
                    )

                    views.setTextViewText(R.id.tv_big_content, highlightedText)
                }

            }
        }
        return bigView
    }

    /**
     * Returning null supplies no custom heads-up layout from this class.
     */
    override fun createHeadsUpView(context: Context): RemoteViews? {
        return null
    }

    override fun configureBuilder(context: Context, builder: NotificationCompat.Builder) {
        super.configureBuilder(context, builder)
    }

}
