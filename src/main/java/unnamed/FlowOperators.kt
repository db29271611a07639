package unnamed

object FlowOperators {
    @JvmField
    public val defaultConcurrency: Int = PropertyReader.readIntProperty("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, kotlin.Int.Companion.MAX_VALUE)

    // Emits the result of transform for every upstream value via transformLatest.
    @JvmStatic
    fun mapLatest(flow: Flow<Any?>, transform: suspend (value: Any?) -> Any?): Flow<Any?> =
        FlowExtensions.transformLatest(flow) { value -> emit(transform(value)) }

    @JvmStatic
    fun merge(vararg flows: Flow<Any>): Flow<Any> = FlowExtensions.merge(flows.asIterable())

    @JvmStatic
    fun merge(flows: Iterable<Flow<Any>>): Flow<Any> = IterableFlow(flows)

    @JvmStatic
    fun transformLatest(
        flow: Flow<Any?>,
        transform: suspend FlowCollector<Any?>.(value: Any?) -> Unit,
    ): Flow<Any?> = TransformLatestFlow(transform, flow)
}
