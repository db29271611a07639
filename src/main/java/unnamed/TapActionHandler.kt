/*
 * Connects a TapAction to a View's clicks, loads an Icon into a Drawable sized by a launcher
 * dimension, and builds a view intent for the calendar at the current time. setTapAction logs and
 * returns when the view or the action is null. Otherwise each click goes through handleTap, which
 * tries the action's intent, then its pending intent, then its runnable.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.provider.CalendarContract
import android.util.Log
import android.view.View
import com.android.launcher3.R

object TapActionHandler {

    fun setTapAction(
        view: View?,
        tapAction: TapAction?,
        onClickListener: View.OnClickListener?,
        TAG: String?
    ) {
        if (view == null || tapAction == null) {
            Log.e(TAG, "No tap action can be set up")
            return
        }
        view.setOnClickListener { v ->
            handleTap(tapAction, view, onClickListener, v)
        }
    }

    fun handleTap(
        tapAction: TapAction,
        view: View,
        extraListener: View.OnClickListener?,
        v: View
    ) {
        // Only the first non-null of intent and pendingIntent is used, and the runnable runs only
        // when both are null. The extra listener receives the bound view rather than the clicked
        // v. It is skipped whenever an earlier step throws, because every Throwable here is
        // swallowed.
        try {
            if (tapAction.intent() != null) {
                view.context.startActivity(tapAction.intent())
            } else if (tapAction.pendingIntent() != null) {
                tapAction.pendingIntent().send()
            } else {
                tapAction.runnable()?.run()
            }
            extraListener?.onClick(view)
        } catch (e: Throwable) {}
    }

    fun loadIcon(icon: Icon?, context: Context): Drawable? {
        if (icon == null) {
            return null
        }
        val loadDrawable = icon.loadDrawable(context) ?: return null
        // The bounds form a square whose side is the icon-size dimension in pixels, so the
        // drawable's own intrinsic size plays no part.
        val dimensionPixelSize =
            context.resources.getDimensionPixelSize(R.dimen.enhanced_smartspace_icon_size)
        loadDrawable.setBounds(
            /* left = */ 0,
            /* top = */ 0,
            /* right = */ dimensionPixelSize,
            /* bottom = */ dimensionPixelSize
        )
        return loadDrawable
    }

    fun createTimeIntent(): Intent {
        // The data URI appends the current time in milliseconds after a time path segment on
        // CalendarContract's content URI. The two flags are combined with a bitwise or.
        return Intent(Intent.ACTION_VIEW)
            .setData(
                ContentUris.appendId(
                    CalendarContract.CONTENT_URI.buildUpon().appendPath("time"),
                    System.currentTimeMillis()
                ).build()
            ).addFlags(268435456 or 2097152)
    }
}
