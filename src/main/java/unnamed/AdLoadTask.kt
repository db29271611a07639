package unnamed

import android.content.Context

/**
 * A task of the SDK's loads that runs between the start and the stop of its session; a subclass names
 * its session key and the endpoint value that it keeps (see [SessionTimer]).
 */
abstract class AdLoadTask(context: Context) {
    var isStarted = false

    open fun onSessionStart() {}

    open fun onSessionStop() {}

    open fun getSessionKey(): String = ""

    open fun getCachedValue(): String = ""
}
