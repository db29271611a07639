package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

class TransformedMutableState(
    val parent: BooleanStateHolder,
    val transformGet: (Any?) -> Any?,
    val transformSet: (Any?) -> Any?
) : BooleanStateHolder {

    val derivedState: State<Any?> = derivedStateOf {
        readTransformed(this)
    }

    override fun getState(): State<Any?> = derivedState

    override fun setValue(value: Any?) {
        parent.setValue(transformSet(value))
    }

    private companion object {
        private fun readTransformed(state: TransformedMutableState): Any? {
            return state.transformGet(state.parent.getState().value)
        }
    }
}
