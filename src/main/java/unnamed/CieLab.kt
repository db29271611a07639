/*
 * Converts a linear RGB color to a Lab-style triple and back. fromXyz mixes the three channels,
 * compands each sum with the CIE lightness curve and mixes again. toXyz undoes both steps.
 * registerConverters adds both directions to ConverterRegistry. White (1, 1, 1) maps to about
 * (100, 0, 0) and back to about (1.0001, 1.0001, 0.9999).
 */
package unnamed

data class CieLab(
  val lightness: Double,
  override val labA: Double,
  override val labB: Double,
) : CieLabSpace {
  companion object {
    /**
     * The curve is linear below 216/24389, so 0.001 gives about 0.00903; above that it uses a cube
     * root, so 1.0 gives 1.16 - 0.16 = 1.0.
     */
    fun applyCieLabCompanding(value: Double): Double =
      if (value <= 0.008856451679035631) value * 24389.0 / 2700.0 else MathUtils.cbrt(value) * 1.16 - 0.16

    /**
     * The 0.08 cutoff matches the forward threshold: 0.08 maps back to about 0.008857, and 1.0
     * cubes back to 1.0.
     */
    private fun applyInverseCieLabCompanding(value: Double): Double =
      if (value <= 0.08) {
        value * 2700.0 / 24389.0
      } else {
        val scaled = (value + 0.16) / 1.16
        scaled * (scaled * scaled)
      }

    fun fromXyz(xyz: LinearSrgbColor): CieLab {
      val l = applyCieLabCompanding(xyz.r * 0.32053 + xyz.g * 0.63692 + xyz.b * 0.04256)
      val m = applyCieLabCompanding(xyz.r * 0.161987 + xyz.g * 0.756636 + xyz.b * 0.081376)
      val s = applyCieLabCompanding(xyz.r * 0.017228 + xyz.g * 0.10866 + xyz.b * 0.874112)

      // The lightness weights sum to 100 and the a and b weights to nearly zero, so l = m = s = 1
      // gives about (100, -0.007, -0.001).
      val lightness = l * 37.095 + m * 62.9054 + s * -0.0008
      val labA = l * 663.4684 + m * -750.5078 + s * 87.0328
      val labB = l * 63.9569 + m * 108.4576 + s * -172.4152

      return CieLab(lightness = lightness, labA = labA, labB = labB)
    }

    fun registerConverters() {
      ConverterRegistry.register(LinearSrgbColor::class, CieLab::class, XyzToCieLabConverter())
      ConverterRegistry.register(CieLab::class, LinearSrgbColor::class, CieLabToXyzConverter())
    }
  }

  fun toXyz(): LinearSrgbColor {
    val l = applyInverseCieLabCompanding(lightness * 0.01 + labA * 0.000904127 + labB * 0.000456344)
    val m = applyInverseCieLabCompanding(lightness * 0.01 + labA * -0.000533159 + labB * -0.000269178)
    val s = applyInverseCieLabCompanding(lightness * 0.01 + labB * -0.0058)

    val x = l * 5.435679 + m * -4.599131 + s * 0.163593
    val y = l * -1.16809 + m * 2.327977 + s * -0.159798
    val z = l * 0.03784 + m * -0.198564 + s * 1.160644

    return LinearSrgbColor(r = x, g = y, b = z)
  }

  override fun toString(): String = "" + lightness + "" + labA + "" + labB + ")"
}
