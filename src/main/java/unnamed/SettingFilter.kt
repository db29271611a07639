package unnamed

/**
 * Holds keyword lists grouped by category and checks whether a given
 * string belongs to a category.
 */
object SettingFilter {

    /** Decoded string constants. */
    val textB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val textC = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val textD = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val textE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val textF = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val textG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val textH = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val textI = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val textJ = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val textK = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val textL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val textM = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val textN = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val textO = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val textP = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val textQ = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** Root keyword list. */
    val rootKeywords = listOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /** Mutable keyword lists per category. */
    val keywordsCategoryA = mutableListOf<String>()
    val keywordsCategoryE = mutableListOf<String>()
    val keywordsCategoryB = mutableListOf<String>()
    val keywordsCategoryD = mutableListOf<String>()
    val keywordsCategoryC = mutableListOf<String>()

    /** Keywords combined with a suffix, per category. */
    val suffixedKeywordsCategoryA = listOf<String>()
    val suffixedKeywordsCategoryE = listOf<String>()
    val suffixedKeywordsCategoryB = listOf<String>()
    val suffixedKeywordsCategoryD = listOf<String>()
    val suffixedKeywordsCategoryC = listOf<String>()

    /**
     * Checks if the given keyword exists in the specified filter category.
     *
     * @param categoryFilter The category to search within.
     * @param keyword The keyword to check.
     * @return `true` if the keyword is present in the category, `false` otherwise.
     */
    fun isKeywordInCategory(categoryFilter: String, keyword: String): Boolean =
        when (categoryFilter) {
            AdFormat.primary().key -> keywordsCategoryA.contains(keyword)
            AdFormat.quinary().key -> keywordsCategoryE.contains(keyword)
            AdFormat.secondary().key -> keywordsCategoryB.contains(keyword)
            AdFormat.quaternary().key -> keywordsCategoryD.contains(keyword)
            AdFormat.tertiary().key -> keywordsCategoryC.contains(keyword)
            else -> false
        }

    /**
     * Checks if the combination of a base word and a suffix exists in the specified category.
     *
     * Only a suffix equal to [textC] is checked; any other suffix yields `true`.
     *
     * @param categoryFilter The category to search within.
     * @param correctWord The base word to check.
     * @param suffix The suffix to append.
     * @return `true` if present or if the suffix does not apply, `false` otherwise.
     */
    fun isSuffixedKeywordInCategory(categoryFilter: String, correctWord: String, suffix: String): Boolean {
        if (suffix != textC) return true
        val word = correctWord + suffix
        return when (categoryFilter) {
            AdFormat.primary().key -> suffixedKeywordsCategoryA.contains(word)
            AdFormat.quinary().key -> suffixedKeywordsCategoryE.contains(word)
            AdFormat.secondary().key -> suffixedKeywordsCategoryB.contains(word)
            AdFormat.quaternary().key -> suffixedKeywordsCategoryD.contains(word)
            AdFormat.tertiary().key -> suffixedKeywordsCategoryC.contains(word)
            else -> false
        }
    }
}
