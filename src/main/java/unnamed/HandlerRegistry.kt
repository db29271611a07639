package unnamed

/**
 * The SDK's registry of the network adapters that handle cached ads. No network adapter of this app
 * keeps an ad, so no ad has a handler.
 */
class HandlerRegistry private constructor() {
    fun get(): HandlerRegistry = this

    fun handlerFor(ad: AdRequest): FormatHandler? = null

    /** The adapter that can release [ad]'s network resources. */
    fun workerFor(ad: AdRequest): FormatHandler? = handlerFor(ad)

    /** The load session to use next: the current one, else a new one that reports to [slot]. */
    fun obtainSession(useAlternate: Boolean, previous: DownloadSession?, slot: DownloadSlot): DownloadSession =
        previous ?: DownloadSession(slot)

    companion object {
        val instance = HandlerRegistry()
    }
}
