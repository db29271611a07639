package unnamed

import android.content.Context

/**
 * 主题配色 - 夜间模式使用 darkToken，否则使用 lightToken
 *
 * @param lightToken 亮色模式下的主配色
 * @param darkToken  夜间模式下的主配色
 *
 */
data class DarkTextColorToken(
    val lightToken: ColorToken,
    val darkToken: ColorToken
) : ColorToken {

    override fun getValue(
        context: Context,
        scheme: ColorScheme,
        useLightMode: Int
    ): ResolvedColor {
        // Context, scheme and mode flag pass through unchanged, so a nested token can branch on
        // the mode again.
        val isDark = ColorModeUtils.isDarkMode(useLightMode)

        return if (isDark) {
            darkToken.getValue(context, scheme, useLightMode)
        } else {
            lightToken.getValue(context, scheme, useLightMode)
        }
    }
}
