/*
 * Runs the action on each value, then forwards it downstream.
 */
package unnamed

class TransformCollector<T>(
    private val downstream: ValueCollector<T>,
    private val transformer: suspend (T) -> Unit
) : ValueCollector<T> {
    override suspend fun emit(value: T) {
        transformer(value)
        downstream.emit(value)
    }
}
