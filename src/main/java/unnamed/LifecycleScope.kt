package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel

/**
 * An ad scope that is tied to an ad lifecycle and can be used to launch coroutines that are
 * cancelled automatically when ad is destroyed.
 *
 * Each instance of [LifecycleScope] has a separate [Job], combined with
 * [CoroutineDispatchers.mainImmediateDispatcher].
 */
class LifecycleScope(adState: AdState, coroutineDispatchers: CoroutineDispatchers) :
    CoroutineScope, AdState.AdObserver {
    private val lifecycleOwner: AdState = adState
    override val coroutineContext: CoroutineContext

    init {
        coroutineContext = Job().plus(coroutineDispatchers.mainImmediateDispatcher)
        if (lifecycleOwner.isDestroyed()) {
            cancel()
        } else {
            lifecycleOwner.addObserver(this)
        }
    }

    override fun onStateChanged(source: AdState, event: AdState.AdEvent) {
        if (event == AdState.AdEvent.Destroyed && lifecycleOwner == source) {
            cancel()
            source.removeObserver(this)
        }
    }
}
