package unnamed

/**
 * Holds a [Color] as a [ColorItem].
 */
class ColorHolder(val color: Color) : ColorItem
