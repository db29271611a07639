package unnamed

import dev.kdrag0n.colorkt.Color
import dev.kdrag0n.colorkt.conversion.ConversionGraph
import dev.kdrag0n.colorkt.rgb.LinearSrgb
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.reflect.KClass

/* The colour-science pieces (CieLab, CieXyz, Oklab, Oklch and their converters) over colorkt. */

/** A colour in any colour space: colorkt's Color. */
typealias ColorValue = Color

/** Linear sRGB (r, g, b in 0..1): colorkt's LinearSrgb. */
typealias LinearSrgbColor = LinearSrgb

/** Turns a colour of one space into another. */
fun interface ColorConverter {
    fun convert(value: ColorValue): ColorValue
}

/** A Lab-like space: lightness plus two opponent axes. */
interface CieLabSpace : ColorValue {
    val labA: Double
    val labB: Double
}

/** The polar form of Oklab: chroma and hue angle in degrees. */
interface OklchSpace : ColorValue {
    val chroma: Double
    val hue: Double
}

/** The converters between colour spaces: colorkt's ConversionGraph. */
object ConverterRegistry {
    fun register(from: KClass<out ColorValue>, to: KClass<out ColorValue>, converter: ColorConverter) {
        ConversionGraph.add(from, to, object : dev.kdrag0n.colorkt.conversion.ColorConverter<Color, Color> {
            override fun convert(color: Color): Color = converter.convert(color)
        })
    }

    fun convert(value: ColorValue, to: KClass<out ColorValue>): ColorValue? = ConversionGraph.convert(value, to)
}

/** Lab <-> LCh arithmetic of Oklab and Oklch. */
object ColorConversions {
    fun chroma(lab: Oklab): Double = sqrt(lab.greenRed * lab.greenRed + lab.blueYellow * lab.blueYellow)

    fun hue(lab: Oklab): Double {
        val degrees = Math.toDegrees(atan2(lab.blueYellow, lab.greenRed))
        return if (degrees < 0) degrees + 360.0 else degrees
    }

    fun labA(lch: Oklch): Double = lch.chroma * cos(Math.toRadians(lch.hue))

    fun labB(lch: Oklch): Double = lch.chroma * sin(Math.toRadians(lch.hue))

    /* The same arithmetic for CieLab and CieLch. */
    fun labToLchChroma(lab: CieLab): Double = sqrt(lab.labA * lab.labA + lab.labB * lab.labB)

    fun labToLchHue(lab: CieLab): Double = Math.toDegrees(atan2(lab.labB, lab.labA)).let { if (it < 0) it + 360.0 else it }

    fun lchToLabA(lch: CieLch): Double = lch.chroma * cos(Math.toRadians(lch.hue))

    fun lchToLabB(lch: CieLch): Double = lch.chroma * sin(Math.toRadians(lch.hue))
}

object MathUtils {
    fun cbrt(value: Double): Double = Math.cbrt(value)
}

object CubeRoot {
    fun cubeRoot(value: Double): Double = Math.cbrt(value)
}
