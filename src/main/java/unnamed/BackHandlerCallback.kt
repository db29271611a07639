/*
 * Back-press callback, enabled from creation, that invokes whatever lambda the state currently
 * holds.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

class BackHandlerCallback(private val state: State<() -> Unit>) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        getValue(state)()
    }
}
