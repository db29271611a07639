/*
 * Records a failed HTTP request's data, optional response, cause and code.
 */
package unnamed

import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestData

class RequestFailure2(val request: HttpRequestData, val response: HttpRequest?, val cause: Throwable?, val code: Int)
