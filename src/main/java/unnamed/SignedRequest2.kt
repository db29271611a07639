/*
 * Computes a signature once at construction by hashing appCode and timestamp wrapped in separator,
 * and merges extraHeaders with subclass-provided createParams into OkHttp Headers.
 */
package unnamed

import java.io.UnsupportedEncodingException
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders

abstract class SignedRequest2(appCode: String, val timestamp: Long, val extraHeaders: Map<String, String>?) {

    /**
     * This must stay declared above init, because initializers run in declaration order and init
     * reads it.
     */
    val separator: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private var signature: String = ""

    init {
        val signatureValue = HashUtils.hashString(
            "$separator$appCode$separator$timestamp$separator"
        )
        signature = signatureValue
    }

    @Throws(UnsupportedEncodingException::class)
    abstract fun createParams(): Map<String, String>

    @Throws(UnsupportedEncodingException::class)
    fun buildHeaders(): Headers {
        return mutableMapOf<String, String>().let { headers ->
            extraHeaders?.let { headers.putAll(it) }
            // These are added after extraHeaders, so a parameter with the same name replaces that
            // header.
            headers.putAll(createParams())
            headers.toHeaders()
        }
    }

    fun getSignature(): String {
        return signature
    }
}
