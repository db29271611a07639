/*
 * Holds lightness, chroma and hue. fromLab keeps the Oklab lightness and takes chroma and hue from
 * ColorConversions. toOklab rebuilds greenRed and blueYellow through ColorConversions while
 * keeping lightness unchanged. registerConverters adds both directions to ConverterRegistry.
 */
package unnamed

data class Oklch(
  val lightness: Double,
  override val chroma: Double,
  override val hue: Double,
) : OklchSpace {
  companion object {
    fun fromLab(oklab: Oklab) =
      Oklch(
        lightness = oklab.lightness,
        chroma = ColorConversions.chroma(oklab),
        hue = ColorConversions.hue(oklab),
      )

    fun registerConverters() {
      ConverterRegistry.register(Oklab::class, Oklch::class, LabToOklchConverter())
      ConverterRegistry.register(Oklch::class, Oklab::class, OklchToLabConverter())
    }
  }

  fun toOklab(): Oklab {
    val a = ColorConversions.labA(this)
    val b = ColorConversions.labB(this)
    return Oklab(lightness = lightness, greenRed = a, blueYellow = b)
  }

  override fun toString(): String = "Oklch(lightness=" + lightness + ", chroma=" + chroma + "" + hue + ")"
}
