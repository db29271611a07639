/*
 * Turns pointer drag gestures into caller callbacks and, when an interaction source is given, into
 * matching DragInteraction Start, Stop and Cancel events. composeDraggable remembers two state
 * holders that the gesture callbacks and the dispose handler share: whether a drag is in progress,
 * and the Start of the current drag. A drag start sets both and emits Start. A drag end or cancel
 * emits Stop or Cancel for that Start, clears both and calls onDragStopped. If the key changes or
 * the composable leaves composition, the dispose handler clears both and emits Cancel for any
 * Start still pending. Each emit is launched in a coroutine, so it goes out asynchronously rather
 * than inside the gesture callback.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object DraggableComposable {

    /**
     * Each emitter holds the source and the Start it refers to, and with a null source emit does
     * nothing.
     */
    private class DragStartEmitter(
        private val source: MutableInteractionSource?,
        private val start: DragInteraction.Start,
    ) {
        suspend fun emit() = source?.emit(start)
    }

    private class DragStopEmitter(
        private val source: MutableInteractionSource?,
        private val start: DragInteraction.Start,
    ) {
        /**
         * Stop and Cancel wrap the same Start object that was emitted earlier, so collectors can
         * pair the end of a drag with its beginning.
         */
        suspend fun emit() = source?.emit(DragInteraction.Stop(start))
    }

    private class DragCancelEmitter(
        private val source: MutableInteractionSource?,
        private val start: DragInteraction.Start,
    ) {
        suspend fun emit() = source?.emit(DragInteraction.Cancel(start))
    }

    // On dispose a drag still in progress is reported as cancelled.
    private fun DisposableEffectScope.createDragDisposableEffect(
        onDragStopped: () -> Unit,
        dragStarted: MutableState<Boolean>,
        dragInteractionStart: MutableState<DragInteraction.Start?>,
        coroutineScope: CoroutineScope,
        interactionSource: MutableInteractionSource?,
    ) = onDispose {
        // Runs on every dispose, but callers get onDragStopped only when a drag was in progress.
        if (dragStarted.value) onDragStopped()
        dragStarted.value = false
        dragInteractionStart.value?.let { oldValue ->
            DragCancelEmitter(interactionSource, oldValue).run { coroutineScope.launch { emit() } }
        }
        dragInteractionStart.value = null
    }

    @Composable
    internal fun Modifier.composeDraggable(
        key: Any?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        onDragStarted: (startedPosition: Offset) -> Unit,
        onDragStopped: () -> Unit,
        onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
    ): Modifier {
        val coroutineScope = rememberCoroutineScope()
        // Holds the Start of the drag in progress so that end, cancel and dispose can emit their
        // final event for that same object; null means no Start is pending.
        val dragInteractionStart = remember { mutableStateOf<DragInteraction.Start?>(null) }
        val dragStarted = remember { mutableStateOf(false) }
        DisposableEffect(key) {
            createDragDisposableEffect(
                onDragStopped,
                dragStarted,
                dragInteractionStart,
                coroutineScope,
                interactionSource
            )
        }
        // Keyed on both key and enabled, so changing either restarts gesture detection; when
        // disabled the block returns at once and no drag is ever detected.
        return pointerInput(key, enabled) {
            if (!enabled) return@pointerInput
            // End and cancel run the same cleanup and differ only in the interaction they emit,
            // and onDragStarted runs after the new Start has been recorded.
            detectDragGestures(
                onDragStart = { startedPosition ->
                    dragStarted.value = true
                    val start = DragInteraction.Start()
                    dragInteractionStart.value = start
                    DragStartEmitter(interactionSource, start).run { coroutineScope.launch { emit() } }
                    onDragStarted(startedPosition)
                },
                onDragEnd = {
                    dragInteractionStart.value?.let { start ->
                        DragStopEmitter(interactionSource, start).run { coroutineScope.launch { emit() } }
                    }
                    dragInteractionStart.value = null
                    dragStarted.value = false
                    onDragStopped()
                },
                onDragCancel = {
                    dragInteractionStart.value?.let { start ->
                        DragCancelEmitter(interactionSource, start).run { coroutineScope.launch { emit() } }
                    }
                    dragInteractionStart.value = null
                    dragStarted.value = false
                    onDragStopped()
                },
                onDrag = onDrag,
            )
        }
    }

}
