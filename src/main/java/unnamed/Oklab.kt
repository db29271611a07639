/*
 * Represents a color in the Oklab space and converts it to and from linear sRGB and CIE XYZ. Both
 * inbound paths apply a fixed matrix to get LMS cone values, and fromLms then applies a cube root
 * and a second matrix. The outbound methods undo those steps in reverse order, mixing lightness
 * and the two opponent axes back together and cubing the result. The nested converter classes wrap
 * these functions so ConverterRegistry can look them up.
 */
package unnamed

/**
 * labA and labB expose the green–red and blue–yellow axes under the CieLabSpace names.
 */
class Oklab(val lightness: Double, val greenRed: Double, val blueYellow: Double) : CieLabSpace {
    override val labA: Double get() = greenRed
    override val labB: Double get() = blueYellow

    /**
     * This undoes the last step of fromLms: it mixes L, a and b back into the cube-rooted L cone
     * value and cubes it to undo the cube root.
     */
    fun toLmsL(): Double {
        val d = lightness + greenRed * 0.3963377774 + blueYellow * 0.2158037573
        return d * d * d
    }

    fun toLmsM(): Double {
        val d = lightness - greenRed * 0.1055613458 - blueYellow * 0.0638541728
        return d * d * d
    }

    fun toLmsS(): Double {
        val d = lightness - greenRed * 0.0894841775 - blueYellow * 1.2914855480
        return d * d * d
    }

    // Converts the LMS cone response back to linear sRGB.
    fun toLinearSrgb(): LinearSrgbColor {
        val l = toLmsL()
        val m = toLmsM()
        val s = toLmsS()
        return LinearSrgbColor(
            r = l * +4.0767416621 - m * 3.3077115913 + s * +0.2309699292,
            g = l * -1.2684380046 + m * 2.6097574011 - s * 0.3413193965,
            b = l * -0.0041960863 - m * 0.7034186147 + s * +1.7076147010
        )
    }

    // Converts the LMS cone response to CIE XYZ.
    fun toXyz(): CieXyz {
        val l = toLmsL()
        val m = toLmsM()
        val s = toLmsS()
        return CieXyz(
            x = l * 1.2270138511 - m * 0.5577999807 + s * 0.2812561490,
            y = l * -0.0405801784 + m * 1.1122568696 - s * 0.0716766787,
            z = l * -0.0763812845 - m * 0.4214819784 + s * +1.5861632204
        )
    }

    /**
     * Compares all three components one by one, the same fields that hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Oklab) return false
        if (!this.lightness.equals(other.lightness)) return false
        if (!this.greenRed.equals(other.greenRed)) return false
        if (!this.blueYellow.equals(other.blueYellow)) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three components with the usual 31 multiplier, so Oklab values that are
        // equal hash alike.
        var result = lightness.hashCode()
        result = 31 * result + greenRed.hashCode()
        result = 31 * result + blueYellow.hashCode()
        return result
    }

    override fun toString(): String {
        return "Oklab(L=$lightness$greenRed$blueYellow)"
    }

    companion object {
        /**
         * Registers four converters, one for each direction between Oklab and linear sRGB and
         * between Oklab and CIE XYZ, each keyed by source and target class.
         */
        fun registerConverters() {
            ConverterRegistry.register(LinearSrgbColor::class, Oklab::class, LinearSrgbToOklab())
            ConverterRegistry.register(Oklab::class, LinearSrgbColor::class, OklabToLinearSrgb())
            ConverterRegistry.register(CieXyz::class, Oklab::class, XyzToOklab())
            ConverterRegistry.register(Oklab::class, CieXyz::class, OklabToXyz())
        }

        /**
         * For example, white r=g=b=1 gives LMS row sums of about 1, so each cube root is about 1.
         * Lightness is then 0.2104542553+0.7936177850−0.0040720468 ≈ 0.9999999935, greenRed is
         * about 0 and blueYellow is about 0.00000004.
         */
        fun fromLinearSrgb(ev: LinearSrgbColor): Oklab {
            return fromLms(
                ev.r * 0.4122214708 + ev.g * 0.5363325363 + ev.b * 0.0514459929,
                ev.r * 0.2119034982 + ev.g * 0.6806995451 + ev.b * 0.1073969566,
                ev.r * 0.0883024619 + ev.g * 0.2817188376 + ev.b * 0.6299787005
            )
        }

        /**
         * Takes the same path as fromLinearSrgb, but uses a different matrix to get from XYZ to
         * LMS.
         */
        fun fromXyz(ou: CieXyz): Oklab {
            return fromLms(
                ou.x * 0.8189330101 + ou.y * 0.3618667424 - ou.z * 0.1288597137,
                ou.x * 0.0329845436 + ou.y * 0.9293118715 + ou.z * 0.0361456387,
                ou.x * 0.0482003018 + ou.y * 0.2643662691 + ou.z * 0.6338517070
            )
        }

        // Applies the cube-root non-linearity to the LMS values, then maps them to Oklab.
        fun fromLms(l: Double, m: Double, s: Double): Oklab {
            val lPrime = CubeRoot.cubeRoot(l)
            val mPrime = CubeRoot.cubeRoot(m)
            val sPrime = CubeRoot.cubeRoot(s)
            return Oklab(
                lightness = lPrime * 0.2104542553 + mPrime * 0.7936177850 - sPrime * 0.0040720468,
                greenRed = lPrime * 1.9779984951 - mPrime * 2.4285922050 + sPrime * 0.4505937099,
                blueYellow = lPrime * 0.0259040371 + mPrime * 0.7827717662 - sPrime * 0.8086757660
            )
        }

        /**
         * Each converter casts its input to one concrete class, so passing any other ColorValue
         * throws ClassCastException.
         */
        class LinearSrgbToOklab : ColorConverter {
            override fun convert(value: ColorValue): ColorValue {
                return fromLinearSrgb(value as LinearSrgbColor)
            }
        }

        class OklabToLinearSrgb : ColorConverter {
            override fun convert(value: ColorValue): ColorValue {
                return (value as Oklab).toLinearSrgb()
            }
        }

        class XyzToOklab : ColorConverter {
            override fun convert(value: ColorValue): ColorValue {
                return fromXyz(value as CieXyz)
            }
        }

        class OklabToXyz : ColorConverter {
            override fun convert(value: ColorValue): ColorValue {
                return (value as Oklab).toXyz()
            }
        }
    }
}
