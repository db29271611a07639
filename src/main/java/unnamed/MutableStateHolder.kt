package unnamed

import androidx.compose.runtime.MutableState

class MutableStateHolder(private val mutableState: MutableState<Any?>) : BooleanStateHolder {
    override val state: MutableState<Any?> = mutableState

    /**
     * Writes go to the state exposed above, so its readers see them.
     */
    override fun update(value: Any?) {
        mutableState.value = value
    }
}
