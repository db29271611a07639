/*
 * Takes a one-time snapshot of the app, base, ads and user version codes and names when activate()
 * first runs, and writes that snapshot, the activation flag and the activation time to a
 * preference store. Afterwards, the activation flag, activation time and activated user version
 * code are read from the store on first access and cached in nullable fields, where null means not
 * loaded yet. Base and ads versions are held in memory only and come from the setters, so the
 * setters must run before activate() for their values to enter the snapshot.
 */
package unnamed

import android.content.Context
import java.util.concurrent.TimeUnit

class AppVersionState(
    context: Context,
) {
    /**
     * The store is built on the first getPreference() call, so constructing this class does not
     * touch storage.
     */
    private val preferencesProvider: Lazy<PreferenceStore2> =
        lazy {
            PreferenceStore2(
                context,
                "user_model_preferences",
            )
        }

    companion object

    /**
     * Set only by activate() in this instance, and it gates saveVersionInfo; in a process that
     * only finds an activation already stored, it stays false.
     */
    private var initialized: Boolean = false

    /**
     * Null means the stored value has not been read yet; activate() fills these fields directly,
     * so later getters skip the store.
     */
    private var activated: Boolean? = null
    private var activateAppVersionCode: Int? = null
    private var activateUserVersionCode: Int? = null
    private var activateBaseVersionCode: Int? = null
    private var activateAdsVersionCode: Int? = null
    private var activateBaseVersionName: String? = null
    private var activateAdsVersionName: String? = null
    private var activateAppVersionName: String? = null
    private var activateUserVersionName: String? = null
    private var activationTime: Long? = null

    /**
     * In-memory values that start at 0 and "" on every construction; only activate() copies them
     * into stored state.
     */
    private var baseVersionCode: Int = 0
    private var adsVersionCode: Int = 0
    private var baseVersionName: String = ""
    private var adsVersionName: String = ""
    /**
     * Each provider queries AppInfoProvider once per instance and reuses the value.
     */
    private val appVersionCodeProvider = lazy { AppInfoProvider.versionCode(context) }
    private val appVersionNameProvider = lazy { AppInfoProvider.versionName(context) }

    val userVersionCode: Int = 10300
    val userVersionName: String = "1.3.0-beta"

    val isActivated: Boolean
        get() {
            // The first read loads the stored flag, defaulting to false; later reads return the
            // cached value without touching the store.
            if (activated == null) activated = getPreference().getBoolean("", false)
            return activated!!
        }

    // Time elapsed from activation until the given moment, in the given unit;
    // units finer than milliseconds yield 0.
    fun getElapsedSinceActivation(now: Long, unit: TimeUnit): Long {
        val activatedAt = getActivationTime()
        // When not activated, getActivationTime() returns 0, so the elapsed time is 0 whatever the
        // unit.
        if (activatedAt <= 0L) return 0L
        return when (unit) {
            TimeUnit.NANOSECONDS, TimeUnit.MICROSECONDS -> 0L
            TimeUnit.MILLISECONDS -> now - activatedAt
            // Integer division truncates; for example, activatedAt = 1_000 and now = 7_201_000 in
            // HOURS gives 7_200_000 / 3_600_000 = 2.
            TimeUnit.SECONDS, TimeUnit.MINUTES, TimeUnit.HOURS, TimeUnit.DAYS ->
                (now - activatedAt) / unit.toMillis(1L)
        }
    }

    fun getAdsVersionCode(): Int = adsVersionCode

    fun getAdsVersionName(): String = adsVersionName

    fun getAppVersionCode(): Int = appVersionCodeProvider.value

    fun getAppVersionName(): String = appVersionNameProvider.value

    fun getBaseVersionCode(): Int = baseVersionCode

    fun getBaseVersionName(): String = baseVersionName

    fun getPreference(): PreferenceStore2 = preferencesProvider.value

    fun getActivationTime(): Long {
        if (isActivated) {
            // The stored time is read only once activation is known, and it is cached after that
            // first read.
            if (activationTime == null) activationTime = getPreference().getLong("", 0L)
            return activationTime!!
        }
        return 0
    }

    fun getActivateUserVersionCode(): Int {
        if (isActivated) {
            // Returns 0 before activation; once activated, the stored code is read on first call
            // and cached.
            if (activateUserVersionCode == null) activateUserVersionCode = getPreference().getInt("", 0)
            return activateUserVersionCode!!
        }
        return 0
    }

    /**
     * Only the value present when activate() runs is recorded in the snapshot; later calls change
     * the getters and logs only.
     */
    fun setAdsVersionCode(adsVersionCode: Int) {
        this.adsVersionCode = adsVersionCode
    }

    fun setAdsVersionName(adsVersionName: String) {
        this.adsVersionName = adsVersionName
    }

    fun setBaseVersionCode(baseVersionCode: Int) {
        this.baseVersionCode = baseVersionCode
    }

    fun setBaseVersionName(baseVersionName: String) {
        this.baseVersionName = baseVersionName
    }

    fun activate() {
        // The early return makes repeated calls do nothing, so the activation time and snapshot
        // are never overwritten in this instance.
        if (isActivated) return
        initialized = true

        activated = true
        // Wall-clock milliseconds; getElapsedSinceActivation subtracts this value from the
        // caller's now, so now must use the same clock.
        activationTime = System.currentTimeMillis()

        activateAppVersionCode = getAppVersionCode()
        activateAdsVersionCode = adsVersionCode
        activateBaseVersionCode = baseVersionCode
        activateUserVersionCode = userVersionCode

        activateAppVersionName = getAppVersionName()
        activateAdsVersionName = adsVersionName
        activateBaseVersionName = baseVersionName
        activateUserVersionName = userVersionName

        // Each value was assigned just above, so these !! operators cannot throw.
        getPreference().putBoolean("", true)
        getPreference().putLong("", activationTime!!)

        getPreference().putInt("", activateAppVersionCode!!)
        getPreference().putInt("", activateBaseVersionCode!!)
        getPreference().putInt("", activateAdsVersionCode!!)
        getPreference().putInt("", activateUserVersionCode!!)

        getPreference().putString("", activateAppVersionName!!)
        getPreference().putString("", activateBaseVersionName!!)
        getPreference().putString("", activateAdsVersionName!!)
        getPreference().putString("", activateUserVersionName!!)

        // Logs the current values next to the snapshot values, and only when VersionLogger is
        // enabled.
        if (VersionLogger.isEnabled) {
            VersionLogger.log("version", "[current]user : code = $userVersionCode, name = $userVersionName")
            VersionLogger.log("version", "[current]base : code = $baseVersionCode, name = $baseVersionName")
            VersionLogger.log("version", "[current]ads  : code = $adsVersionCode, name = $adsVersionName")
            VersionLogger.log("version", "[current]app  : code = ${getAppVersionCode()}, name = ${getAppVersionName()}")
            VersionLogger.log(
                "version",
                "[activate]user : code = $activateUserVersionCode, " +
                    "name = $activateUserVersionName",
            )
            VersionLogger.log(
                "version",
                "[activate]base : code = $activateBaseVersionCode, " +
                    "name = $activateBaseVersionName",
            )
            VersionLogger.log(
                "version",
                "[activate]ads  : code = $activateAdsVersionCode, " +
                    "name = $activateAdsVersionName",
            )
            VersionLogger.log(
                "version",
                "[activate]app  : code = $activateAppVersionCode, " +
                    "name = $activateAppVersionName",
            )
        }
    }

    fun saveVersionInfo(versionCode: Int, versionName: String) {
        // Does nothing unless activate() ran in this same instance.
        if (initialized) {
            getPreference()
                .putInt("", versionCode)
            getPreference()
                .putString("", versionName)
        }
    }
}
