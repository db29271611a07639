/*
 * Registers a suspend handler on the client's HttpPluginFeature so that each intercepted request
 * runs inside a SenderScope. That scope pairs the feature's sender with the client's coroutine
 * context, letting the handler forward the request through send. install only casts an untyped
 * handler to that shape before registering it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object HttpSendInterceptor : HandlerInstaller {
    override fun install(client: NetworkClient, handler: Any?) {
        @Suppress("UNCHECKED_CAST")
        installHandler(client, handler as suspend SenderScope.(OutgoingRequest) -> Any?)
    }

    fun installHandler(
        client: NetworkClient,
        handler: suspend SenderScope.(OutgoingRequest) -> Any?
    ) {
        val feature = PluginRegistry.getPlugin(client, HttpPluginFeature.key) as HttpPluginFeature
        feature.intercept { data ->
            SenderScope(this, client.coroutineContext).handler(data)
        }
    }

    class SenderScope(
        val httpSendSender: HttpRequestSender,
        override val coroutineContext: CoroutineContext
    ) : CoroutineContextOwner {
        suspend fun send(data: OutgoingRequest): Any? {
            return httpSendSender.send(data)
        }
    }
}
