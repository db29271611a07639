package unnamed

/**
 * A listener that the consent and attribution holders notify: WeatherManager calls onChanged, the
 * consent managers call onConsentChanged. Each member falls through to the next, so whichever one
 * a notifier calls, the listener's own override (onChanged, onConsentChanged, onPurchaseReady or
 * start) runs.
 */
interface ConsentListener {
    fun onChanged() = onConsentChanged()

    fun onConsentChanged() = onPurchaseReady()

    fun onPurchaseReady() = start()

    fun start() {}
}
