/**
 * One lock-screen card: its icon, title, the place under the title, the values put into the text
 * and their colours; [isMatching] marks a card whose condition was met.
 */
data class LockScreenConfig(
    val iconRes: Int,
    val title: String,
    val subLine: String,
    val values: List<String>,
    val colorInts: List<Int>,
    val isMatching: Boolean = false
)
