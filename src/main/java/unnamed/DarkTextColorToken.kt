/*
 * Delegates resolution to darkToken or lightToken by night mode, passing context, scheme and
 * useLightMode through unchanged.
 */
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
    val lightToken: ColorToken2,
    val darkToken: ColorToken2
) : ColorToken2 {

    override fun resolve(
        context: Context,
        scheme: ColorScheme2,
        useLightMode: Int
    ): ColorValue {
        // Night mode is derived from the useLightMode argument, not from the context's
        // configuration.
        val isDark = ColorModeMapper.isNightMode(useLightMode)

        return if (isDark) {
            darkToken.resolve(context, scheme, useLightMode)
        } else {
            lightToken.resolve(context, scheme, useLightMode)
        }
    }
}
