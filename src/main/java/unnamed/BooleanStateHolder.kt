package unnamed

import androidx.compose.runtime.State

/** A preference's on/off value for the launcher's Compose settings: its state and its setter. */
interface BooleanStateHolder {
    val state: State<Boolean>

    fun onChange(value: Boolean)
}
