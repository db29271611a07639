// Stand-in for BidMachine's shaded protobuf runtime (com.explorestack.protobuf, protobuf's well-known Struct
// and Value), which no registry here serves: a plain value, no protobuf encoding. A struct holds its fields
// by name, in the order they were put; a field put again under the same name replaces the earlier one.
package com.explorestack.protobuf

class Struct(val fieldsMap: Map<String?, Value>) {
    class Builder {
        private val fields = LinkedHashMap<String?, Value>()

        fun putFields(key: String?, value: Value): Builder {
            fields[key] = value
            return this
        }

        fun build(): Struct = Struct(LinkedHashMap(fields))
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

/** One field's value: a string, a number (as Double), a boolean, a nested [Struct] or a list of values. */
class Value(val kind: Any)
