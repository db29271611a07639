package unnamed

fun getNullSupplier(): () -> Nothing? = nullSupplier()

inline fun <T1, T2, T3, R> combineLatest3(
    s1: j14<T1>,
    s2: j14<T2>,
    s3: j14<T3>,
    crossinline combine: suspend (T1, T2, T3) -> R
): j14<R> = object : j14<R> {
    override suspend fun collect(collector: l14<R>) {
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
    a: j14<T1>,
    b: j14<T2>,
    combine: suspend (T1, T2) -> R
): j14<R> =
    p14.E(a, b, combine)

fun <T1, T2, R> combineLatest2(
    s1: j14<T1>,
    s2: j14<T2>,
    combine: suspend (T1, T2) -> R
): j14<R> = object : j14<R> {
    override suspend fun collect(collector: l14<R>) {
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
