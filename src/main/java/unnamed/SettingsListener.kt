package unnamed

/** The events of one ad unit (SettingsEditor) as its holder's owner (AdReporter) hears them. */
interface SettingsListener {
    fun onAdLoaded(advertise: Advertise)
    fun onAdClicked(advertise: Advertise)
    fun onAdLoadFailed(advertise: Advertise, adError: MediationError)
    fun onLoadingClose(code: Int)
    fun onAdShow(advertise: Advertise)
    fun onAdClose(advertise: Advertise)
    fun onAdShowFailed(advertise: Advertise, adError: MediationError)
}
