package unnamed

import android.content.Context
import android.content.res.ColorStateList

class DayNightColorToken(val lightToken: ColorToken, val darkToken: ColorToken) : ColorToken {

    override fun resolve(context: Context, scheme: ColorScheme2, priority: Int): ColorStateList {
        return when {
            DarkThemeUtils.isDarkTheme(priority) -> darkToken.resolve(context, scheme, priority)
            else -> lightToken.resolve(context, scheme, priority)
        }
    }
}
