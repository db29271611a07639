/*
 * Caches values per xp key in a HashMap: computeIfAbsent returns the stored value, or runs block,
 * stores and returns its result; h hands out this same map.
 */
package unnamed

import java.util.HashMap

class HashMapAttributes : zp() {

    private val map: MutableMap<xp<*>, Any> = HashMap()

    override fun <T: Any> computeIfAbsent(key: xp<T>, block: () -> T): T {
        val value = map[key]
        if (value != null) {
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
        val newValue = block()
        val oldValue = map.put(key, newValue)
        @Suppress("UNCHECKED_CAST")
        return oldValue as? T ?: newValue
    }

    override fun h(): MutableMap<xp<*>, Any> = map
}
