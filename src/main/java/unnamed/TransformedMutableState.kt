/*
 * Wraps a parent BooleanStateHolder so reads pass through transformGet and writes through
 * transformSet, with no value stored of its own.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

class TransformedMutableState(
    val parent: BooleanStateHolder,
    val transformGet: (Boolean) -> Boolean,
    val transformSet: (Boolean) -> Boolean
) : BooleanStateHolder {

    /**
     * Reading parent.state inside derivedStateOf makes the result recompute whenever the parent
     * value changes.
     */
    val derivedState: State<Boolean> = derivedStateOf {
        readTransformed(this)
    }

    override val state: State<Boolean> get() = derivedState

    override fun onChange(value: Boolean) {
        parent.onChange(transformSet(value))
    }

    private companion object {
        private fun readTransformed(state: TransformedMutableState): Boolean {
            return state.transformGet(state.parent.state.value)
        }
    }
}
