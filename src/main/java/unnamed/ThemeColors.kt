/*
 * Declares one shared object of color tokens. The base styles pair a ColorRole with a TonePalette
 * tone, and each role defines only the tones it needs. Derived tokens are built from those styles
 * by overriding luminance or alpha, inverting, or pairing two tokens. One token also adjusts
 * itself through preferences read from a Context. Aliases reuse existing instances, so fields of
 * the same value share one object.
 */
package unnamed

/**
 * Object properties initialize top to bottom. A field that refers to another must sit below it, or
 * it reads null during initialization.
 */
object ThemeColors {
    /**
     * The tone index is passed to TonePalette as a factory call, and each field holds its own
     * ColorStyle.
     */
    val neutral1Tone0 = ColorStyle(ColorRole.Neutral1, TonePalette.tone0())
    val neutral1Tone1 = ColorStyle(ColorRole.Neutral1, TonePalette.tone1())
    val neutral1Tone6 = ColorStyle(ColorRole.Neutral1, TonePalette.tone6())
    val neutral1Tone2 = ColorStyle(ColorRole.Neutral1, TonePalette.tone2())
    val neutral1Tone3 = ColorStyle(ColorRole.Neutral1, TonePalette.tone3())
    val neutral1Tone5 = ColorStyle(ColorRole.Neutral1, TonePalette.tone5())
    val neutral1Tone7 = ColorStyle(ColorRole.Neutral1, TonePalette.tone7())
    val neutral1Tone9 = ColorStyle(ColorRole.Neutral1, TonePalette.tone9())
    val neutral1Tone10 = ColorStyle(ColorRole.Neutral1, TonePalette.tone10())
    val neutral1Tone11 = ColorStyle(ColorRole.Neutral1, TonePalette.tone11())

    val neutral2Tone6 = ColorStyle(ColorRole.Neutral2, TonePalette.tone6())
    val neutral2Tone2 = ColorStyle(ColorRole.Neutral2, TonePalette.tone2())
    val neutral2Tone3 = ColorStyle(ColorRole.Neutral2, TonePalette.tone3())
    val neutral2Tone4 = ColorStyle(ColorRole.Neutral2, TonePalette.tone4())
    val neutral2Tone7 = ColorStyle(ColorRole.Neutral2, TonePalette.tone7())
    val neutral2Tone8 = ColorStyle(ColorRole.Neutral2, TonePalette.tone8())
    val neutral2Tone9 = ColorStyle(ColorRole.Neutral2, TonePalette.tone9())
    val neutral2Tone10 = ColorStyle(ColorRole.Neutral2, TonePalette.tone10())
    val neutral2Tone11 = ColorStyle(ColorRole.Neutral2, TonePalette.tone11())

    val accent1Tone1 = ColorStyle(ColorRole.Accent1, TonePalette.tone1())
    val accent1Tone6 = ColorStyle(ColorRole.Accent1, TonePalette.tone6())
    val accent1Tone2 = ColorStyle(ColorRole.Accent1, TonePalette.tone2())
    val accent1Tone3 = ColorStyle(ColorRole.Accent1, TonePalette.tone3())
    val accent1Tone4 = ColorStyle(ColorRole.Accent1, TonePalette.tone4())
    val accent1Tone5 = ColorStyle(ColorRole.Accent1, TonePalette.tone5())
    val accent1Tone7 = ColorStyle(ColorRole.Accent1, TonePalette.tone7())
    val accent1Tone8 = ColorStyle(ColorRole.Accent1, TonePalette.tone8())
    val accent1Tone9 = ColorStyle(ColorRole.Accent1, TonePalette.tone9())
    val accent1Tone11 = ColorStyle(ColorRole.Accent1, TonePalette.tone11())

    val accent2Tone6 = ColorStyle(ColorRole.Accent2, TonePalette.tone6())
    val accent2Tone2 = ColorStyle(ColorRole.Accent2, TonePalette.tone2())
    val accent2Tone4 = ColorStyle(ColorRole.Accent2, TonePalette.tone4())
    val accent2Tone7 = ColorStyle(ColorRole.Accent2, TonePalette.tone7())
    val accent2Tone8 = ColorStyle(ColorRole.Accent2, TonePalette.tone8())
    val accent2Tone10 = ColorStyle(ColorRole.Accent2, TonePalette.tone10())

    val accent3Tone1 = ColorStyle(ColorRole.Accent3, TonePalette.tone1())
    val accent3Tone6 = ColorStyle(ColorRole.Accent3, TonePalette.tone6())
    val accent3Tone2 = ColorStyle(ColorRole.Accent3, TonePalette.tone2())
    val accent3Tone3 = ColorStyle(ColorRole.Accent3, TonePalette.tone3())
    val accent3Tone5 = ColorStyle(ColorRole.Accent3, TonePalette.tone5())
    val accent3Tone8 = ColorStyle(ColorRole.Accent3, TonePalette.tone8())
    val accent3Tone10 = ColorStyle(ColorRole.Accent3, TonePalette.tone10())

    /**
     * Derived from neutral1Tone7 with luminance 98.0. The base field stays unchanged and is still
     * used on its own.
     */
    val neutral1Tone7Lum98 = neutral1Tone7.withLuminance(98.0)
    /**
     * Plain reference to neutral1Tone10, so both names point to the same instance.
     */
    val neutral1Tone10Alias = neutral1Tone10
    /**
     * The field names in this object list the first DayNightColorToken argument as Day and the
     * second as Night.
     */
    val dayNeutral1Tone7Lum98NightNeutral1Tone10 = DayNightColorToken(neutral1Tone7Lum98, neutral1Tone10Alias)
    val neutral2Tone2Alias = neutral2Tone2
    val neutral1Tone9Alias = neutral1Tone9
    val dayAccent1Tone8NightAccent1Tone2 = DayNightColorToken(accent1Tone8, accent1Tone2)
    val dayNeutral1Tone6NightNeutral1Tone11 = DayNightColorToken(neutral1Tone6, neutral1Tone11)
    val dayNeutral2Tone6NightNeutral2Tone11 = DayNightColorToken(neutral2Tone6, neutral2Tone11)
    /**
     * Built with the same arguments as dayNeutral1Tone6NightNeutral1Tone11 but as a separate
     * instance. The Alias field below points to the earlier one, not to this.
     */
    val dayNeutral1Tone6NightNeutral1Tone11Alt = DayNightColorToken(neutral1Tone6, neutral1Tone11)
    val dayNeutral1Tone11NightNeutral1Tone6 = DayNightColorToken(neutral1Tone11, neutral1Tone6)
    /**
     * Derived from the token above by inverted(), so it depends on that field being initialized
     * first.
     */
    val dayNeutral1Tone11NightNeutral1Tone6Inverted = dayNeutral1Tone11NightNeutral1Tone6.inverted()
    /**
     * The day side is a fixed StaticColorToken literal, not a role and tone style.
     */
    val dayTranslucentBlackNightNeutral2Tone3 = DayNightColorToken(StaticColorToken(0xDE000000), neutral2Tone3)
    /**
     * Only the night side has a luminance override, here 15.0 on neutral2Tone8.
     */
    val dayNeutral1Tone2NightNeutral2Tone8Lum15 = DayNightColorToken(neutral1Tone2, neutral2Tone8.withLuminance(15.0))
    val dayNeutral1Tone6NightNeutral1Tone11Alias = dayNeutral1Tone6NightNeutral1Tone11
    val dayNeutral2Tone8Lum90NightNeutral2Tone8Lum22 = DayNightColorToken(neutral2Tone8.withLuminance(90.0), neutral2Tone8.withLuminance(22.0))
    val dayAccent1Tone8NightAccent1Tone8Lum80 = DayNightColorToken(accent1Tone8, accent1Tone8.withLuminance(80.0))
    val dayNeutral1Tone0NightNeutral1Tone9 = DayNightColorToken(neutral1Tone0, neutral1Tone9Alias)
    val dayNeutral1Tone7Lum98NightNeutral1Tone10Alias = dayNeutral1Tone7Lum98NightNeutral1Tone10
    val dayNeutral2Tone7Lum87NightNeutral1Tone10 = DayNightColorToken(neutral2Tone7.withLuminance(87.0), neutral1Tone10Alias)

    // Applies the custom alpha from the preferences when it is enabled
    val dayNeutral2Tone7Lum87NightNeutral1Tone10WithContext = DayNightColorToken(neutral2Tone7.withLuminance(87.0), neutral1Tone10Alias).withContext { context ->
        val prefs = PreferenceManager.getInstance(context)
        // Both preferences are read every time the lambda runs, and customAlpha is read even when
        // it goes unused.
        val useCustomAlpha = prefs.useCustomAlpha.get()
        val customAlpha = prefs.customAlpha.get()
        // this is the token the lambda was given. When custom alpha is off, that token comes back
        // as it was.
        if (useCustomAlpha) withAlpha(customAlpha) else this
    }

    val dayNeutral2Tone8Lum98NightNeutral1Tone10 = DayNightColorToken(neutral2Tone8.withLuminance(98.0), neutral1Tone10Alias)
    val accent3Tone2Alias = accent3Tone2
    val accent3Tone3Alias = accent3Tone3
    val dayNeutral1Tone6Lum98NightNeutral2Tone6Lum30 = DayNightColorToken(neutral1Tone6.withLuminance(98.0), neutral2Tone6.withLuminance(30.0))
    val dayNeutral1Tone6NightNeutral1Tone11AltAlias = dayNeutral1Tone6NightNeutral1Tone11Alt
    val dayAccent1Tone8NightAccent2Tone2 = DayNightColorToken(accent1Tone8, accent2Tone2)
    val dayAccent2Tone6Lum80NightAccent2Tone6Lum30 = DayNightColorToken(accent2Tone6.withLuminance(80.0), accent2Tone6.withLuminance(30.0))
    val dayAccent2Tone6NightNeutral2Tone10 = DayNightColorToken(accent2Tone6, neutral2Tone10)
    val dayNeutral2Tone2NightNeutral1Tone11 = DayNightColorToken(neutral2Tone2Alias, neutral1Tone11)
    val dayNeutral2Tone4NightNeutral2Tone9 = DayNightColorToken(neutral2Tone4, neutral2Tone9)
    /**
     * withLuminance is applied to a whole day/night pair, and each result becomes one side of a
     * new pair. For example, 98.0 feeds the Day side and 20.0 the Night side.
     */
    val dayAccent2Tone6NightNeutral2Tone10Lum98And20 = DayNightColorToken(dayAccent2Tone6NightNeutral2Tone10.withLuminance(98.0), dayAccent2Tone6NightNeutral2Tone10.withLuminance(20.0))
    /**
     * Same pattern with luminance 95.0 and 15.0.
     */
    val dayAccent2Tone6NightNeutral2Tone10Lum95And15 = DayNightColorToken(dayAccent2Tone6NightNeutral2Tone10.withLuminance(95.0), dayAccent2Tone6NightNeutral2Tone10.withLuminance(15.0))
    /**
     * Same pattern with luminance 90.0 and 10.0.
     */
    val dayAccent2Tone6NightNeutral2Tone10Lum90And10 = DayNightColorToken(dayAccent2Tone6NightNeutral2Tone10.withLuminance(90.0), dayAccent2Tone6NightNeutral2Tone10.withLuminance(10.0))
    val dayAccent3Tone5NightAccent3Tone2 = DayNightColorToken(accent3Tone5, accent3Tone2Alias)
    val dayAccent1Tone7NightAccent1Tone5 = DayNightColorToken(accent1Tone7, accent1Tone5)
    val dayAccent2Tone4NightAccent1Tone1 = DayNightColorToken(accent2Tone4, accent1Tone1)
    /**
     * Separate instance with the same arguments as dayAccent1Tone8NightAccent1Tone2.
     */
    val dayAccent1Tone8NightAccent1Tone2Alt = DayNightColorToken(accent1Tone8, accent1Tone2)
    val neutral1Tone11Alias = neutral1Tone11
    /**
     * withAlpha(0.8f) is applied to the finished pair, not to either side alone.
     */
    val dayNeutral1Tone3NightNeutral1Tone11Alpha80 = DayNightColorToken(neutral1Tone3, neutral1Tone11Alias).withAlpha(0.8f)
    /**
     * Uses DarkTextColorToken instead of DayNightColorToken, so the Day/Night naming does not
     * apply. The field name lists the arguments in order.
     */
    val pairAccent1Tone2Accent2Tone8 = DarkTextColorToken(accent1Tone2, accent2Tone8)
    val pairAccent1Tone11Accent1Tone2 = DarkTextColorToken(accent1Tone11, accent1Tone2)
    val dayNeutral1Tone1NightNeutral2Tone10 = DayNightColorToken(neutral1Tone1, neutral2Tone10)
    /**
     * Both sides come from neutral2Tone8, so only the luminance tells them apart, 87.0 against
     * 6.0.
     */
    val dayNeutral2Tone8Lum87NightNeutral2Tone8Lum6 = DayNightColorToken(neutral2Tone8.withLuminance(87.0), neutral2Tone8.withLuminance(6.0))
    val dayNeutral2Tone8Lum98NightNeutral2Tone8Lum24 = DayNightColorToken(neutral2Tone8.withLuminance(98.0), neutral2Tone8.withLuminance(24.0))
    val accent1Tone2Alias = accent1Tone2
    val dayNeutral2Tone4NightNeutral1Tone5 = DayNightColorToken(neutral2Tone4, neutral1Tone5)
    /**
     * Reuses the aliases, so this pair shares instances with neutral2Tone2 and neutral1Tone9.
     */
    val dayNeutral2Tone2NightNeutral1Tone9 = DayNightColorToken(neutral2Tone2Alias, neutral1Tone9Alias)
    val dayAccent1Tone8NightAccent2Tone7Lum51 = DayNightColorToken(accent1Tone8, accent2Tone7.withLuminance(51.0))
    /**
     * Last token, with neutral2Tone7 at luminance 45.0 on the Day side and neutral1Tone9 on the
     * Night side.
     */
    val dayNeutral2Tone7Lum45NightNeutral1Tone9 = DayNightColorToken(neutral2Tone7.withLuminance(45.0), neutral1Tone9Alias)
}
