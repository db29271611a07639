package unnamed

/** A ticker that can be started and stopped. */
interface TickListener {
    fun start()
    fun stop()
}
