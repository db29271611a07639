/*
 * A Flow that collects upstream into a TransformingCollector built from the downstream collector
 * and the transform.
 */
package unnamed

class TransformingFlow<T : Any, R : Any>(
    @JvmField val upstream: Flow<T>,
    @JvmField val transform: (T, FlowCollector<R>) -> Unit,
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>): Nothing {
        upstream.collect(TransformingCollector(collector, transform))
    }
}
