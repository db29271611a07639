/*
 * Sealed base for search engines. Each subclass supplies a base URL, port, timeout, search-URL
 * builder and result fetcher. The shared Retrofit instance is built from baseUrl with the kotlinx
 * JSON converter. The companion maps names to the engine singletons.
 */
package unnamed

import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * 搜索引擎基类。使用 sealed class 限定继承范围。
 */
sealed class RetrofitApi {

    abstract val baseUrl: String
    abstract val port: Int
    abstract val timeoutSeconds: Int

    /**
     * This is built on first access, using the subclass's baseUrl. port and timeoutSeconds play no
     * part here.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(
                JsonUtil.json.asConverterFactory("application/json".toMediaType())
            )
            .build()
    }

    /**
     * 构造搜索页 URL
     */
    abstract fun buildSearchUrl(query: String): String

    /**
     * 执行搜索并返回解析后的结果。由具体引擎实现。
     */
    abstract suspend fun fetchResults(query: String, maxResults: Int): List<TavilySearchResult>

    companion object {

        /**
         * 根据名称获取对应的引擎实例
         */
        fun fromName(name: String): RetrofitApi {
            // Matching is exact and case-sensitive, and any other name, including "", yields
            // DefaultSearchEngine.
            return when (name) {
                "google" -> GoogleSearchEngine
                "duckduckgo" -> DuckDuckGoEngine
                else -> DefaultSearchEngine
            }
        }

        /**
         * 获取所有可用引擎
         */
        fun all(): List<RetrofitApi> = listOf(
            GoogleSearchEngine,
            DefaultSearchEngine,
            DuckDuckGoEngine
        )
    }
}
