package unnamed

import io.ktor.util.AttributeKey
import io.ktor.util.Attributes as AttributeMap

abstract class AttributeCopier {
    companion object {
        @JvmStatic
        fun copyAttributes(target: AttributeMap, other: AttributeMap) {
            val keys: List<AttributeKey<*>> = other.allKeys
            val it = keys.iterator()
            while (it.hasNext()) {
                // The unchecked cast lets set() accept wildcard keys; each of other's values is
                // set on target under the same key.
                val key = it.next() as AttributeKey<Any>
                target.set(key, other[key])
            }
        }
    }
}
