package unnamed

class RequestFailure(
    val request: HttpRequestData,
    private val response: HttpRequest?,
    val throwable: Throwable?
) {
    fun getResponse(): HttpRequest? = response
}
