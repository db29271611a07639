/*
 * No-op cleanup, returned when no back callback was registered.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

class EmptyDisposable : DisposableEffectResult {
    override fun dispose() {}
}
