/*
 * Wraps a raw kotlinx-io source in a buffered Source.
 */
package unnamed

import kotlinx.io.RawSource as Channel3
import kotlinx.io.Source as ContentChannel
import kotlinx.io.buffered

fun Channel3.toAdapter(): ContentChannel = buffered()
