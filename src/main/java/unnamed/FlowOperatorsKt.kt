/*
 * Cold ValueFlow operators that wrap the downstream collector. filterNotNull drops null values,
 * and onEach runs an action before forwarding each value. Upstream is collected only when the
 * result is collected.
 */
package unnamed

fun ValueFlow<*>.filterNotNull(): ValueFlow<Any> = object : ValueFlow<Any> {
    override suspend fun collect(collector: ValueCollector<Any>) {
        this@filterNotNull.collect(FilterNotNullCollector(collector))
    }
}

fun <T> ValueFlow<T>.onEach(action: suspend (T) -> Unit): ValueFlow<T> = object : ValueFlow<T> {
    override suspend fun collect(collector: ValueCollector<T>) {
        this@onEach.collect(TransformCollector(collector, action))
    }
}
