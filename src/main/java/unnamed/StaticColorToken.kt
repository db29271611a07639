/*
 * Gives the same fixed color for every context, scheme and index.
 */
package unnamed

import android.content.Context

data class StaticColorToken(val color: Long) : ColorToken2 {
    override fun resolve(
        context: Context,
        scheme: ColorScheme2,
        index: Int
    ): ColorValue {
        // Long to Int keeps the lower 32 bits, so 0xFFFF0000L becomes -65536.
        return ColorIntModel(color.toInt())
    }
}
