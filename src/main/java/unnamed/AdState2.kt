package unnamed

/**
 * The lifecycle of one shown ad (loading, shown, clicked, destroyed, ...), as [DefaultAdState] keeps
 * it; observers hear each [AdEvent] as it happens.
 */
interface AdState2 {
    fun isLoaded(): Boolean
    fun isShowInitiated(): Boolean
    fun addObserver(observer: AdObserver)
    fun removeObserver(observer: AdObserver)
    fun startLoading(): Boolean
    fun completeLoad(success: Boolean): Boolean
    fun markShowInitiated()
    fun markViewabilityShown(): Boolean
    fun markShown(): Boolean
    fun setAppeared(visible: Boolean): Boolean
    fun markFailedToShow(): Boolean
    fun markFinished(): Boolean
    fun markClicked(): Boolean
    fun markExpired(): Boolean
    fun markInactive()
    fun destroy()
    fun isShown(): Boolean
    fun isAppeared(): Boolean
    fun isDestroyed(): Boolean
    fun isFinished(): Boolean
    fun isViewabilityShown(): Boolean
    fun isInactive(): Boolean

    interface AdObserver {
        fun onEvent(source: AdState2, event: AdEvent)
    }

    enum class AdEvent {
        LoadingStarted, Loaded, FailedToLoad, ShowInitiated, ViewabilityShow, Shown, Appeared,
        Disappeared, FailedToShow, Finished, Clicked, Expired, Destroyed
    }
}
