package unnamed

/** The SDK's request handlers by key: each one's queue and the request it queues again when consent changes. */
object HandlerRegistry {
    val instance: HandlerRegistry get() = this
    val registry = Registry()

    class Registry {
        val handlers = LinkedHashMap<String, Handler>()
    }

    fun interface Queue {
        fun enqueue(config: AdRequestConfig)
    }

    class Handler(val queue: Queue, val request: AdRequestConfig)
}
