package unnamed

import java.nio.charset.Charset

fun ParameterizedHeaderValue.parseCharset(): Charset? {
    val charsetDirective = parameter("charset") ?: return null

    return try {
        Charsets.forName(charsetDirective)
    } catch (e: IllegalArgumentException) {
        null
    }
}

public fun ContentType.withCharset(charset: Charset): ContentType = withParameter("charset", charset.charsetName())
