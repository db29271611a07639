/*
 * Builds flows that emit a value computed from the latest values of two or three source flows. The
 * two- and three-source variants put the sources in an array and pass it, with a supplier that
 * always returns null, to combineFlows. They then cast each array slot back to its own type before
 * calling the combine function. combineWith simply delegates to the kotlinx.coroutines combine
 * operator.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

fun getNullSupplier(): () -> Nothing? = nullSupplier()

inline fun <T1, T2, T3, R> combineLatest3(
    s1: Flow<T1>,
    s2: Flow<T2>,
    s3: Flow<T3>,
    crossinline combine: suspend (T1, T2, T3) -> R
): Flow<R> = object : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        // Slot positions follow the array order, so flowValues[0] comes from s1; the casts are
        // unchecked.
        combineFlows(collector, arrayOf(s1, s2, s3), getNullSupplier()) { flowValues ->
            emit(
                combine(
                    flowValues[0] as T1,
                    flowValues[1] as T2,
                    flowValues[2] as T3
                )
            )
        }
    }
}

fun <T1, T2, R> combineWith(
    a: Flow<T1>,
    b: Flow<T2>,
    combine: suspend (T1, T2) -> R
): Flow<R> =
    combine(a, b, combine)

fun <T1, T2, R> combineLatest2(
    s1: Flow<T1>,
    s2: Flow<T2>,
    combine: suspend (T1, T2) -> R
): Flow<R> = object : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        combineFlows(collector, arrayOf(s1, s2), getNullSupplier()) { flowValues ->
            emit(
                combine(
                    flowValues[0] as T1,
                    flowValues[1] as T2
                )
            )
        }
    }
}

fun nullSupplier(): () -> Nothing? = NullSupplier
object NullSupplier : () -> Nothing? { override fun invoke(): Nothing? = null }
