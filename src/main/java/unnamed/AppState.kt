package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The cold-start ad's state: whether a splash ad flow is active, whether its ad is on screen,
 * whether the home key must be waited for while it shows, and the activity that the home key's
 * kill left pending because an ad was showing.
 */
object AppState {
    private var active = false
    private var type = 0
    private var adShowing = false
    private var homeKeyPending = false
    private var pendingActivity: WeakReference<Activity>? = null

    fun logTag() = "cold_start_ad"

    fun logPrefix() = logTag()

    fun updateState(active: Boolean, type: Int) {
        this.active = active
        this.type = type
    }

    fun isActive() = active

    fun onColdStart() {
        active = true
        adShowing = true
    }

    fun isAdShowing() = adShowing

    fun markHomeKeyPressed() {
        homeKeyPending = true
    }

    fun isHomeKeyPressed() = homeKeyPending

    fun pendActivity(activity: Activity?) {
        pendingActivity = activity?.let { WeakReference(it) }
    }

    fun clearPendingState() {
        pendingActivity = null
        homeKeyPending = false
    }

    fun reset() {
        adShowing = false
        clearPendingState()
    }

    fun resetState() = reset()
}
