/*
 * Holds one dynamic link's API names, flag, host and full URL. The fields are private and readable
 * only through the getters, and toString prints all six under the short DLV label.
 */
package unnamed

data class DynamicLinkValue(
    private var realApi: String,
    private val pseudoApi: String,
    private val apiFlag: String,
    private var isDynamicApi: Boolean = true,
    private val host: String = "",
    private val fullUrl: String = ""
) {
    fun getRealApi(): String = realApi
    fun getPseudoApi(): String = pseudoApi
    fun getApiFlag(): String = apiFlag
    fun isDynamicApi(): Boolean = isDynamicApi
    fun getHost(): String = host
    fun getFullUrl(): String = fullUrl

    override fun toString(): String =
        "DLV(realApi=$realApi, pseudoApi=$pseudoApi, apiFlag=$apiFlag, isDynamicApi=$isDynamicApi, host=$host, fullUrl=$fullUrl)"
}
