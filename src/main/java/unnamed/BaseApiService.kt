package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Posts a request map as JSON to a path of the service's host and fills the given result. The
 * ETag of the last answer of each path is sent as If-None-Match; a 304 answer marks the result
 * as ignorable (the caller keeps its cached data), a 200 answer is parsed and its ETag saved.
 */
abstract class BaseApiService {

    abstract fun getBaseHost(): String

    abstract fun fixHost(host: String): String

    abstract fun loadETag(eTagKey: String): String

    abstract fun saveETag(eTagKey: String, serverETag: String)

    fun <T : GeocodeResult<*>> executeRequest(
        result: T,
        path: String,
        requestMap: Map<String, Any>,
        host: String = "",
    ): T {
        val eTagKey = path
        val builder = Request.Builder()
            .url("http://" + fixHost(host) + path)
            .post(JSONObject(requestMap).toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
        val eTag = loadETag(eTagKey)
        if (eTag.isNotEmpty()) {
            builder.header("If-None-Match", eTag)
        }
        try {
            client.newCall(builder.build()).execute().use { response ->
                result.code = response.code
                result.message = response.message
                when {
                    response.code == 304 -> {
                        result.isSuccess = true
                        result.isIgnoreContent = true
                    }
                    response.isSuccessful -> {
                        result.parse(response.body?.string() ?: "")
                        result.isSuccess = true
                        response.header("ETag")?.let { saveETag(eTagKey, it) }
                    }
                }
            }
        } catch (e: Exception) {
            result.isSuccess = false
            result.message = e.toString()
        }
        return result
    }

    companion object {
        val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
        }
    }
}
