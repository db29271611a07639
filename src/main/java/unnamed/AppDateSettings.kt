/*
 * Reads and writes app-wide flags, first-start timestamps and home-screen settings in the
 * "comm_sp" PrefsStore. It also formats the current day as yyyy-MM-dd, which is used to build
 * per-day keys. Unset booleans read as false, and unset numbers read as 0.
 */
package unnamed

import java.text.SimpleDateFormat

object AppDateSettings {
    /**
     * The lazy delegate means the store is opened on first access, not when the object is
     * initialised.
     */
    private val prefsLazy = lazy { PrefsStore.forName("comm_sp") }
    val prefs: PrefsStore get() = prefsLazy.value
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    // Today's date from AdConfig3's clock, falling back to the device clock on failure
    @JvmStatic
    fun getDateString(): String {
        return try {
            dateFormat.format(AdConfig3.currentTimeMillis())
        } catch (e: Exception) {
            dateFormat.format(System.currentTimeMillis())
        }
    }

    @JvmStatic
    fun setFirstStartTime(time: Long) {
        // This is a write-once value: it is stored only while the saved value is still 0, so later
        // calls are ignored, and passing 0 leaves it unset.
        if (getFirstStartTime() == 0L) {
            prefs.putLong("first_start_time", time)
        }
    }
    @JvmStatic
    fun getFirstStartTime(): Long {
        return prefs.getLong("first_start_time", 0L)
    }

    @JvmStatic
    fun setFirstServerStartTime(time: Long) {
        // This uses the same write-once rule as first_start_time, under its own key.
        if (getFirstServerStartTime() == 0L) {
            prefs.putLong("first_server_start_time", time)
        }
    }
    @JvmStatic
    fun getFirstServerStartTime(): Long {
        return prefs.getLong("first_server_start_time", 0L)
    }

    @JvmStatic
    fun isDefaultHome(): Boolean {
        return prefs.getBoolean("is_default_home", false)
    }

    @JvmStatic
    fun setDefaultHome(value: Boolean) {
        prefs.putBoolean("is_default_home", value)
    }

    @JvmStatic
    fun getDefaultHomeSettingType(): Int {
        return prefs.getInt("default_home_setting_type", 0)
    }

    @JvmStatic
    fun setDefaultHomeSettingType(value: Int) {
        prefs.putInt("default_home_setting_type", value)
    }

    @JvmStatic
    fun isSupplementDefaultHomeSettingTrack(): Boolean {
        return prefs.getBoolean("supplement_default_home_setting_track", false)
    }

    @JvmStatic
    fun setSupplementDefaultHomeSettingTrack(value: Boolean) {
        prefs.putBoolean("supplement_default_home_setting_track", value)
    }

    @JvmStatic
    fun isTrackCheckDefaultHome(): Boolean {
        return prefs.getBoolean("is_track_check_default_home", false)
    }

    @JvmStatic
    fun setTrackCheckDefaultHome(value: Boolean) {
        prefs.putBoolean("is_track_check_default_home", value)
    }

    @JvmStatic
    fun isTrackDefaultHomeDialog(): Boolean {
        return prefs.getBoolean("key_is_track_default_home_dialog", false)
    }

    @JvmStatic
    fun setTrackDefaultHomeDialog(value: Boolean) {
        prefs.putBoolean("key_is_track_default_home_dialog", value)
    }

    @JvmStatic
    fun isDefaultHomeChecked(): Boolean {
        return prefs.getBoolean("is_default_home_checked", false)
    }

    @JvmStatic
    fun setDefaultHomeChecked(value: Boolean) {
        prefs.putBoolean("is_default_home_checked", value)
    }

    @JvmStatic
    fun isTrackSFirstscreen(): Boolean {
        // The key ends with today's date string, so each day has its own key; a flag set true
        // today reads false on the next day.
        return prefs.getBoolean("is_track_s_firstscreen_" + getDateString(), false)
    }

    @JvmStatic
    fun setTrackSFirstscreen(value: Boolean) {
        // This writes under the same dated key that isTrackSFirstscreen reads, so the two must run
        // on the same day to match.
        prefs.putBoolean("is_track_s_firstscreen_" + getDateString(), value)
    }
}
