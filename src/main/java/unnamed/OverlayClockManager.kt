/*
 * Places a date-and-time overlay on an activity's decor view and tracks the added view per
 * activity. Both the activity key and the view are held weakly. showOverlay first removes any
 * tracked overlay and then decides whether to add a new one. The text is filled once when shown
 * and is not refreshed afterwards.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import xya.hfakgbOmyzr.databinding.ModulePushItemNotificationDateBinding

object OverlayClockManager {
    /**
     * The default locale is used, so EEEE yields the weekday name in that locale's language.
     */
    val dateFormatter: SimpleDateFormat by lazy { SimpleDateFormat("yyyy/MM/dd EEEE") }
    val timeFormatter: SimpleDateFormat by lazy { SimpleDateFormat("HH:mm") }
    val activityOverlays = WeakHashMap<Activity, WeakReference<View>>()

    fun showOverlay(activity: Activity, forcedVisibility: Boolean? = null) {
        // Removing first keeps repeated calls from stacking overlays. It also means a later call
        // that decides not to show still clears the old one.
        removeOverlay(activity)
        val root = activity.window?.decorView ?: return
        val shouldShow = forcedVisibility ?: PushExtrasWriter.shouldShowDate(activity.intent)
        if (!shouldShow) {
            return
        }
        val overlayView = ModulePushItemNotificationDateBinding.inflate(activity.layoutInflater)
        fillClock(activity, overlayView)
        try {
            (root as? ViewGroup)?.let {
                it.addView(overlayView.root)
                trackOverlay(activity, overlayView.root)
            }
        } catch (_: Exception) {
        }
    }

    fun removeOverlay(activity: Activity) {
        val root = activity.window?.decorView ?: return
        val overlay = findOverlay(activity) ?: return
        try {
            (root as? ViewGroup)?.removeView(overlay)
        } catch (_: Exception) {
        } finally {
            // In finally, so the mapping is dropped even when removeView throws.
            forgetOverlay(activity)
        }
    }

    fun fillClock(activity: Activity, binding: ModulePushItemNotificationDateBinding) {
        val now = System.currentTimeMillis()
        binding.tvTime.includeFontPadding = false
        binding.tvDate.text = dateFormatter.format(now)
        binding.tvTime.text = timeFormatter.format(now)
        // Both texts are set to opaque white regardless of the activity's theme.
        binding.tvDate.setTextColor(Color.parseColor("#ffffffff"))
        binding.tvTime.setTextColor(Color.parseColor("#ffffffff"))
    }

    fun trackOverlay(activity: Activity, view: View) {
        activityOverlays[activity] = WeakReference(view)
    }

    fun forgetOverlay(activity: Activity) {
        if (activityOverlays.containsKey(activity)) {
            activityOverlays.remove(activity)
        }
    }

    fun findOverlay(activity: Activity): View? {
        // Returns null when no overlay is tracked or when the weakly held view has already been
        // collected.
        return if (activityOverlays.containsKey(activity)) activityOverlays[activity]?.get() else null
    }
}
