/*
 * Records the time of the first run in shared preferences, whose file name and key are derived by
 * PackageHasher from decoded strings and the context. loadInstallTime must run before
 * installTimeMillis and firstRun are read, or they remain 0 and false. The remaining methods each
 * send an event through AppBootstrap.putEvent113, named by a decoded string. saveSignature
 * attaches digests of the app's first signing signature together with the caller's string.
 */
package unnamed

import android.content.Context
import java.util.Date

object InstallTimeTracker {

    /**
     * Milliseconds since the epoch, holding either the stored time or the time of the call that
     * stored it.
     */
    var installTimeMillis: Long = 0

    var firstRun: Boolean = false

    // Reads the stored first-run time; on the first run the current time is stored instead.
    fun loadInstallTime(context: Context) {
        val prefs = context.getSharedPreferences(
            PackageHasher.hashForContext(StringCipher.decode(byteArrayOf(), byteArrayOf()), context),
            Context.MODE_PRIVATE
        )

        // The default 0L marks a missing entry, and the cast assumes a Long comes back for this
        // key.
        val savedTime = PreferenceUtils.getPreference(prefs, PackageHasher.hashForContext(StringCipher.decode(byteArrayOf(), byteArrayOf()), context), 0L) as Long

        // Only a positive stored value counts; zero or negative is treated as a first run and
        // overwritten.
        if (savedTime > 0L) {
            firstRun = false
            installTimeMillis = savedTime
            AppLogger.debug(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()) + Date(savedTime).toString() + StringCipher.decode(byteArrayOf(), byteArrayOf()) + Date().toString())
        } else {
            firstRun = true
            val now = System.currentTimeMillis()
            installTimeMillis = now
            // Storing now makes later calls take the saved-time branch and report firstRun as
            // false.
            PreferenceUtils.putPreference(prefs, PackageHasher.hashForContext(StringCipher.decode(byteArrayOf(), byteArrayOf()), context), now)
            AppLogger.debug(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()) + Date(now).toString())
        }
    }

    fun saveSignature(context: Context, signature: String) {
        // Yields null when no signing signature is returned, and that null is passed to
        // getSignatureDigest.
        val signatureKeys = SignatureUtils.getSigningSignatures(context)
            .firstOrNull()
        // Adds three digests of the same signature, each computed with a different decoded
        // argument, plus the given signature string, then sends the event.
        AppBootstrap.putEvent113(StringCipher.decode(byteArrayOf(), byteArrayOf())).putParam(StringCipher.decode(byteArrayOf(), byteArrayOf()), SignatureUtils.getSignatureDigest(signatureKeys, StringCipher.decode(byteArrayOf(), byteArrayOf()))).putParam(StringCipher.decode(byteArrayOf(), byteArrayOf()), SignatureUtils.getSignatureDigest(signatureKeys, StringCipher.decode(byteArrayOf(), byteArrayOf()))).putParam(StringCipher.decode(byteArrayOf(), byteArrayOf()), SignatureUtils.getSignatureDigest(signatureKeys, StringCipher.decode(byteArrayOf(), byteArrayOf()))).putParam(StringCipher.decode(byteArrayOf(), byteArrayOf()), signature).send()
    }

    fun clearSession() {
        AppBootstrap.putEvent113(StringCipher.decode(byteArrayOf(), byteArrayOf())).send()
    }

    fun clearAccount() {
        AppBootstrap.putEvent113(StringCipher.decode(byteArrayOf(), byteArrayOf())).send()
    }

    fun clearCache() {
        AppBootstrap.putEvent113(StringCipher.decode(byteArrayOf(), byteArrayOf())).send()
    }

    fun clearToken() {
        AppBootstrap.putEvent113(StringCipher.decode(byteArrayOf(), byteArrayOf())).send()
    }

    /**
     * Besides the event, it also logs through AnalyticsLogger.
     */
    fun resetState() {
        AppBootstrap.putEvent113(StringCipher.decode(byteArrayOf(), byteArrayOf())).send()
        AnalyticsLogger.logEvent(StringCipher.decode(byteArrayOf(), byteArrayOf()))
    }
}
