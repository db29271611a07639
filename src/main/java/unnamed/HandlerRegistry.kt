package unnamed

/**
 * The SDK's handlers: the request handlers by key (each one's queue and the request it queues again when
 * consent changes), and the network adapters that handle cached ads. No network adapter of this app
 * keeps an ad, so no ad has a handler.
 */
object HandlerRegistry {
    val instance: HandlerRegistry get() = this
    val registry = Registry()

    fun get(): HandlerRegistry = this

    fun handlerFor(ad: AdRequest): FormatHandler? = null

    /** The adapter that can release [ad]'s network resources. */
    fun workerFor(ad: AdRequest): FormatHandler? = handlerFor(ad)

    /** The load session to use next: the current one, else a new one that reports to [slot]. */
    fun obtainSession(useAlternate: Boolean, previous: DownloadSession?, slot: DownloadSlot): DownloadSession =
        previous ?: DownloadSession(slot)

    class Registry {
        val handlers = LinkedHashMap<String, Handler>()
    }

    fun interface Queue {
        fun enqueue(config: AdRequestConfig)
    }

    class Handler(val queue: Queue, val request: AdRequestConfig)
}
