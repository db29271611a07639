package unnamed

import android.content.Context

data class SetLStarColorToken(private val token: ColorToken2, private val lStar: Double) : ColorToken2 {
  override fun resolve(context: Context, scheme: ColorScheme2, i: Int): ColorValue {
    // Resolves the wrapped token first, then rebuilds the colour with lStar as the third argument.
    val c = eq0.c(token.resolveColor(context, scheme, i))

    val lch = eq0.k(
      c.j(),
      c.i(),
      lStar.toFloat(),
    )

    return ColorIntModel(lch)
  }
}
