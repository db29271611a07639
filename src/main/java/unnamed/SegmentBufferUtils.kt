/*
 * Adds a bounds-checked byte search to Segment: indexOf scans fromIndex until toIndex, offset by
 * pos, and returns the relative index or -1.
 */
package unnamed

internal fun Segment.indexOf(byte: Byte, fromIndex: Int, toIndex: Int): Int {
    require(fromIndex >= 0 && fromIndex < size) { fromIndex }
    require(fromIndex <= toIndex && toIndex <= size) { toIndex }
    val data = dataArray(true)
    for (i in fromIndex until toIndex) {
        if (data[pos + i] == byte) {
            return i
        }
    }
    return -1
}

internal fun Segment.isEmpty() = size == 0
