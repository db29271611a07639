/*
 * Picks the first Ktor client engine that ServiceLoader finds when this top-level value is
 * initialised, and builds every HttpClient from createHttpClient on that engine. Initialisation
 * fails with an error when no engine is registered.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientEngineContainer
import io.ktor.client.engine.HttpClientEngineFactory
import java.util.ServiceLoader

public val engine: HttpClientEngineFactory<*> = run {
    val preResult = ServiceLoader.load(HttpClientEngineContainer::class.java, HttpClientEngineContainer::class.java.classLoader).iterator()
    preResult.asSequence().firstOrNull()?.factory
        ?: error("Failed to find HTTP client engine implementation: consider adding client engine dependency. See https://ktor.io/docs/http-client-engines.html")
}

public fun createHttpClient(block: HttpClientConfig<*>.() -> Unit): HttpClient = HttpClient(engine, block)
