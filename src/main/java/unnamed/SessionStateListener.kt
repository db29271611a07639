package unnamed

/** Told when a network session has finished loading ([loading] done), with the error it ended on. */
interface SessionStateListener {
    fun onStateChanged(loading: Boolean, error: MediationError)
}
