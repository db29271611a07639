/*
 * A cylindrical LCh colour tied to a reference white, converted to and from CieLab through
 * ColorConversions. registerConverters adds both directions to ConverterRegistry, so the registry
 * can only convert between the two types after it has been called.
 */
package unnamed

class CieLch(
    override val lightness: Double,
    override val chroma: Double,
    override val hue: Double,
    val referenceWhite: CieXyz,
) : dev.kdrag0n.colorkt.ucs.lch.Lch {

    /**
     * Built from the same four fields that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = lightness.hashCode()
        result = 31 * result + chroma.hashCode()
        result = 31 * result + hue.hashCode()
        result = 31 * result + referenceWhite.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CieLch) return false

        // Double.equals treats NaN as equal to itself and tells 0.0 apart from -0.0, which keeps
        // equals consistent with hashCode.
        if (!lightness.equals(other.lightness)) return false
        if (!chroma.equals(other.chroma)) return false
        if (!hue.equals(other.hue)) return false
        if (referenceWhite != other.referenceWhite) return false

        return true
    }

    /**
     * Lightness is copied as is; a and b are computed from this colour's chroma and hue by
     * ColorConversions.
     */
    fun toLab(): CieLab {
        return CieLab(
            lightness = lightness,
            labA = ColorConversions.lchToLabA(this),
            labB = ColorConversions.lchToLabB(this),
        )
    }

    override fun toString(): String {
        return "CieLch(lightness=" +
                lightness +
                ", chroma=" +
                chroma +
                "" +
                hue +
                ", referenceWhite=" +
                referenceWhite +
                ")"
    }

    companion object {
        /**
         * The reference white is always rebuilt from linear RGB (1.0, 1.0, 1.0). A CieLch with
         * another white that goes toLab and then fromLab therefore comes back with a different
         * white and is not equal to the original.
         */
        fun fromLab(lab: CieLab): CieLch {
            return CieLch(
                lightness = lab.lightness,
                chroma = ColorConversions.labToLchChroma(lab),
                hue = ColorConversions.labToLchHue(lab),
                referenceWhite = CieXyz.fromLinearRgb(LinearSrgbColor(1.0, 1.0, 1.0)),
            )
        }

        fun registerConverters() {
            ConverterRegistry.register(CieLab::class, CieLch::class) { fromLab(it as CieLab) }
            ConverterRegistry.register(CieLch::class, CieLab::class) { (it as CieLch).toLab() }
        }
    }
}
