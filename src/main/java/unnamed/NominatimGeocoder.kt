/*
 * Builds and sends geocoder search requests: the base URL comes from an app string resource,
 * parameters become an encoded query string, and the inherited execute runs the request with the
 * response body passed through unchanged.
 */
package unnamed

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import com.blankj.utilcode.util.Utils
import okhttp3.Request
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R

object NominatimGeocoder : GeocodeBase() {

    override fun getBaseUrl(): String = Utils.getApp().getString(R.string.geocoder_base_url)

    /**
     * 用非空参数拼出 Nominatim 搜索请求并执行
     */
    fun searchWithParams(
        result: GeocodeResult<*>,
        paramsMap: MutableMap<String, Any?>,
    ): GeocodeResult<*>? {
        // Null-valued entries are dropped; for example q to New York, limit to 5 and countrycodes
        // to a list of fr and be give q=New+York&limit=5&countrycodes=fr&countrycodes=be, in the
        // map's iteration order.
        val query: String = paramsMap.entries.filter { it.value != null }.joinToString("&",
        ) { entry -> entryToQueryString(entry) }
        val fullUrl =
            getBaseUrl() +
                    query +
                    "&format=json&accept-language=" + Locale.getDefault().getLanguage()
        val request =
            Request.Builder()
                .url(fullUrl)
                .addHeader(
                    "User-Agent",
                    "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, " +
                            "like Gecko) Chrome/121.0.0.0 Safari/537.36",
                )
                .get()
                .build()

        return execute(
            result,
            request,
            onDataValid = { body: String ->
                body
            },
        )
    }

    private fun entryToQueryString(entry: Map.Entry<String, Any?>): CharSequence {
        val key: String = entry.key
        val value: Any? = entry.value
        // A list value expands into one key=value pair per item, all sharing the same key.
        return if (value is List<*>) {
            value.joinToString("&",
            ) { item: Any? ->
                pairToQueryString(key, item)
            }
        } else {
            urlEncode(key) + "=" + urlEncode(value.toString())
        }
    }

    private fun pairToQueryString(key: String, value: Any?): CharSequence {
        return (urlEncode(key) + "=" + urlEncode(value.toString()))
    }

    private fun urlEncode(s: String): String {
        return URLEncoder.encode(s, StandardCharsets.UTF_8.name())
    }
}
