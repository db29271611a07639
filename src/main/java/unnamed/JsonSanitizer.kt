package unnamed

/**
 * Cleans config text that JSONObject could not read: drops a byte-order mark and whatever lies
 * before the first '{' or after the last '}'.
 */
object JsonSanitizer {
    fun sanitize(text: String): String {
        val clean = text.removePrefix("\uFEFF")
        val start = clean.indexOf('{')
        val end = clean.lastIndexOf('}')
        return if (start in 0 until end) clean.substring(start, end + 1) else clean
    }
}
