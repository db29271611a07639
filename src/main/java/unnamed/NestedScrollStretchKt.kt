/*
 * Wraps composable content in a Box that applies a nested-scroll connection and, on each draw,
 * scales the content using the connection's top and bottom edge effects. Size changes are
 * forwarded to the connection and both effects. A remembered int counter is read during drawing,
 * and a Runnable handed to the connection increments it to force a redraw. Scale data passes
 * through a reused five-float array: slot 0 is a flag, slots 1 and 2 hold scaleX and scaleY, and
 * slots 3 and 4 hold the pivot.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize

/**
 * Container that stretches its content in reaction to scroll events fired by the nested scrolling
 * system.
 *
 * @param modifier The modifier to be applied for layout.
 * @param content The composable to stretch as a result of scroll events.
 */
@Composable
fun NestedScrollStretch(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val state = remember { mutableIntStateOf(0) }
    // Remembered so the connection always holds the same Runnable across recompositions.
    val onDraw = remember { Runnable { state.incrementState() } }
    val context = LocalContext.current
    // No key is given to remember, so if the context changes, the first connection is kept.
    val connection = remember { EdgeEffectScrollConnection(context, onDraw) }
    // Scratch buffer reused every frame, which avoids allocating an array per draw.
    val scaleValues = remember { FloatArray(5) }

    Box(
        modifier
            .nestedScroll(connection)
            .onSizeChanged(connection::updateStretchSizes)
            .drawWithContent {
                drawStretchedContent(state, connection, scaleValues, this)
            },
        content = { content.invoke() },
    )
}

/**
 * Draws the content exactly once in every branch. It applies the top scale, the bottom scale,
 * both, or neither, depending on which effects are unfinished and report a scale.
 */
private fun drawStretchedContent(
    state: MutableIntState,
    connection: EdgeEffectScrollConnection,
    scaleValues: FloatArray,
    draw: ContentDrawScope,
) {
    state.intValue // read so that the stretch is redrawn when the state changes.
    draw.run {
        if (!connection.topEdgeEffect.isFinished) {
            // Resets the flag first, so a getScale call that does not set slot 0 counts as "no
            // scale" rather than reusing last frame's result.
            scaleValues[0] = 0f
            connection.topEdgeEffect.getScale(scaleValues, 0)
            // Only a flag of exactly 1f applies a transform. Any other value draws the content
            // unscaled.
            if (scaleValues[0] == 1f) {
                scaleXY(scaleValues[1], scaleValues[2], Offset(scaleValues[3], scaleValues[4])) {
                    // When both effects are active, the bottom scale runs inside the top
                    // transform, so the factors multiply. For example, scaleY 1.1 and 1.05 give
                    // 1.155.
                    if (!connection.bottomEdgeEffect.isFinished) {
                        scaleValues[0] = 0f
                        connection.bottomEdgeEffect.getScale(scaleValues, 1)
                        if (scaleValues[0] == 1f) {
                            scaleXY(scaleValues[1], scaleValues[2], Offset(scaleValues[3], scaleValues[4])) {
                                this@run.drawContent()
                            }
                        } else {
                            this@run.drawContent()
                        }
                    } else {
                        this@run.drawContent()
                    }
                }
            } else if (!connection.bottomEdgeEffect.isFinished) {
                scaleValues[0] = 0f
                connection.bottomEdgeEffect.getScale(scaleValues, 1)
                if (scaleValues[0] == 1f) {
                    scaleXY(scaleValues[1], scaleValues[2], Offset(scaleValues[3], scaleValues[4])) {
                        this@run.drawContent()
                    }
                } else {
                    this@run.drawContent()
                }
            } else {
                this@run.drawContent()
            }
        } else if (!connection.bottomEdgeEffect.isFinished) {
            scaleValues[0] = 0f
            connection.bottomEdgeEffect.getScale(scaleValues, 1)
            if (scaleValues[0] == 1f) {
                scaleXY(scaleValues[1], scaleValues[2], Offset(scaleValues[3], scaleValues[4])) {
                    this@run.drawContent()
                }
            } else {
                this@run.drawContent()
            }
        } else {
            this@run.drawContent()
        }
    }
}

private inline fun DrawScope.scaleXY(
    scaleX: Float,
    scaleY: Float,
    pivot: Offset,
    block: () -> Unit,
) {
    // Saves the canvas, scales around the pivot and runs the block. It restores the canvas and
    // drawContext.size in finally, so a throwing block cannot leave the transform applied.
    with(drawContext) {
        val previousSize = size
        canvas.save()
        try {
            transform.scale(scaleX, scaleY, pivot)
            block()
        } finally {
            canvas.restore()
            size = previousSize
        }
    }
}

private fun MutableIntState.incrementState() {
    intValue++
}

/**
 * Called from onSizeChanged. The connection receives only the height, while both edge effects get
 * the full width and height.
 */
private fun EdgeEffectScrollConnection.updateStretchSizes(size: IntSize) {
    updateSize(size.height)
    topEdgeEffect.setSize(size.width, size.height)
    bottomEdgeEffect.setSize(size.width, size.height)
}
