/*
 * Base for request header sets. The constructor hashes the body and timestamp, wrapped in a
 * delimiter, into a signature, and buildHeaders merges caller headers with the subclass's own into
 * OkHttp Headers.
 */
package unnamed

import okhttp3.Headers

abstract class RequestHeaders(
    body: String,
    protected val timestamp: Long,
    private val extraHeaders: Map<String, String>?
) {
    var headers: Headers? = null

    private val delimiter: String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
    protected var signature: String = ""

    /**
     * Must stay below the delimiter property, because property initialisers and init blocks run in
     * textual order.
     */
    init {
        val raw = delimiter + body + delimiter + timestamp + delimiter
        signature = HashUtils.hashString(raw)
    }

    abstract fun createExtraHeaders(): Map<String, String>

    fun buildHeaders(): Headers {
        val merged = mutableMapOf<String, String>()
        extraHeaders?.let { merged.putAll(it) }
        // Subclass entries are added last, so they replace caller-supplied headers with the same
        // key.
        merged.putAll(createExtraHeaders())

        val builder = Headers.Builder()
        merged.forEach { (k, v) -> builder.add(k, v) }
        headers = builder.build()
        return headers!!
    }
}
