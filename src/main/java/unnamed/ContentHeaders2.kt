/*
 * Builds the final header list for an outgoing request from the request headers and the content's
 * own headers, emitting each one through a caller-supplied append callback. appendMergedHeaders
 * first merges both sources into one builder, request headers first. It then passes each key
 * through appendHeader, which skips content-type and content-length. Multi-value headers go out
 * one value per call, and every other header is joined into a single value. After that, a default
 * user agent is added when neither source has one and the platform check allows it. Last,
 * content-type and content-length are emitted at most once each.
 */
package unnamed

import kotlin.coroutines.coroutineContext

internal object ContentHeaders2 {

    private val clientName: String = "ktor-client"

    @JvmStatic
    private val multiValueHeaders: Set<String> = setOf(
        CommonHeaders.instance.multiValueHeader1(),
        CommonHeaders.instance.multiValueHeader2(),
        CommonHeaders.instance.multiValueHeader3(),
        CommonHeaders.instance.multiValueHeader4(),
        CommonHeaders.instance.multiValueHeader5(),
    )

    @JvmStatic
    suspend fun getCallId(): String {
        // Throws NullPointerException if the calling coroutine's context has no CallIdElement.
        return coroutineContext[CallIdElement]!!.id()
    }

    @JvmStatic
    fun appendMergedHeaders(
        requestHeaders: Headers2,
        content: OutgoingContent,
        append: (String, String) -> Unit,
    ) {
        val headers =
            CommonHeaders.instance
        val mergedHeaders = buildHeaders {
            appendHeadersTo(requestHeaders, content, this)
        }
        mergedHeaders.forEach {
                key: String,
                values: List<String>,
            ->
            appendHeader(append, key, values)
        }
        val isUserAgentEmpty =
            requestHeaders[headers.userAgentHeader()] == null &&
                    content.headers[headers.userAgentHeader()] == null
        if (isUserAgentEmpty && shouldSetUserAgent()) {
            append(
                headers.userAgentHeader(),
                clientName
            )
        }
        // Precedence runs from the content's typed contentType, to the content's own header, to
        // the request header. For example, content whose contentType is null but which carries the
        // header uses that header value.
        fun getContentTypeValue(): String? =
            content.contentType?.toString()
                ?: content.headers[headers.contentTypeHeader()]
                ?: requestHeaders[headers.contentTypeHeader()]

        fun getContentLengthValue(): String? =
            content.contentLength?.toString()
                ?: content.headers[headers.contentLengthHeader()]
                ?: requestHeaders[headers.contentLengthHeader()]
        val contentTypeValue = getContentTypeValue()
        val contentLengthValue = getContentLengthValue()
        if (contentTypeValue != null) {
            append(
                headers.contentTypeHeader(),
                contentTypeValue
            )
        }
        if (contentLengthValue != null) {
            append(
                headers.contentLengthHeader(),
                contentLengthValue
            )
        }
    }

    @JvmStatic
    private fun appendHeadersTo(requestHeaders: Headers2, content: OutgoingContent, builder: HeadersBuilder) {
        builder.appendAll(requestHeaders)
        builder.appendAll(content.headers)
    }

    @JvmStatic
    private fun appendHeader(function: (String, String) -> Unit, key: String, values: List<String>) {
        val commonHeaders = CommonHeaders.instance
        // These two are dropped here because the end of appendMergedHeaders emits each of them
        // once, from a single chosen source.
        if (key == commonHeaders.contentLengthHeader()) return
        if (key == commonHeaders.contentTypeHeader()) return
        if (key in multiValueHeaders) {
                values.forEach { value: String ->
                function(
                    key,
                    value
                )
            }
        } else {
            // Values are joined into one string. For example, ["a=1","b=2"] becomes "a=1; b=2" for
            // the cookie header and "a=1,b=2" for any other header.
            val separator = if (key == commonHeaders.cookieHeader()) "; " else ","
            function(
                key,
                values.joinToString(separator = separator)
            )
        }
    }

    @JvmStatic
    private fun shouldSetUserAgent(): Boolean =
        !PlatformInfo.instance.isSupported
}
