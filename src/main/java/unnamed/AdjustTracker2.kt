/*
 * Sends Adjust events for three one-time moments (permission click, permission success and push
 * click), each guarded by its own boolean flag in a lazily created PrefsStore. Each track method
 * follows the same steps. It returns early if its flag is already set. It then reads the event
 * token from the "mmp" config section and gets the install-day count from TimeWindow. When that
 * count is above 1, it logs and stops. Otherwise it calls trackEvent and then sets the flag. A
 * skipped call leaves the flag false, so every later call repeats the day check and skips again.
 */
package unnamed

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.blankj.utilcode.util.Utils

// Reports one-off Adjust events; each is sent at most once and only on the first install day.
object AdjustTracker2 {
    /**
     * Exposes the singleton as a static getter for Java callers; it simply returns the object
     * itself.
     */
    @JvmStatic
    val instance: AdjustTracker2 get() = this


    /**
     * Lazy, so the store named "adju_tra_u" is opened on the first getStore call rather than when
     * the object initialises.
     */
    private val store: Lazy<PrefsStore> = lazy { createStore() }

    private inline fun appendPermissionClickDays(eventCode: String, days: Int, builder: StringBuilder) {
        builder.append("[adjust打点]").append("打[$eventCode]埋点，当前安装天数：$days")
    }

    private inline fun appendPermissionClickSkip(eventCode: String, builder: StringBuilder) {
        builder.append("[adjust打点]").append("打[$eventCode]埋点，非首日，不进行打点")
    }

    private inline fun appendPermissionSuccessDays(eventCode: String, days: Int, builder: StringBuilder) {
        builder.append("[adjust打点]").append("打[$eventCode]埋点，当前安装天数：$days")
    }

    private inline fun appendPushClickSkip(eventCode: String, builder: StringBuilder) {
        builder.append("[adjust打点]").append("打[$eventCode]埋点，非首日，不进行打点")
    }

    @JvmStatic
    private fun createStore(): PrefsStore {
        return PrefsStore.getInstance("adju_tra_u")
    }

    private inline fun appendPermissionSuccessSkip(eventCode: String, builder: StringBuilder) {
        builder.append("[adjust打点]").append("打[$eventCode]埋点，非首日，不进行打点")
    }

    @JvmStatic
    fun trackEvent(eventCode: String) {
        // Each log message is built inside the lambda passed to DebugLog3.logTest, which fills the
        // supplied StringBuilder.
        DebugLog3.logTest { appendTrackingStart(eventCode, it) }
        try {
            Adjust.trackEvent(AdjustEvent(eventCode))
            DebugLog3.logTest { appendTrackingSuccess(eventCode, it) }
        } catch (e: Exception) {
            DebugLog3.logTest { appendTrackingError(eventCode, e, it) }
        }
    }

    private inline fun appendTrackingStart(eventCode: String, builder: StringBuilder) {
        builder.append("[adjust打点]").append("开始进行 $eventCode 打点")
    }

    private inline fun appendTrackingSuccess(eventCode: String, builder: StringBuilder) {
        builder.append("[adjust打点]").append("$eventCode 打点成功")
    }

    private inline fun appendTrackingError(eventCode: String, e: Exception, builder: StringBuilder) {
        builder.append("[adjust打点]").append("$eventCode 打点异常").append(e)
    }

    /**
     * Order matters: the flag check comes before any config or time lookup, so an already-tracked
     * event costs one preference read.
     */
    fun trackPermissionSuccess() {
        if (isPermissionSuccess()) return
        val eventCode = readConfigString("adjust_permi_suc")
        val installDays = installDays()
        DebugLog3.logTest { appendPermissionSuccessDays(eventCode, installDays, it) }
        // Only counts of 1 or less pass; for example, installDays 2 logs the skip message and
        // returns without sending or setting the flag.
        if (installDays > 1) {
            DebugLog3.logTest { appendPermissionSuccessSkip(eventCode, it) }
            return
        }
        trackEvent(eventCode)
        // Set only after trackEvent returns, so a later call exits at the check on the first line.
        setPermissionSuccess(true)
    }

    fun trackPushClick() {
        if (isPushClicked()) return
        val eventCode = readConfigString("adjust_push_click0")
        val installDays = installDays()
        DebugLog3.logTest { appendPushClickDays(eventCode, installDays, it) }
        if (installDays > 1) {
            DebugLog3.logTest { appendPushClickSkip(eventCode, it) }
            return
        }
        trackEvent(eventCode)
        setPushClicked(true)
    }

    // Looks up the Adjust event token for [key] in the "mmp" section of the loaded config.
    fun readConfigString(key: String): String {
        val configJson = JsonResourceLoader.loadConfig(Utils.getApp())
        // Returns an empty string when the config fails to load, has no "mmp" object or lacks the
        // key; that empty token is still passed on to trackEvent.
        return configJson?.optJSONObject("mmp")?.optString(key, "").orEmpty()
    }

    fun installDays(): Int {
        // Install days are computed against the current wall-clock time in milliseconds.
        return TimeWindow.getInstance().getInstallDays(System.currentTimeMillis())
    }

    private inline fun appendPushClickDays(eventCode: String, days: Int, builder: StringBuilder) {
        builder.append("[adjust打点]").append("打[$eventCode]埋点，当前安装天数：$days")
    }

    fun getStore(): PrefsStore {
        return store.value
    }

    fun isPermissionClicked(): Boolean {
        return getStore().getBoolean("track_permi_click", false)
    }

    fun isPermissionSuccess(): Boolean {
        return getStore().getBoolean("track_permi_suc", false)
    }

    fun isPushClicked(): Boolean {
        return getStore().getBoolean("track_push_click", false)
    }

    fun setPermissionClicked(value: Boolean) {
        getStore().put("track_permi_click", value, true)
    }

    fun setPermissionSuccess(value: Boolean) {
        getStore().put("track_permi_suc", value, true)
    }

    fun setPushClicked(value: Boolean) {
        getStore().put("track_push_click", value, true)
    }

    fun trackPermissionClick() {
        // Follows the same flag, token and day-limit sequence as trackPermissionSuccess, but uses
        // the "track_permi_click" flag.
        if (isPermissionClicked()) return
        val eventCode = readConfigString("adjust_permi_click")
        val installDays = installDays()
        DebugLog3.logTest {
            appendPermissionClickDays(eventCode, installDays, it)
        }
        if (installDays > 1) {
            DebugLog3.logTest { appendPermissionClickSkip(eventCode, it) }
            return
        }
        trackEvent(eventCode)
        setPermissionClicked(true)
    }
}
