/*
 * Sends system back presses to onBack, but only while the lifecycle is at least RESUMED and a
 * dispatcher owner is present. getValue reads the lambda currently held in a State.
 */
package unnamed

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle

@Composable
fun BackHandler(onBack: () -> Unit) {
    val currentValue = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Wrapping onBack in updated state lets the registered callback call the newest lambda without
    // re-running the effect.
    val rememberUpdatedState = rememberUpdatedState(onBack)
    val atLeast = lifecycleState().isAtLeast(Lifecycle.State.RESUMED)
    // The callback is only registered while the screen is resumed
    DisposableEffect(atLeast, currentValue) {
        if (atLeast && currentValue != null) {
            val backHandlerCallback = BackHandlerCallback(rememberUpdatedState)
            currentValue.addCallback(backHandlerCallback)
            CallbackDisposable(backHandlerCallback)
        } else {
            EmptyDisposable()
        }
    }
}

fun <K> getValue(state: State<() -> K>): () -> K {
    return state.value
}
