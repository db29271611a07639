/*
 * Resolves the wrapped token and replaces its alpha; for example, an alpha of 0.5 gives (0.5 ×
 * 255).toInt() = 127.
 */
package unnamed

import android.content.Context
import androidx.core.graphics.ColorUtils

data class SetAlphaColorToken(
    val token: ColorToken2,
    val alpha: Float,
) : ColorToken2 {
    override fun resolve(context: Context, scheme: ColorScheme2, supportedDepth: Int): ColorValue = ColorIntModel(
        ColorUtils.setAlphaComponent(token.resolveColor(context, scheme, supportedDepth), (alpha * 0xff).toInt()),
    )
}
