package unnamed

/**
 * The launcher's UI colour mode, the flags of the theme attribute `uiColorMode`:
 * [DARK] for a dark theme, [DARK_TEXT] for dark text on a light wallpaper.
 */
object ColorModeMapper {
    const val LIGHT = 0
    const val DARK = 1
    const val DARK_TEXT = 2

    fun isNightMode(colorMode: Int): Boolean = colorMode and DARK != 0

    /** The mode with only the known flags kept. */
    fun toColorMode(colorMode: Int): Int = colorMode and (DARK or DARK_TEXT)

    /** The mode that a `uiColorMode` attribute value names. */
    fun toColorModeId(uiColorModeAttr: Int): Int = toColorMode(uiColorModeAttr)
}
