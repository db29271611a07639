package unnamed

import androidx.core.graphics.ColorUtils
import dev.kdrag0n.colorkt.conversion.UnsupportedConversionException

/**
 * Converts this color to an opaque ARGB color int, converting it to [RgbColor] first when it is
 * neither a [ColorIntModel] nor an [RgbColor]. Throws if no conversion path exists.
 */
fun ColorValue.toColorInt(): Int = when (this) {
    is ColorIntModel -> color
    is RgbColor -> ColorUtils.setAlphaComponent(toRgb8(), 255)
    else -> (ConverterRegistry.convert(this, RgbColor::class) as RgbColor?)?.toColorInt()
        ?: throw UnsupportedConversionException("No conversion path from ${this::class}" + "" +
                RgbColor::class)
}
