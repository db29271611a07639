package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * An ad scope that is tied to an ad lifecycle and can be used to launch coroutines that are
 * cancelled automatically when ad is destroyed.
 *
 * Each instance of [LifecycleScope] has a separate [Job], combined with
 * [CoroutineDispatchers.mainImmediateDispatcher].
 */
class LifecycleScope(adState: AdState2, coroutineDispatchers: CoroutineDispatchers) :
    CoroutineScope, AdState2.AdObserver {
    private val lifecycleOwner: AdState2 = adState
    override val coroutineContext: CoroutineContext

    init {
        coroutineContext = Job().plus(coroutineDispatchers.mainImmediateDispatcher)
        if (lifecycleOwner.isDestroyed()) {
            cancel()
        } else {
            lifecycleOwner.addObserver(this)
        }
    }

    override fun onEvent(source: AdState2, event: AdState2.AdEvent) {
        if (event == AdState2.AdEvent.Destroyed && lifecycleOwner == source) {
            cancel()
            source.removeObserver(this)
        }
    }
}
