package unnamed

import android.content.Context
import java.util.Date

object InstallTimeTracker {

    var installTimeMillis: Long = 0

    var firstRun: Boolean = false

    // Reads the stored first-run time; on the first run the current time is stored instead.
    fun loadInstallTime(context: Context) {
        val prefs = context.getSharedPreferences(
            PreferenceKeys.resolve(StringCipher.decode(byteArrayOf(), byteArrayOf()), context),
            Context.MODE_PRIVATE
        )

        val savedTime = prefs?.getValue(PreferenceKeys.resolve(StringCipher.decode(byteArrayOf(), byteArrayOf()), context), 0L) ?: 0L

        if (savedTime > 0L) {
            firstRun = false
            installTimeMillis = savedTime
            AppLogger.debug(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()) + Date(savedTime).toString() + StringCipher.decode(byteArrayOf(), byteArrayOf()) + Date().toString())
        } else {
            firstRun = true
            val now = System.currentTimeMillis()
            installTimeMillis = now
            prefs?.setValue(PreferenceKeys.resolve(StringCipher.decode(byteArrayOf(), byteArrayOf()), context), now)
            AppLogger.debug(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()) + Date(now).toString())
        }
    }

    fun saveSignature(context: Context, signature: String) {
        val signatureKeys = SignatureUtils.getSigningSignatures(context)
            .firstOrNull()
        Analytics.event(StringCipher.decode(byteArrayOf(), byteArrayOf())).setParam(StringCipher.decode(byteArrayOf(), byteArrayOf()), SignatureUtils.getSignatureDigest(signatureKeys, StringCipher.decode(byteArrayOf(), byteArrayOf()))).setParam(StringCipher.decode(byteArrayOf(), byteArrayOf()), SignatureUtils.getSignatureDigest(signatureKeys, StringCipher.decode(byteArrayOf(), byteArrayOf()))).setParam(StringCipher.decode(byteArrayOf(), byteArrayOf()), SignatureUtils.getSignatureDigest(signatureKeys, StringCipher.decode(byteArrayOf(), byteArrayOf()))).setParam(StringCipher.decode(byteArrayOf(), byteArrayOf()), signature).send()
    }

    fun clearSession() {
        Analytics.event(StringCipher.decode(byteArrayOf(), byteArrayOf())).send()
    }

    fun clearAccount() {
        Analytics.event(StringCipher.decode(byteArrayOf(), byteArrayOf())).send()
    }

    fun clearCache() {
        Analytics.event(StringCipher.decode(byteArrayOf(), byteArrayOf())).send()
    }

    fun clearToken() {
        Analytics.event(StringCipher.decode(byteArrayOf(), byteArrayOf())).send()
    }

    fun resetState() {
        Analytics.event(StringCipher.decode(byteArrayOf(), byteArrayOf())).send()
        AnalyticsLogger.logEvent(StringCipher.decode(byteArrayOf(), byteArrayOf()))
    }
}
