/*
 * Passes upstream values on only when the selected key is not equivalent, by the given comparator,
 * to the key of the last value sent. The last key lives in a local inside collect, so each
 * collection starts with no key.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 仅当键与上一个已发射的键不等价时才向下游发射 */
class DistinctUntilChangedFlow<T>(
    private val upstream: Flow<T>,
    private val keySelector: (T) -> Any?,
    private val comparator: (Any?, Any?) -> Boolean
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Starting from the NoKey marker lets the first value pass without calling comparator.
        var previousKey: Any? = NoKey
        upstream.collect { value ->
            val key = keySelector(value)
            val prev = previousKey
            if (prev === NoKey || !comparator(prev, key)) {
                previousKey = key
                collector.emit(value)
            }
        }
    }
}

/**
 * A private marker that no selected key can be, so even a null first key passes.
 */
private object NoKey
