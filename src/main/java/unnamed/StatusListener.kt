package unnamed

/** Told of a status change, or of a status message. */
interface StatusListener {
    fun onStatusChanged(value: Int?)
    fun onMessage(s: String?)
}
