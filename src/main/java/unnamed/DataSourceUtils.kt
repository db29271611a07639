/*
 * Extension that reads everything left in a kotlinx-io Source as a UTF-8 string.
 */
package unnamed

import kotlinx.io.Source as ContentChannel
import kotlinx.io.readString

internal fun ContentChannel.toText(): String {
    return readString()
}
