/*
 * Returns a read-only view of this set; its mutators throw UnsupportedOperationException.
 */
package unnamed

import java.util.Collections

fun <T> Set<T>.unmodifiableSet(): Set<T> =
    Collections.unmodifiableSet(this)
