package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/* The names under which the flow helpers call kotlinx.coroutines' Flow and FlowCollector. */
typealias ValueFlow<T> = Flow<T>
typealias ValueCollector<T> = FlowCollector<T>
typealias FlowCollector2<T> = FlowCollector<T>
