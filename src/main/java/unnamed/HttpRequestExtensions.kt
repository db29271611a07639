@file:OptIn(InternalAPI::class)

package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.ResponseAdapter
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.takeFrom
import io.ktor.util.AttributeKey
import io.ktor.utils.io.InternalAPI

/**
 * HTTP 请求相关扩展工具
 */

val responseAdapterAttributeKey: AttributeKey<ResponseAdapter> = AttributeKey("ResponseAdapterAttributeKey")

/**
 * Runs the block on this builder's headers and returns those same headers for chaining.
 */
fun HttpMessageBuilder.configureRequest(block: HeadersBuilder.() -> Unit): HeadersBuilder =
    headers.apply(block)

/**
 * takeFrom parses the string and overwrites the URL parts it contains.
 */
fun HttpRequestBuilder.url(urlString: String) {
    url.takeFrom(urlString)
}
