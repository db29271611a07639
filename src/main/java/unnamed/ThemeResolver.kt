/*
 * Default methods look up the context's color scheme from ThemeProvider and pass it, together with
 * an attribute, to resolveWithTheme, the only method implementers must supply. resolveUiColorMode
 * first maps the theme's uiColorMode integer through ColorModeMapper.
 */
package unnamed

import android.content.Context
import app.torritor.theme.ThemeProvider
import com.android.launcher3.R
import com.android.launcher3.util.Themes

/**
 * Helper interface for resolving resources based on context theme attributes.
 */
interface ThemeResolver {

    fun resolveThemed(context: Context, attr: Int): Any {
        val themeState = ThemeProvider.INSTANCE.get(context).colorScheme
        return resolveWithTheme(context, themeState, attr)
    }

    fun resolveUiColorMode(context: Context): Any {
        val uiColorModeAttr = Themes.getAttrInteger(context, R.attr.uiColorMode)
        return resolveThemed(context, ColorModeMapper.toColorModeId(uiColorModeAttr))
    }

    fun resolveWithTheme(context: Context, colorScheme: ColorScheme2, attr: Int): Any
}
