package unnamed

import okhttp3.Request

/**
 * Runs a geocoding service's GET request and fills the given result: a successful answer's body,
 * once [execute]'s onDataValid has handed it on, is parsed into the result; a failed or
 * unreachable request leaves the result unsuccessful with the code or error as its message.
 */
abstract class GeocodeBase {

    abstract fun getBaseUrl(): String

    fun <T : GeocodeResult<*>> execute(
        result: T,
        request: Request,
        onDataValid: (String) -> String,
    ): T {
        try {
            BaseApiService.client.newCall(request).execute().use { response ->
                result.code = response.code
                result.message = response.message
                if (response.isSuccessful) {
                    result.parse(onDataValid(response.body?.string() ?: ""))
                    result.isSuccess = true
                }
            }
        } catch (e: Exception) {
            result.isSuccess = false
            result.message = e.toString()
        }
        return result
    }
}
