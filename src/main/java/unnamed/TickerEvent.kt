package unnamed

/** An event that a ticker passes on to its [EventCallback]. */
interface TickerEvent
