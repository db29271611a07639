/*
 * Collects a flow on a main-thread scope and passes each item to the callback through
 * CallbackCollector. stopCollecting cancels and clears the job set by startCollecting, so calling
 * it twice or before starting does nothing.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

class FlowObserver(private val flow: Flow<*>, private val callback: ItemCallback) {

    private val scope = kotlinx.coroutines.MainScope()
    private var job: Job? = null

    fun startCollecting() {
        job = CoroutineLauncher.launch(scope) {
            flow.collect(CallbackCollector(callback))
        }
    }

    fun stopCollecting() {
        job?.cancel()
        job = null
    }

    interface ItemCallback {
        fun onItem(item: Any?)
    }
}
