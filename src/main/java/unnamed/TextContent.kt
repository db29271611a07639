package unnamed

public class TextContent(
    public val text: String,
    override val contentType: ContentType2,
    public val extra: ContentHeaders? = null
) :
    OutgoingContent2() {

    private val bytes = encodeText(text, parseCharset(contentType) ?: Charsets.UTF_8)

    override val contentLength: Long
        get() = bytes.size.toLong()

    override fun bytes(): ByteArray = bytes

    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
