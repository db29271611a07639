/*
 * Reads and sets the charset parameter on Ktor header values.
 */
package unnamed

import io.ktor.http.ContentType
import io.ktor.http.HeaderValueWithParameters as ParameterizedHeaderValue
import java.nio.charset.Charset

/**
 * Unknown or malformed charset names give null instead of throwing, since both of
 * Charset.forName's failures extend IllegalArgumentException.
 */
fun ParameterizedHeaderValue.parseCharset(): Charset? {
    val charsetDirective = parameter("charset") ?: return null

    return try {
        Charset.forName(charsetDirective)
    } catch (e: IllegalArgumentException) {
        null
    }
}

public fun ContentType.withCharset(charset: Charset): ContentType = withParameter("charset", charset.name())
