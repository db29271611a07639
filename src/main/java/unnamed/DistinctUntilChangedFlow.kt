package unnamed

/** 仅当键与上一个已发射的键不等价时才向下游发射 */
class DistinctUntilChangedFlow<T>(
    private val upstream: j14<T>,
    private val keySelector: (T) -> Any?,
    private val comparator: (Any?, Any?) -> Boolean
) : j14<T> {
    override suspend fun collect(collector: l14<T>) {
        // Starting from the qx6.a marker lets the first value pass without calling comparator.
        var previousKey: Any? = qx6.a
        upstream.collect { value ->
            val key = keySelector(value)
            val prev = previousKey
            // A comparator result of true means equivalent, so the value is dropped.
            if (prev === qx6.a || !comparator(prev, key)) {
                previousKey = key
                collector.emit(value)
            }
        }
    }
}
