package unnamed

internal class CallbackCollector(private val callback: FlowObserver.ItemCallback) : FlowCollector2<Any?> {

    override suspend fun emit(value: Any?) {
        callback.onItem(value)
    }
}
