package unnamed

import android.content.Context

/** Lets a slot ([tag]) load only while none of its ads is on screen. */
class DownloadGuard(private val context: Context, private val tag: String) {
    @Volatile
    private var active = false

    fun checkRequest(request: AdRequestConfig): CheckResult = checkUrl(request.key)

    fun checkUrl(url: String): CheckResult {
        if (!active) return CheckResult(true)
        val error = AdLoadError.ERROR_CONFLICT
        return CheckResult(false, error.message, error.code)
    }

    fun markActive() {
        active = true
    }

    fun markIdle() {
        active = false
    }
}
