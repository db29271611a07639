package unnamed

/** Base of the SDK's named workers: a name and the delay (in seconds) it runs after. */
open class BaseWorker(val name: String, val delay: Int)
