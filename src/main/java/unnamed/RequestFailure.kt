/*
 * Groups a failed request's data with an optional HttpRequest and an optional cause.
 */
package unnamed

import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestData

class RequestFailure(
    val request: HttpRequestData,
    private val response: HttpRequest?,
    val throwable: Throwable?
) {
    fun getResponse(): HttpRequest? = response
}
