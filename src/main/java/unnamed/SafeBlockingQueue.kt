package unnamed

/** A state shared between producers and readers (its wrapper: [SafeBlockingQueue]). */
interface SharedState<E>

/** A wrapper that hands out a [SharedState] without giving its owner's type away (toFlowWrapper). */
class SafeBlockingQueue<E>(val source: SharedState<E>)
