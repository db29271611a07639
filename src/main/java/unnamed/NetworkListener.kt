package unnamed

/** Hears NetworkMonitor's connectivity changes: whether a network is up, and its type name. */
interface NetworkListener {
    fun onNetworkChanged(isAvailable: Boolean, networkType: String)
}
