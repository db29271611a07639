package unnamed

import okhttp3.Callback
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/** The SDK's HTTP client: posts a body with its headers and hands the answer to [Callback]. */
object HttpClient {
    private val client = OkHttpClient()

    fun post(url: String, body: RequestBody, headers: Headers?, callback: Callback, tag: String) {
        val builder = Request.Builder().url(url).post(body).tag(tag)
        headers?.let { builder.headers(it) }
        client.newCall(builder.build()).enqueue(callback)
    }
}
