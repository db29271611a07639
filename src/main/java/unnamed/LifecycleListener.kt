package unnamed

/** Told when the owner is done. */
interface LifecycleListener {
    fun finish()
}
