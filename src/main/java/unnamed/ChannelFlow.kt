/*
 * Chooses how an upstream-based flow is collected. The shortcuts apply only when capacity is -3.
 * If merging the flow's context into the caller's changes nothing, collectInternal runs inline. If
 * only elements other than the interceptor differ, collectInScope runs it in the merged context
 * without dispatching. Every other case goes to super.collect, and emit feeds a ChannelSource
 * through the same collectInternal by adapting it to a ChannelCollector.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Flow built on an [upstream] flow. When no channel capacity is requested it collects
 * the upstream directly, or in the new context without dispatching if the interceptor
 * stays the same.
 */
public abstract class ChannelFlow<T>(
    @JvmField
    val upstream: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : FlowBase<T>(context, capacity, onBufferOverflow) {

    abstract suspend fun collectInternal(collector: FlowCollector<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        if (capacity == -3) {
            val currentContext = coroutineContext
            val newContext = CoroutineContexts.newContext(currentContext, context)
            if (newContext == currentContext) {
                collectInternal(collector)
                return
            }
            if (newContext[ContinuationInterceptor] == currentContext[ContinuationInterceptor]) {
                collectInScope(collector, newContext)
                return
            }
        }
        super.collect(collector)
    }

    /**
     * Wraps the collector with the caller's context, read before switching, then runs
     * collectInternal under the merged context; the lambda parameter shadows the outer collector,
     * so collectInternal gets whatever withUndispatched passes in.
     */
    suspend fun collectInScope(collector: FlowCollector<T>, context : CoroutineContext) =
        ChannelFlows.withUndispatched(context, ChannelFlows.wrap(collector, coroutineContext)) { collector ->
            collectInternal(collector)
        }

    override suspend fun emit(source: ChannelSource<T>) {
        collectInternal(ChannelCollector(source))
    }

    override fun toString(): String = "$upstream -> ${super.toString()}"
}
