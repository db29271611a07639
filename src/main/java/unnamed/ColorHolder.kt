package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Holds a [Color] as a [ColorItem].
 */
class ColorHolder(val color: Color) : ColorItem
