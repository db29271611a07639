/*
 * Formats epoch milliseconds as text, creating a new SimpleDateFormat per call in the default
 * locale.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatTimestamp(
    timestamp: Long,
    format: String = "yyyy-MM-dd HH:mm:ss"
): String {
    val date = Date(timestamp)
    return SimpleDateFormat(
        format,
        Locale.getDefault()
    ).format(date)
}
