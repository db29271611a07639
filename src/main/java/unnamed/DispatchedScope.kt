/*
 * Ad state whose LifecycleScope, built over itself and the given dispatchers, is created lazily on
 * first access.
 */
package unnamed

import kotlin.LazyThreadSafetyMode

class DispatchedScope(
    parent: String,
    val coroutineDispatchers: CoroutineDispatchers
) : DefaultAdState(parent) {

    val scope: LifecycleScope by lazy(LazyThreadSafetyMode.PUBLICATION) {
        LifecycleScope(this, coroutineDispatchers)
    }
}
