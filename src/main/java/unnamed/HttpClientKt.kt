package unnamed

import java.util.ServiceLoader

public val engine: qo4 = run {
    val preResult = ServiceLoader.load(po4::class.java, po4::class.java.classLoader).iterator()
    preResult.asSequence().firstOrNull()?.a()
        ?: error("Failed to find HTTP client engine implementation: consider adding client engine dependency. See https://ktor.io/docs/http-client-engines.html")
}

public fun createHttpClient(block: HttpClientConfig<*>.() -> Unit): xn4 = uo4.b(engine, block)
