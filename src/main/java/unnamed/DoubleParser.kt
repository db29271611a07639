package unnamed

/** Reads a number out of text; null when the text is not one. */
object DoubleParser {
    @JvmField
    val parser: DoubleParser = this

    fun parse(text: String): Double? = text.trim().toDoubleOrNull()
}
