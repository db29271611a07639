/*
 * Tags AppLovin MAX ads with extra parameters and keeps per-key float values in app-private
 * SharedPreferences, read back to decide whether an ad unit should be refreshed. Callers pass an
 * AdPayload to applyExtras, which first sets a per-ad parameter and then rebuilds a list of ad
 * unit ids pushed to the SDK-wide settings. recordRevenue, storeValue and saveFloatStat write
 * values under hashed keys, and readValue, readSecondaryValue and readFloatOrNull read them.
 * shouldRefresh compares two stored values, then checks the error code and the elapsed time. A
 * separate StringSetMultimap holds string pairs for containsEntry, clearKey, storeString and
 * deleteEntry.
 */
package unnamed

import android.content.Context
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.sdk.AppLovinSdk
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * As a Kotlin object it is one process-wide instance, so pendingAdUnits, prefs and store are
 * shared by all callers.
 */
object AdStatsManager {
    /**
     * Returns the object itself, giving callers an instance-style accessor.
     */
    val instance: AdStatsManager get() = this

    val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val adUnitsKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * CopyOnWriteArrayList lets trackAdUnit read and join the list while another thread edits it,
     * without a ConcurrentModificationException.
     */
    private val pendingAdUnits = CopyOnWriteArrayList<String>()

    private val extraKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val prefsName = PackageHasher.hashForApp(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    /**
     * Null when AppLauncherManager has no context yet; every read then returns 0f or null and
     * every write is skipped.
     */
    private val prefs = AppLauncherManager.instance.getAppContext()
        ?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    // Error codes for which shouldRefresh always returns true
    private val retryCodes = listOf(0, 1)

    /**
     * Two minutes, that is 120000 ms, used by shouldRefresh as the age limit of an attempt.
     */
    private val timeoutMillis = TimeUnit.MINUTES.toMillis(2)

    /**
     * Holds string pairs keyed by a string; it is not saved to preferences, so it is empty after
     * each process start.
     */
    private val store = StringSetMultimap()

    /**
     * The key is hashed together with a decoded suffix, so the raw key never appears in
     * preferences.
     */
    fun storeValue(key: String, amount: Double) {
        val sharedPrefKey = PackageHasher.hashForApp(StringBuilder()
            .append(key)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .toString())
        // The Double is narrowed to Float, so a value such as 0.1 is stored only to float
        // precision.
        prefs?.let { putPreference(it, sharedPrefKey, amount.toFloat()) }
    }

    /**
     * The per-ad parameter is set before the SDK-wide list is rebuilt; both use the same
     * countable-and-not-matching test on the payload.
     */
    fun applyExtras(context: Context, ad: Any, adUnitId: String, payload: AdPayload) {
        applyToAd(ad, adUnitId, payload)
        trackAdUnit(context, adUnitId, payload)
    }

    /**
     * Rebuilds the full list on each call and overwrites the SDK-wide extra parameter with it, so
     * it always reflects every tracked unit.
     */
    fun trackAdUnit(context: Context, adUnitId: String, payload: AdPayload) {
        val isCountable = payload.status.isCountable
        val isMatch = payload.adUnitId == StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // addIfAbsent prevents duplicates; remove on an id not in the list does nothing.
        if (isCountable && !isMatch) {
            pendingAdUnits.addIfAbsent(adUnitId)
        } else {
            pendingAdUnits.remove(adUnitId)
        }
        // With no pending units the joined value is an empty string, which still replaces the
        // earlier SDK setting.
        val adUnits = pendingAdUnits.joinToString(
            separator = StringDecoder.decode(byteArrayOf(59), byteArrayOf())
        )
        AppLogger.instance.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringBuilder()
                .append(logTag)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(adUnitId)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(isCountable).append('(').append(payload.adUnitId)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(adUnitsKey)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(adUnits)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .toString()
        )
        // Sets a global parameter on the SDK instance for this context, unlike applyToAd, which
        // sets it on a single ad object.
        AppLovinSdk.getInstance(context).settings.setExtraParameter(adUnitsKey, adUnits)
    }

    /**
     * Takes Any because the MAX ad classes share no common type with setExtraParameter, so each is
     * matched on its own.
     */
    fun applyToAd(ad: Any, adUnitId: String, payload: AdPayload) {
        val isCountable = payload.status.isCountable
        val isMatch = payload.adUnitId == StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // One of two decoded strings is chosen by the same test as in trackAdUnit: countable
        // status and an adUnitId in the payload that differs from the decoded value.
        val boolValue = if (isCountable && !isMatch) StringDecoder.decode(
            byteArrayOf(), byteArrayOf()) else StringDecoder.decode(
            byteArrayOf(), byteArrayOf())
        AppLogger.instance.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringBuilder()
                .append(logTag)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(adUnitId)
                .append('(').append(payload.adUnitId)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(extraKey).append(',').append(boolValue).append(')')
                .toString()
        )
        // Any other object is left unchanged and only an error is logged, so a wrong type never
        // throws here.
        when (ad) {
            is MaxRewardedAd -> ad.setExtraParameter(extraKey, boolValue)
            is MaxInterstitialAd -> ad.setExtraParameter(extraKey, boolValue)
            is MaxAdView -> ad.setExtraParameter(extraKey, boolValue)
            is MaxAppOpenAd -> ad.setExtraParameter(extraKey, boolValue)
            is MaxNativeAdLoader -> ad.setExtraParameter(extraKey, boolValue)
            else -> {
                AppLogger.instance.error(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringBuilder()
                        .append(logTag)
                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(adUnitId)
                        .append('(').append(payload.adUnitId)
                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .toString()
                )
            }
        }
    }

    /**
     * Drops all values stored under this key in store.
     */
    fun clearKey(key: String) {
        store.removeKey(key)
    }

    /**
     * With onlyIfEmpty the amount is written only when the stored value is 0 or less; otherwise
     * the amount is always written and the old value is kept through saveFloatStat.
     */
    fun recordRevenue(propKey: String, amount: Double, onlyIfEmpty: Boolean = false) {
        val current = readValue(propKey)
        AppLogger.instance.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringBuilder()
                .append(logTag)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(propKey)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(propKey)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(amount)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(current)
                .toString()
        )
        if (onlyIfEmpty) {
            // A value never written reads as 0f, so a missing key counts as empty.
            if (current <= 0f) {
                storeValue(propKey, amount)
                AppLogger.instance.debug(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringBuilder()
                        .append(logTag)
                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(propKey)
                        .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .append(amount)
                        .toString()
                )
            }
        } else {
            AppLogger.instance.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringBuilder()
                    .append(logTag)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(propKey)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(amount)
                    .toString()
            )
            storeValue(propKey, amount)
            // Called after storeValue but with current, which was read before the write, so the
            // earlier value is what gets saved.
            saveFloatStat(propKey, current)
        }
    }

    /**
     * With no amount given it writes 0f, which shouldRefresh uses as a reset.
     */
    fun saveFloatStat(propKey: String, amount: Float = 0f) {
        val prefKey = PackageHasher.hashForApp(StringBuilder().append(propKey)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .toString())
        prefs?.let { putPreference(it, prefKey, amount) }
    }

    /**
     * True only for a payload that passes isEligible while its status is not countable.
     */
    fun shouldTrack(payload: AdPayload): Boolean = isEligible(payload) && !payload.status.isCountable

    /**
     * Returns true on the first rule that holds: differing stored values, an error code in
     * retryCodes, or an attempt older than timeoutMillis; otherwise false.
     */
    fun shouldRefresh(adUnitId: String, errorCode: Int, attempt: Long): Boolean {
        AppLogger.instance.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringBuilder().append(logTag)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(adUnitId)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(errorCode)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(PausableTimer.formatDate(attempt))
                .toString()
        )
        // Both reads give 0f when the key is missing or prefs is null, and in that case the first
        // rule cannot hold.
        val current = readValue(adUnitId)
        val secondary = readSecondaryValue(adUnitId)
        AppLogger.instance.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringBuilder().append(logTag)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(adUnitId)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(current)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(secondary)
                .toString()
        )
        // Example: current 1.5 and secondary 2.0 gives true; secondary 0 or equal to current falls
        // through.
        if (secondary > 0f && secondary != current) {
            AppLogger.instance.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringBuilder().append(logTag)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(adUnitId)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .toString()
            )
            // Writes 0f through saveFloatStat before returning true.
            saveFloatStat(adUnitId)
            return true
        }
        AppLogger.instance.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringBuilder().append(logTag)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(adUnitId)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .toString()
        )
        if (retryCodes.contains(errorCode)) {
            AppLogger.instance.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringBuilder().append(logTag)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(adUnitId)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(errorCode)
                    .toString()
            )
            return true
        }
        // attempt is in epoch milliseconds. An attempt made 130000 ms ago exceeds 120000 and
        // returns true, while one made exactly 120000 ms ago does not.
        if (System.currentTimeMillis() - attempt > timeoutMillis) {
            AppLogger.instance.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringBuilder().append(logTag)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(adUnitId)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .toString()
            )
            return true
        }
        AppLogger.instance.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringBuilder().append(logTag)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(adUnitId)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .toString()
        )
        AppLogger.instance.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringBuilder().append(logTag)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(adUnitId)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .toString()
        )
        return false
    }

    /**
     * Checks store for keyIn under onKey.
     */
    fun containsEntry(onKey: String, keyIn: String): Boolean = store.contains(onKey, keyIn)

    /**
     * Returns 0f both for a missing key and for a stored 0, so callers cannot tell the two apart;
     * readFloatOrNull can.
     */
    fun readValue(propKey: String): Float {
        val prefKey = PackageHasher.hashForApp(StringBuilder().append(propKey)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .toString())
        return prefs?.getFloat(prefKey, 0f) ?: 0f
    }

    /**
     * Removes the pair from store; it does not write any string to preferences.
     */
    fun storeString(payloadKey: String, incomingKey: String) {
        store.remove(payloadKey, incomingKey)
    }

    /**
     * Both conditions must hold: the payload keyword is in SettingFilter.rootKeywords and the
     * payload adUnitId equals the decoded value.
     */
    fun isEligible(payload: AdPayload): Boolean {
        return SettingFilter.rootKeywords.contains(payload.keyword) &&
                payload.adUnitId == StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Unlike readValue, a missing key gives null instead of 0f.
     */
    fun readFloatOrNull(propKey: String): Float? {
        val prefKey = PackageHasher.hashForApp(StringBuilder().append(propKey)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .toString())
        // prefs is a val, so after the null check it can be used without a safe call.
        return if (prefs == null) {
            null
        } else if (prefs.contains(prefKey)) {
            prefs.getFloat(prefKey, 0f)
        } else {
            null
        }
    }

    /**
     * Adds the pair to store; it does not delete anything.
     */
    fun deleteEntry(payloadKey: String, incomingKey: String) {
        store.add(payloadKey, incomingKey)
    }

    /**
     * Reads with the same hashing and 0f default as readValue, but with its own decoded suffix
     * expression; shouldRefresh compares the two results.
     */
    fun readSecondaryValue(propKey: String): Float {
        val prefKey = PackageHasher.hashForApp(StringBuilder().append(propKey)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .toString())
        return prefs?.getFloat(prefKey, 0f) ?: 0f
    }
}
