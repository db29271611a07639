/*
 * Lowercases ASCII quickly: toLowerChar shifts A–Z by 32 and passes non-ASCII characters to
 * lowercaseChar. toLowerCase returns the same string when nothing changes.
 */
package unnamed

val String.scanner get() = StringScanner(this)

internal fun Char.toLowerChar(): Char {
    return if (this in 'A'..'Z') {
        this + 32
    } else if (this.code < 0 || this.code >= 128) {
        lowercaseChar()
    } else this
}

fun String.toLowerCase(): String {
    val len = length

    var firstUppercaseIndex = -1
    for (i in 0 until len) {
        if (this[i].toLowerChar() != this[i]) {
            firstUppercaseIndex = i
            break
        }
    }
    if (firstUppercaseIndex == -1) {
        return this
    }
    // The unchanged prefix is copied as is; for example, "abC" copies "ab" and then appends 'c'.
    return buildString(len) {
        append(this@toLowerCase, 0, firstUppercaseIndex)
        for (i in firstUppercaseIndex..this@toLowerCase.lastIndex) {
            append(this@toLowerCase[i].toLowerChar())
        }
    }
}
