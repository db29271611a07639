package unnamed

/** What a request's owner hears of it: prepared, resumed, cancelled, failed, aborted, idle, finished, or its ad failed to load. */
interface BaseListener {
    fun onPrepared(adRequest: AdRequest)
    fun onResumed(adRequest: AdRequest)
    fun onCancelled(adRequest: AdRequest)
    fun onFailed(adRequest: AdRequest, error: MediationError)
    fun onAborted(adRequest: AdRequest, exception: MediationError)
    fun onIdle(adRequest: AdRequest)
    fun onFinished(adRequest: AdRequest)
    fun onLoadFailed(adRequest: AdRequest, error: MediationError)

    /** The request's ad loaded, was clicked, or could not be shown. */
    fun onLoaded(adRequest: AdRequest) {}
    fun onClicked(adRequest: AdRequest) {}
    fun onShowFailed(adRequest: AdRequest, error: MediationError) {}
}
