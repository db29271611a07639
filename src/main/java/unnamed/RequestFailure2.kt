package unnamed

class RequestFailure2(val request: HttpRequestData, val response: HttpRequest?, val cause: Throwable?, val code: Int)
