/*
 * Holds one slot's width, optional content and border, and marks it emphasized when the content
 * carries a specified colour.
 */
package unnamed

import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.unit.Dp

class SlotSpec(
    val width: Dp,
    val content: ComponentResources? = null,
    val border: BorderSpec? = null
) {
    val isEmphasized: Boolean = content is ColorHolder && content.color.isSpecified
}
