/*
 * A color token that resolves another token, then swaps its HCT tone for a fixed L* value while
 * keeping the hue and chroma.
 */
package unnamed

import android.content.Context
import com.google.android.material.color.utilities.Hct

data class SetLStarColorToken(private val token: ColorToken2, private val lStar: Double) : ColorToken2 {
  override fun resolve(context: Context, scheme: ColorScheme2, i: Int): ColorValue {
    val c = Hct.fromInt(token.resolveColor(context, scheme, i))

    val lch = Hct.from(
      c.hue,
      c.chroma,
      lStar,
    ).toInt()

    return ColorIntModel(lch)
  }
}
