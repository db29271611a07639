package unnamed

/** Told when the remote (A/B) settings have answered, and of the server's time. */
interface ConfigListener {
    fun onResponse()

    fun onServerTimeUpdate(time: Long)
}
