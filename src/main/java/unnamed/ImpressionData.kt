package unnamed

/** The sizes of one ad impression's view; [DEFAULT] is the impression of which nothing is known. */
class ImpressionData(private val primary: ImpressionSize, private val secondary: ImpressionSize) {
    fun primarySize(): ImpressionSize = primary
    fun secondarySize(): ImpressionSize = secondary

    companion object {
        @JvmField
        val DEFAULT = ImpressionData(ImpressionSize.Unknown, ImpressionSize.Unknown)
    }
}

/** One side of an impression: a size in pixels, or unknown. */
sealed class ImpressionSize {
    class Px(val px: Int) : ImpressionSize()
    object Unknown : ImpressionSize()
}
