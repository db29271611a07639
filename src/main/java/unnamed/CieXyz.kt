/*
 * Converts colours between CIE XYZ and linear sRGB using two fixed 3x3 matrices that undo each
 * other up to rounding. It registers both directions with ConverterRegistry so either type can be
 * converted to the other through it.
 */
package unnamed

data class CieXyz(
    val x: Double,
    val y: Double,
    val z: Double
) : ColorValue {

    // CIE XYZ to linear sRGB
    fun toLinearRgb(): LinearSrgbColor {
        // Each channel is one matrix row dotted with (x, y, z). Nothing is clamped, so colours
        // outside the sRGB gamut give channels below 0 or above 1.
        val rl = 3.2404541621141045 * x + -1.5371385127977162 * y + -0.4985314095560159 * z
        val gl = -0.969266030505187 * x + 1.8760108454466944 * y + 0.04155601753034983 * z
        val bl = 0.05564343095911474 * x + -0.2040259135167538 * y + 1.0572251882231787 * z
        return LinearSrgbColor(rl, gl, bl)
    }

    companion object {
        // Linear sRGB to CIE XYZ
        fun fromLinearRgb(rgb: LinearSrgbColor) : CieXyz {
            // The middle row gives Y, the luminance. Linear white (1, 1, 1) maps to about (0.9505,
            // 1.0, 1.0888).
            return CieXyz(
                0.41245643908969226* rgb.r + 0.357576077643909* rgb.g + 0.18043748326639897* rgb.b,
                0.21267285140562256* rgb.r + 0.715152155287818* rgb.g + 0.07217499330655959* rgb.b,
                0.019333895582329303* rgb.r + 0.11919202588130297* rgb.g + 0.950304078536368* rgb.b)
        }

        fun registerConverters() {
            // Each lambda casts its input without a check, so the registry must pass only values
            // of the source class named in that call.
            ConverterRegistry.register(
                LinearSrgbColor::class,
                CieXyz::class, converter = { fromLinearRgb(it as LinearSrgbColor) });
            ConverterRegistry.register(
                CieXyz::class,
                LinearSrgbColor::class, converter = { (it as CieXyz).toLinearRgb() });
        }
    }

}
