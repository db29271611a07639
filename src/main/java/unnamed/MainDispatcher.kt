package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The app-wide coroutine scope on the main thread, which lives as long as the process. */
object MainDispatcher {
    val scope: CoroutineScope = MainScope()

    val instance: CoroutineScope get() = scope
}
