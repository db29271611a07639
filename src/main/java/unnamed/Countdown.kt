package unnamed

/** The expiry of a loaded request: after its cache lifetime it is dropped from [EntryCache]. */
object Countdown {
    fun durationFor(task: AdRequest): Long = EntryCache.getTtlMillis(task)

    fun start(task: AdRequest) {
        MainThreadExecutor.mainHandler.postDelayed({ EntryCache.removeEntry(task) }, durationFor(task))
    }
}
