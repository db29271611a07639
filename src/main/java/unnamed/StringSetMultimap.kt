/*
 * Maps string keys to insertion-ordered sets of strings, creating a key's set on its first add.
 * Every mutator swallows any exception it hits.
 */
package unnamed

internal class StringSetMultimap {

    /**
     * The map is built only on first access.
     */
    private val sets by lazy {
        createMap()
    }

    fun removeKey(key: String) {
        try {
            // The removed set is also emptied.
            sets.remove(key)?.clear()
        } catch (e: Exception) {
            // ignored
        }
    }

    fun contains(key: String, value: String): Boolean {
        // A missing key gives false rather than null.
        return sets[key]?.contains(value) == true
    }

    fun remove(key: String, value: String) {
        try {
            sets[key]?.remove(value)
        } catch (e: Exception) {
            // ignored
        }
    }

    fun add(key: String, value: String) {
        try {
            // Stores a new empty set under the key before adding to it.
            val set = sets[key] ?: createSet().apply { sets[key] = this }
            set.add(value)
        } catch (e: Exception) {
            // ignored
        }

    }

    private companion object {

        fun createMap(): MutableMap<String, MutableSet<String>> {
            return LinkedHashMap()
        }

        fun createSet(): MutableSet<String> {
            return LinkedHashSet()
        }
    }
}
