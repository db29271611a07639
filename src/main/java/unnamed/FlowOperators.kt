/*
 * Exposes kotlinx.coroutines flow operators as static, Any-typed functions so that Java code can
 * call them without extension syntax. Each method hands its arguments straight to the matching
 * library operator.
 */
package unnamed

import kotlinx.coroutines.flow.DEFAULT_CONCURRENCY
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.merge as mergeFlows
import kotlinx.coroutines.flow.transformLatest as transformLatestFlow

object FlowOperators {
    @JvmField
    public val defaultConcurrency: Int = DEFAULT_CONCURRENCY

    // Emits the result of transform for every upstream value via transformLatest.
    @JvmStatic
    fun mapLatest(flow: Flow<Any?>, transform: suspend (value: Any?) -> Any?): Flow<Any?> =
        flow.transformLatestFlow { value -> emit(transform(value)) }

    /**
     * Turns the varargs into an Iterable and uses the same library merge as the overload below, so
     * values from all flows are emitted as they arrive.
     */
    @JvmStatic
    fun merge(vararg flows: Flow<Any>): Flow<Any> = flows.asIterable().mergeFlows()

    @JvmStatic
    fun merge(flows: Iterable<Flow<Any>>): Flow<Any> = flows.mergeFlows()

    /**
     * When a new upstream value arrives, the transform block still running for the previous value
     * is cancelled.
     */
    @JvmStatic
    fun transformLatest(
        flow: Flow<Any?>,
        transform: suspend FlowCollector<Any?>.(value: Any?) -> Unit,
    ): Flow<Any?> = flow.transformLatestFlow(transform)
}
