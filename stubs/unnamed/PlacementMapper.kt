// Stand-in for BidMachine's SDK (its protobuf utilities), which no registry here serves, under the name that
// StructBuilder gives it: turns plain values into the protobuf Struct's values. Strings, numbers, booleans,
// maps (as nested structs) and collections or arrays (as lists) are kept; null and any other value are dropped.
package unnamed

import com.explorestack.protobuf.Struct
import com.explorestack.protobuf.Value

object PlacementMapper {
    fun toValue(o: Any?): Value? = when (o) {
        is CharSequence -> stringValue(o.toString())
        is Number -> Value(o.toDouble())
        is Boolean -> Value(o)
        is Map<*, *> -> Value(toStructBuilder(o).build())
        is Collection<*> -> Value(o.mapNotNull { toValue(it) })
        is Array<*> -> Value(o.mapNotNull { toValue(it) })
        else -> null
    }

    fun stringValue(value: String): Value = Value(value)

    fun toStructBuilder(fields: Map<*, *>?): Struct.Builder {
        val builder = Struct.newBuilder()
        fields?.forEach { (key, value) -> toValue(value)?.let { builder.putFields(key?.toString(), it) } }
        return builder
    }
}
