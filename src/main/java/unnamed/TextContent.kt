/*
 * Carries a string as an HTTP request body. The text is encoded once, at construction, with the
 * charset named in the content type or UTF-8 otherwise. contentLength is therefore the byte count,
 * not the character count.
 */
package unnamed

import io.ktor.http.ContentType as ContentType2
import io.ktor.http.Headers as ContentHeaders
import io.ktor.http.content.OutgoingContent.ByteArrayContent as OutgoingContent2

public class TextContent(
    public val text: String,
    override val contentType: ContentType2,
    public val extra: ContentHeaders? = null
) :
    OutgoingContent2() {

    /**
     * For example, "é" under UTF-8 encodes to 2 bytes, so contentLength is 2.
     */
    private val bytes = text.toByteArray(contentType.parseCharset() ?: Charsets.UTF_8)

    override val contentLength: Long
        get() = bytes.size.toLong()

    override fun bytes(): ByteArray = bytes

    /**
     * Only the first 30 characters of the text are shown.
     */
    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
