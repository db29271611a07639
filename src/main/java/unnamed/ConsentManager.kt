/*
 * Runs a consent request and reports the result through a callback that fires at most once. If the
 * ads SDK check failed, it reports right away. Otherwise it starts a 30-second timeout, asks for
 * updated consent info and shows a form if one is required. Success, failure or timeout, whichever
 * comes first, triggers callback, so callback must be set before requestConsent.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

object ConsentManager {
  /**
   * True only if MobileAds.getVersion() returned without throwing when this object loaded; nothing
   * here changes it afterwards.
   */
  private val mobileAdsInitialized =
    AtomicBoolean(runCatching {
      MobileAds.getVersion().toString()
    }.isSuccess)

  var callback: ConsentCallback? = null
  private val onceCallback = OnceConsentCallback()
  /**
   * Shared with OnceConsentCallback, which flips it from false to true on the first completion.
   */
  internal val callbackInvoked = AtomicBoolean(false)
  private var loadJob: Job? = null

  fun requestConsent(activity: Activity) {
    if (!isMobileAdsInitialized()) {
      AppLogger.instance.debug(
        StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf()) + mobileAdsInitialized.get(),
      )
      onceCallback.run()
      return
    }

    AppLogger.instance.debug(
      StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf()),
      StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf()) + mobileAdsInitialized.get() +
        StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf()),
    )
    val params = ConsentRequestParameters.Builder().build()
    // The timeout starts before the request, so a request that never answers still reports
    // completion.
    launchTimeoutJob(activity)
    val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
    consentInformation.requestConsentInfoUpdate(
      activity,
      params,
      { loadConsentForm(activity) },
      { onConsentUpdateFailed(activity, it) },
    )
  }

  fun isMobileAdsInitialized(): Boolean = mobileAdsInitialized.get()

  private fun loadConsentForm(activity: Activity) {
    AppLogger.instance.debug(
      StringDecoder.decode(byteArrayOf(), byteArrayOf()),
      StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf()) + mobileAdsInitialized.get() +
        StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf()),
    )
    // The dismiss listener gets a null error when the flow ends without a problem, so both
    // outcomes pass through onConsentFormDismissed.
    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { onConsentFormDismissed(activity, it) }
  }

  private fun onConsentFormDismissed(activity: Activity, error: FormError?) {
    AppLogger.instance.debug(
      StringDecoder.decode(byteArrayOf(), byteArrayOf()),
      StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf()) + mobileAdsInitialized.get() +
        StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf()) + error?.errorCode +
        StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf()) + error?.message,
    )
    onceCallback.run()
    cancelTimeout(activity)
  }

  private fun onConsentUpdateFailed(activity: Activity, error: FormError) {
    AppLogger.instance.debug(
      StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf()),
      StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf()) + mobileAdsInitialized.get() +
        StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf()) + error.errorCode +
        StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf()) + error.message,
    )
    onceCallback.run()
    cancelTimeout(activity)
  }

  // Reports completion anyway if the consent flow has not finished within 30 seconds.
  fun launchTimeoutJob(context: Context) {
    loadJob =
      CoroutineLauncher.launch(MainDispatcher.instance) {
        AppLogger.instance.debug(
          StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf()),
        )
        // If a completion has already been reported, this run does nothing because of the once
        // guard.
        DelayUtils.delay(30_000L)
        onceCallback.run()
      }
  }

  fun cancelTimeout(context: Context) {
    // If the delay has already ended, cancel has no effect, and the once guard keeps the callback
    // from running twice.
    loadJob?.cancel()
    AppLogger.instance.debug(
      StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf()),
      StringDecoder.cipher.decode(byteArrayOf(), byteArrayOf()),
    )
  }
}
