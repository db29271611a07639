/*
 * Wraps the drag handling in composed so each element using the modifier gets its own remembered
 * drag state and coroutine scope, and passes every argument unchanged to composeDraggable.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

fun Modifier.draggable(
    key: Any?,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
    onDragStarted: (startedPosition: Offset) -> Unit,
    onDragStopped: () -> Unit,
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
): Modifier = composed {
    with(DraggableComposable) {
        composeDraggable(key, enabled, interactionSource, onDragStarted, onDragStopped, onDrag)
    }
}
