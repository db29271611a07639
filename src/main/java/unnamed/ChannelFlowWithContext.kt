/*
 * Wraps the upstream flow d_3 in the ms0 channel-flow base, which carries the context, capacity
 * and overflow settings. Each withContextAndCapacity call builds a fresh wrapper around the same
 * upstream with the new settings, and q forwards every emission of d_3 straight to the collector.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class ChannelFlowWithContext(
    source: Flow2,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: yd0 = yd0.SUSPEND
) : ms0(source, context, capacity, onBufferOverflow) {

    override fun withContextAndCapacity(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: yd0
    ): FlowBase = ChannelFlowWithContext(d_3, context, capacity, onBufferOverflow)

    /**
     * Returns the upstream unchanged, with no operator applied.
     */
    override fun j(): Flow2 = d_3

    // Collects the upstream flow directly into the given collector
    override suspend fun q(collector: FlowCollector2) {
        d_3.collect(collector)
    }
}
