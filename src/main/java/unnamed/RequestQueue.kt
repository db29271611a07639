package unnamed

/**
 * A slot's loads and shows, run one at a time by its [controller], which hears its own sources' results:
 * [start] and [cancel] load (the second forced), [activate] shows the ready ad, [isQueued] says whether
 * one is ready, [enqueue] releases the shown one.
 */
class RequestQueue(private val controller: DownloadController) {
    init {
        controller.setListener(controller)
    }

    fun start(config: AdRequestConfig) = controller.start(config)

    fun cancel(config: AdRequestConfig) = controller.cancel(config)

    fun activate(config: AdRequestConfig) = controller.resume(config)

    fun isQueued(key: String): Boolean = controller.isBlocked(key)

    fun enqueue(config: AdRequestConfig) = controller.release(config)
}
