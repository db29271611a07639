package unnamed

/**
 * The shades of a tonal palette (0 white ... 1000 black) by their numbers in `ThemeColors`. The
 * numbering is not in shade order: matched against Lawnchair's `ColorTokens` (the launcher these
 * colours come from), tone6 is shade 50 and tones 0-5 and 7-11 are shades 0, 10, 100 ... 400 and
 * 500 ... 900.
 */
object TonePalette {
    fun tone0() = 0
    fun tone1() = 10
    fun tone2() = 100
    fun tone3() = 200
    fun tone4() = 300
    fun tone5() = 400
    fun tone6() = 50
    fun tone7() = 500
    fun tone8() = 600
    fun tone9() = 700
    fun tone10() = 800
    fun tone11() = 900
}
