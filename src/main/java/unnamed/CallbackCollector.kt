/*
 * Turns a FlowCollector into an ItemCallback by passing each emitted value, null included, to
 * onItem.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class CallbackCollector(private val callback: FlowObserver.ItemCallback) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        callback.onItem(value)
    }
}
