package unnamed

/** What a ticker reports to: a delay that has run out, and the events it passes on. */
interface EventCallback {
    fun onDelayElapsed()
    fun onEvent(event: TickerEvent?)
}
