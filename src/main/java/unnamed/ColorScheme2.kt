package unnamed

/** The launcher's tonal palettes: shade (0, 10, 50, 100 ... 1000) to colour, one map per palette. */
abstract class ColorScheme2 {
    abstract val neutral1: Map<Int, ColorIntModel>
    abstract val neutral2: Map<Int, ColorIntModel>
    abstract val accent1: Map<Int, ColorIntModel>
    abstract val accent2: Map<Int, ColorIntModel>
    abstract val accent3: Map<Int, ColorIntModel>
}
