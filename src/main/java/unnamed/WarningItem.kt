package unnamed

/**
 * The tip at the top of a forecast card: its text, its type (0 normal, 1 thunderstorm, 2 continuous
 * rain, 3 rain, 4 hot, 5 cold) and its icon.
 */
class WarningItem(private val text: String, val type: Int = 0, private val iconRes: Int = 0) {
    fun getText(): String = text

    fun getIconRes(): Int = iconRes
}
