package app.torritor.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects the flow in [scope], handing each value to [block]. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, block: (T) -> Unit): Job =
    scope.launch { collect { block(it) } }
