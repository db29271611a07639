package unnamed

/** The extra header that names the host a config request goes to, under [key]. */
object UrlResolver {
    fun resolve(host: String, key: String): Map<String, String> = mapOf(key to host)
}
