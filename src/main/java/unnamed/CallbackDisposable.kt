/*
 * Effect cleanup that removes the registered back callback from its dispatcher.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

class CallbackDisposable(private val callback: BackHandlerCallback) : DisposableEffectResult {
    override fun dispose() {
        callback.remove()
    }
}
