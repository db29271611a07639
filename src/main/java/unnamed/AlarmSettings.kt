/*
 * Keeps the app's onboarding and alarm flags in the lazily opened "auth_sp" key-value store, each
 * property reading or writing one key with its own default. The onboarding flags pass true as a
 * third argument to put, and the two alarm toggles call put without it.
 */
package unnamed

object AlarmSettings {

    /**
     * The store opens on first access to any property, not when the object is loaded.
     */
    private val prefs by lazy { createPrefs() }

    @JvmStatic
    private fun createPrefs(): KeyValueStore {
        return KeyValueStore.getInstance("auth_sp")
    }

    @JvmStatic
    var isTriggerDefaultHomeGuard: Boolean
        get() = prefs.getBoolean("is_trigger_default_home_guard", false)
        set(value) {
            prefs.put("is_trigger_default_home_guard", value, true)
        }

    @JvmStatic
    var isFirstLaunch: Boolean
        get() = prefs.getBoolean("key_is_fist_launcher_app", true)
        set(value) {
            prefs.put("key_is_fist_launcher_app", value, true)
        }

    @JvmStatic
    var isHandleGuardComplete: Boolean
        get() = prefs.getBoolean("handle_guard_complete", false)
        set(value) {
            prefs.put("handle_guard_complete", value, true)
        }

    @JvmStatic
    var isWelcomed: Boolean
        get() = prefs.getBoolean("welcomed", false)
        set(value) {
            prefs.put("welcomed", value, true)
        }

    /** The auth flow is done once the user has been welcomed (the guide's continue, or the splash's next page). */
    fun isAuthorized(): Boolean = isWelcomed

    /**
     * Reads false until setCorePageOpened stores a value.
     */
    fun isCorePageOpened(): Boolean = prefs.getBoolean("core_page_opened", false)

    fun setCorePageOpened(value: Boolean) {
        prefs.put("core_page_opened", value, true)
    }

    /**
     * The stored string is returned unparsed. The morning and night defaults differ.
     */
    fun getAlarmMorningPosition(): String {
        return prefs.getString("key_alarm_morning_position", "8,0,0")
    }

    /**
     * Both alarm toggles read as enabled until the user stores a value.
     */
    var isAlarmMorningEnabled: Boolean
        get() = prefs.getBoolean("key_alarm_morning", true)
        set(value) {
            prefs.put("key_alarm_morning", value)
        }

    fun getAlarmNightPosition(): String {
        return prefs.getString("key_alarm_night_position", "7,0,0")
    }

    var isAlarmNightEnabled: Boolean
        get() = prefs.getBoolean("key_alarm_night", true)
        set(value) {
            prefs.put("key_alarm_night", value)
        }

    fun getClockGuideStep(): Int {
        // Reads -1 when no step has been stored.
        return prefs.getInt("cur_clock_guide_show_step", -1)
    }

    fun isClockGuideFinished(): Boolean {
        // Example: the default -1 or a step of 2 gives false, and a step of 3 or more gives true.
        return getClockGuideStep() >= 3
    }

}

/** The "auth_sp" settings, under the name the auth-progress screens use. */
typealias AuthPrefs = AlarmSettings
