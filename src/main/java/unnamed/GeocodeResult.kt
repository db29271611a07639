package unnamed

/**
 * The result of one backend request: [isSuccess] once an answer came, [isIgnoreContent] when the
 * server said the content is unchanged (304, same ETag), so the caller keeps what it cached.
 * Subclasses turn the answer's JSON into their data in [onParseData].
 */
abstract class GeocodeResult<T> {
    var isSuccess: Boolean = false
    var isIgnoreContent: Boolean = false
    var code: Int = 0
    var message: String = ""
    var data: T? = null

    abstract fun onParseData(json: String): T

    fun parse(json: String) {
        data = onParseData(json)
    }
}
