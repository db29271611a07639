package unnamed

/**
 * Wraps a SharedState in a SafeBlockingQueue by passing it to the constructor.
 */
fun <E> SharedState<E>.toFlowWrapper(): SafeBlockingQueue<E> = SafeBlockingQueue(this)
