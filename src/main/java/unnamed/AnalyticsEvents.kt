/*
 * Sends launcher UI events to the tracker from ActivityProvider.Keys.getTracker(), each under a
 * fixed event name with zero to two integer arguments. Three methods check a condition before
 * sending: one needs a set position, one needs a feature gate, and one sends only while a stored
 * preference is still false.
 */
package unnamed

object AnalyticsEvents {

    @JvmStatic
    fun logAdPageNoFull(extParamInfo: AdParamInfo, screenId: Int) {
        // A position of -1 means unset, so nothing is sent for it; any other value, 0 included, is
        // logged with the screen id.
        if (extParamInfo.getPosition() != -1) {
            ActivityProvider.Keys.getTracker().logEvent(
                "ad_page_nofull",
                extParamInfo.getPosition(),
                screenId
            )
        }
    }

    @JvmStatic
    fun logAppDrawerSearch() {
        ActivityProvider.Keys.getTracker().logEvent("appdrawer_search")
    }

    @JvmStatic
    fun logAppScreenRemove(screenId: Int) {
        ActivityProvider.Keys.getTracker().logEvent(
            "appscreen_remove",
            screenId
        )
    }

    @JvmStatic
    fun logAppScreenRemoveToast(screenId: Int) {
        ActivityProvider.Keys.getTracker().logEvent(
            "appscreen_remove_toast",
            screenId
        )
    }

    @JvmStatic
    fun logAppScreenRemoveUndo(screenId: Int) {
        ActivityProvider.Keys.getTracker().logEvent(
            "appscreen_remove_undo",
            screenId
        )
    }

    @JvmStatic
    fun logFirstScreenIconClick(screenId: Int) {
        ActivityProvider.Keys.getTracker().logEvent(
            "c_firstscreen_icon",
            screenId
        )
    }

    @JvmStatic
    fun logQuickEnter() {
        ActivityProvider.Keys.getTracker().logEvent("c_quicklyenter")
    }

    @JvmStatic
    fun logFirstScreenRight() {
        // The event is sent only while FeatureGate.isEnabled() returns true.
        if (FeatureGate.isEnabled()) {
            ActivityProvider.Keys.getTracker().logEvent("firstscreen_right")
        }
    }

    @JvmStatic
    fun logFirstScreenSearch() {
        ActivityProvider.Keys.getTracker().logEvent("firstscreen_search")
    }

    @JvmStatic
    fun logAppDrawerShow() {
        ActivityProvider.Keys.getTracker().logEvent("s_appdrawer")
    }

    @JvmStatic
    fun logFirstScreenOnce() {
        // The stored flag is read before logging and set right after it, so only the first call
        // sends the event until the preference is cleared. The five nulls fill the extra slots of
        // the longer logEvent overload.
        if (!PreferenceStore.isTrackSFirstscreen()) {
            ActivityProvider.Keys.getTracker().logEvent("s_firstscreen", null, null, null, null, null)
            PreferenceStore.setTrackSFirstscreen(true)
        }
    }
}
