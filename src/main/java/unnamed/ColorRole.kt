package unnamed

/** The tonal palettes of the launcher's colour scheme. */
enum class ColorRole {
    Neutral1, Neutral2, Accent1, Accent2, Accent3;

    fun palette(scheme: ColorScheme2): Map<Int, ColorIntModel> = when (this) {
        Neutral1 -> scheme.neutral1
        Neutral2 -> scheme.neutral2
        Accent1 -> scheme.accent1
        Accent2 -> scheme.accent2
        Accent3 -> scheme.accent3
    }
}
