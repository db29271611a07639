/*
 * Wraps a monet ColorScheme built from the seed color and style, and re-exposes its five tonal
 * palettes as maps from shade number to ColorIntModel, with shade 0 always opaque white.
 */
package unnamed

import com.android.systemui.monet.ColorScheme
import com.android.systemui.monet.Style

class DynamicPalette(
    val seedColor: Int,
    val style: Style,
): ColorScheme2() {

    /**
     * Declared before the palette maps because property initializers run in order, and each map
     * reads this while the object is constructed.
     */
    private val colorScheme = ColorScheme(seedColor, style)

    override val neutral1: Map<Int, ColorIntModel> = colorScheme.neutral1.allShades.toShadeMap()

    override val neutral2: Map<Int, ColorIntModel> = colorScheme.neutral2.allShades.toShadeMap()

    override val accent1: Map<Int, ColorIntModel> = colorScheme.accent1.allShades.toShadeMap()

    override val accent2: Map<Int, ColorIntModel> = colorScheme.accent2.allShades.toShadeMap()

    override val accent3: Map<Int, ColorIntModel> = colorScheme.accent3.allShades.toShadeMap()

    fun List<Int>.toShadeMap(): Map<Int, ColorIntModel> {
        val allShades = this
        val size = allShades.size
        return buildMap {
            allShades.forEachIndexed { index, colorInt ->
                this[
                    when (val mod = index % size) {
                        // For a 13-entry list, indices 0 and 1 map to 10 and 50, and indices 2 to
                        // 12 map to 100 through 1100.
                        0 -> 10
                        1 -> 50
                        else -> (mod - 1) * 100
                    }
                ] = ColorIntModel(colorInt)
            }
            // -1 is opaque white (0xFFFFFFFF)
            this[0] = ColorIntModel(-1)
        }
    }

}
