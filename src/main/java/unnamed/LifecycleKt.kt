/*
 * Exposes the current Android lifecycle state to Compose. ProvideLifecycleState observes the
 * lifecycle of LocalLifecycleOwner and publishes its state through LocalLifecycleState, which
 * lifecycleState reads. Reading it outside a ProvideLifecycleState block throws.
 * findLifecycleOwner separately unwraps ContextWrapper layers until it reaches a LifecycleOwner,
 * or returns null.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.platform.LocalLifecycleOwner

val LocalLifecycleState = compositionLocalOf<Lifecycle.State> {
    error("CompositionLocal LocalLifecycleState not present")
}

@Composable
fun ProvideLifecycleState(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalLifecycleState provides observeLifecycleState(), content = content)
}

@Composable
fun lifecycleState(): Lifecycle.State {
    return LocalLifecycleState.current
}

tailrec fun Context.findLifecycleOwner(): LifecycleOwner? = when (this) {
    is LifecycleOwner -> this
    is ContextWrapper -> baseContext.findLifecycleOwner()
    else -> null
}

@Composable
private fun observeLifecycleState(): Lifecycle.State {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle, so a new owner gets fresh state seeded with its current state before
    // any event arrives.
    val state = remember(lifecycle) {
        mutableStateOf(lifecycle.currentState)
    }
    DisposableEffect(lifecycle) {
        observeLifecycle(lifecycle, state)
    }
    return state.value
}

private fun observeLifecycle(
    lifecycle: Lifecycle,
    state: MutableState<Lifecycle.State>
): DisposableEffectResult {
    // Each event sets the state to the event's target state, for example ON_PAUSE gives STARTED;
    // writing the MutableState recomposes its readers.
    val observer = LifecycleEventObserver { _, event ->
        state.value = event.targetState
    }
    lifecycle.addObserver(observer)

    return object : DisposableEffectResult {
        override fun dispose() {
            // Removing the observer when the effect leaves composition or the lifecycle key
            // changes stops writes into state that is no longer read.
            lifecycle.removeObserver(observer)
        }
    }
}
