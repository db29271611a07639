/*
 * Forwards to ConsentManager.callback only on the first run across all instances; if callback is
 * null at that moment, the single chance is still used up.
 */
package unnamed

internal class OnceConsentCallback : ConsentCallback {
  override fun run() {
    if (ConsentManager.callbackInvoked.compareAndSet(false, true)) {
      ConsentManager.callback?.run()
    }
  }
}
