package unnamed

/** What a load or show of a request goes through; the steps past loading are optional to hear. */
interface TaskStateListener {
    fun onPrepared(adRequest: AdRequest)
    fun onFailed(adRequest: AdRequest, error: MediationError)
    fun onStarted(adRequest: AdRequest) {}
    fun onStopped(adRequest: AdRequest) {}
    fun onCompleted(adRequest: AdRequest) {}
    fun onWarning(adRequest: AdRequest, error: MediationError) {}
    fun onReady(adRequest: AdRequest) {}
}
