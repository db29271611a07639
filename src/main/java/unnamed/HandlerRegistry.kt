package unnamed

/**
 * The SDK's registry of the network adapters that handle cached ads. No network adapter of this app
 * keeps an ad, so no ad has a handler.
 */
class HandlerRegistry private constructor() {
    fun get(): HandlerRegistry = this

    fun handlerFor(ad: AdRequest): FormatHandler? = null

    companion object {
        val instance = HandlerRegistry()
    }
}
