/*
 * Adapts a Compose MutableState<Boolean> to BooleanStateHolder: state exposes it, and onChange
 * writes the new value into it.
 */
package unnamed

import androidx.compose.runtime.MutableState

class MutableStateHolder(private val mutableState: MutableState<Boolean>) : BooleanStateHolder {
    override val state: MutableState<Boolean> = mutableState

    override fun onChange(value: Boolean) {
        mutableState.value = value
    }
}
