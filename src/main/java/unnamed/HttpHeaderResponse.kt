/*
 * Holds a response's URL, status and headers, giving each header's first value or null.
 */
package unnamed

import java.net.URL

/**
 * Wraps a http response.
 */
class HttpHeaderResponse(
  val url: URL,
  val responseCode: Int,
  val headers: Map<String, List<String>>?
) {

  fun getHeader(key: String): String? {
    return headers?.get(key)?.firstOrNull()
  }

}
