package unnamed

/** A colour held as an Android ARGB colour int. */
data class ColorIntModel(val color: Int) : ColorValue

/** sRGB with channels in 0..1: colorkt's Srgb. */
typealias RgbColor = dev.kdrag0n.colorkt.rgb.Srgb
