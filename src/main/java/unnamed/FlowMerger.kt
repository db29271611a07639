/*
 * Merges several flows into one by collecting each flow in its own coroutine. Every emitted value
 * is sent to a shared sink.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow

internal class FlowMerger<T>(
    private val flows: Iterable<Flow<T>>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: yd0 = yd0.SUSPEND
) : js0<T>(context, capacity, onBufferOverflow) {

    /**
     * Rebuilds the merger over the same flows with new context, capacity and overflow settings.
     */
    override fun i(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: yd0
    ): js0<T> =
        FlowMerger(flows, context, capacity, onBufferOverflow)

    override fun m(scope: CoroutineScope2): kz7<T> =
        bq7.f(scope, a, b, k())

    override suspend fun h(scope: dq7<T>) {
        // All collectors share this one sink, so values from every flow reach the same scope as
        // they are emitted.
        val sink = ChannelSink(scope)
        flows.forEach { flow ->
            CoroutineLauncher.launch(scope) {
                flow.collect(sink)
            }
        }
    }
}
