package unnamed

/**
 * The search bar's icon tints, from the launcher's colour tokens: [defaultTint] (the accent colour)
 * for a plainly tinted icon, the four QSB tints for the layers of a layered one.
 */
object ThemColor {
    val defaultTint = ThemeColors.dayAccent1Tone8NightAccent1Tone2
    val primaryTint = ThemeColors.dayAccent3Tone5NightAccent3Tone2
    val secondaryTint = ThemeColors.dayAccent1Tone7NightAccent1Tone5
    val tertiaryTint = ThemeColors.dayAccent2Tone4NightAccent1Tone1
    val quaternaryTint = ThemeColors.dayAccent1Tone8NightAccent1Tone2Alt
}
