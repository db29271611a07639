/*
 * Picks the dark or light token by whether priority maps to night mode, then delegates resolution
 * to it unchanged.
 */
package unnamed

import android.content.Context

class DayNightColorToken(val lightToken: ColorToken2, val darkToken: ColorToken2) : ColorToken2 {

    override fun resolve(context: Context, scheme: ColorScheme2, priority: Int): ColorValue {
        return when {
            ColorModeMapper.isNightMode(priority) -> darkToken.resolve(context, scheme, priority)
            else -> lightToken.resolve(context, scheme, priority)
        }
    }
}
