/*
 * A Ktor Headers singleton with no entries: the name and entry sets are empty and every lookup
 * finds nothing.
 */
package unnamed

import io.ktor.http.Headers

object EmptyHeaders : Headers {

    override val caseInsensitiveName: Boolean get() = true

    override fun isEmpty(): Boolean = true

    override fun entries(): Set<Nothing> = emptySet()

    override fun names(): Set<String> = emptySet()

    /**
     * Returning null rather than an empty list reports the name as absent.
     */
    override fun getAll(name: String): List<String>? = null

    override fun toString(): String = "Headers ${entries()}"
}
