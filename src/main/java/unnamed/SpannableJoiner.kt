package unnamed

import android.content.Context
import android.text.SpannableStringBuilder

/** Joins styled texts into one, a space between each, keeping their spans. */
object SpannableJoiner {
    fun join(context: Context, vararg parts: CharSequence): CharSequence {
        val sb = SpannableStringBuilder()
        parts.forEachIndexed { i, part ->
            if (i > 0) sb.append(' ')
            sb.append(part)
        }
        return sb
    }
}
