package unnamed

// Passes only non-null values on to the downstream collector
class FilterNotNullCollector(private val downstream: ValueCollector<Any>) : ValueCollector<Any?> {
    /**
     * Nulls are dropped silently, so downstream may see fewer values than upstream emits.
     */
    override suspend fun emit(value: Any?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
