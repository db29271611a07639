package unnamed

import android.content.Context
import app.torritor.theme.ThemeProvider
import com.android.launcher3.R
import com.android.launcher3.util.Themes

/** The colour with its tone (L*) set to [lStar], hue and chroma kept. */
fun ColorToken2.withLuminance(lStar: Double): ColorToken2 = SetLStarColorToken(this, lStar)

/** The colour with its alpha set to [alpha] (0..1). */
fun ColorToken2.withAlpha(alpha: Float): ColorToken2 = SetAlphaColorToken(this, alpha)

/** The token that [block] gives for this one in the context it is resolved in. */
fun ColorToken2.withContext(block: ColorToken2.(Context) -> ColorToken2): ColorToken2 =
    ProxyTokenProvider(this) { token, context -> token.block(context) }

/** The day colour at night and the night colour by day. */
fun DayNightColorToken.inverted(): DayNightColorToken = DayNightColorToken(darkToken, lightToken)

/** The ARGB colour in [context]: against the launcher's colour scheme and the theme's UI colour mode. */
fun ColorToken2.resolve(context: Context): Int = resolveColor(
    context,
    ThemeProvider.INSTANCE[context].colorScheme,
    ColorModeMapper.toColorModeId(Themes.getAttrInteger(context, R.attr.uiColorMode)),
)
