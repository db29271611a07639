package unnamed

/**
 * Finds the network source ([TaskFactory]) that loads a slot's request. No ad network of this app
 * serves a source, so each load reports the networks' no-fill.
 */
class SourceQueue {
    fun load(request: AdRequestConfig, callback: (CheckResult, TaskFactory?) -> Unit) {
        val error = AdLoadError.ERROR_UNAVAILABLE
        callback(CheckResult(false, error.message, error.code), null)
    }

    fun reload(request: AdRequestConfig, force: Boolean, callback: (CheckResult, TaskFactory?) -> Unit) {
        load(request, callback)
    }
}
