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
        val contentView = createRemoteViews(context, R.layout.p)
        // If notificationSmallInfo is null, the inflated layout is returned with nothing filled
        // in.
        contentView.let { views ->
            pushAction.notificationSmallInfo?.let { smallInfo ->

                setImageResourceCompat(
                    views = views,
                    imageViewId = R.id.C,
                    resId = smallInfo.btnBgResId,
                    placeholderResId = smallInfo.btnGifResId
                )
                views.setTextViewText(R.id.t0, context.getString(smallInfo.btnTextResId))

                if (smallInfo.isNoDataShow) {
                    // A zero id means there is no empty-state text, so the view keeps its layout
                    // text; getString(0) would throw Resources.NotFoundException.
                    if (smallInfo.emptyContentResId != 0) {
                        views.setTextViewText(
                            R.id.w0,
                            context.getString(smallInfo.emptyContentResId)
                        )
                    }
                } else {
                    var contentText = context.getString(smallInfo.contentResId)
                    // Formatting runs only when the template has %s and there are replacement
                    // values. Otherwise the template is shown as is, literal %s included.
                    if (contentText.contains("%s") && smallInfo.replaceList.isNotEmpty()) {
                        contentText = String.format(
                            contentText,
                            *smallInfo.replaceList.toTypedArray()
                        )
                    }
                    views.setTextViewText(R.id.w0, contentText)
                }

                setBackgroundRes(views, R.id.Y, smallInfo.bgResId)
            }
        }
        return contentView
    }

    override fun createBigContentView(context: Context): RemoteViews {
        val bigView = createRemoteViews(context, R.layout.q)
        // If notificationBigInfo is null, the layout is returned unfilled.
        bigView.let { views ->
            pushAction.notificationBigInfo?.let { bigInfo ->
                val commonInfo = pushAction.pushCommonInfo!!

                setBackgroundRes(views, R.id.s, bigInfo.bgResId)

                views.setImageViewResource(R.id.J, bigInfo.smallPicResId)

                views.setTextViewText(R.id.n0, commonInfo.appName)

                setImageResourceCompat(
                    views = views,
                    imageViewId = R.id.B,
                    resId = bigInfo.btnBgResId,
                    placeholderResId = bigInfo.btnGifResId
                )
                views.setTextViewText(R.id.s0, context.getString(bigInfo.btnTextResId))

                // The no-data state shows X and hides W. The other branch sets no visibility, so X
                // and W keep whatever the layout declares.
                if (bigInfo.isNoDataShow) {
                    views.setViewVisibility(R.id.X, View.VISIBLE)
                    views.setViewVisibility(R.id.W, View.GONE)
                    // Any failure here is swallowed. The text is set first, so if getString fails
                    // the empty-state picture is not set either.
                    try {
                        views.setTextViewText(
                            R.id.A0,
                            context.getString(bigInfo.emptyContentResId)
                        )
                        views.setImageViewResource(R.id.L, bigInfo.emptyContentPicResId)
                    } catch (e: Exception) {
                        // 忽略异常
                    }

                } else {
                    views.setImageViewResource(R.id.w, bigInfo.titlePicResId)

                    views.setTextViewText(R.id.q0, bigInfo.titleText)

                    views.setImageViewResource(R.id.v, bigInfo.addressTitlePicResId)

                    views.setTextViewText(R.id.o0, bigInfo.addressText)

                    val contentText = context.getString(bigInfo.contentResId)

                    val highlightedText = buildHighlightedText(
                        content = contentText,
                        keywords = bigInfo.replaceList,
                        colors = bigInfo.replaceColors
                    )

                    views.setTextViewText(R.id.p0, highlightedText)
                }

            }
        }
        return bigView
    }

    override fun createHeadsUpView(context: Context): RemoteViews? {
        return null
    }

    override fun configureBuilder(context: Context, builder: NotificationCompat.Builder) {
        super.configureBuilder(context, builder)
    }

}
