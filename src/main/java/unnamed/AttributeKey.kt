/*
 * Typed key whose identity is its name plus its TypeInfo, so keys with the same name but different
 * types are unequal. The type parameter T plays no part in equality.
 */
package unnamed

import io.ktor.util.reflect.TypeInfo

class AttributeKey<T : Any>
constructor(val name: String, val type: TypeInfo) {
    init {
        require(name.isNotBlank()) { "Name can't be blank" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributeKey<*>) return false

        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String = "AttributeKey: $name"
}
