/*
 * A fluent builder that fills protobuf Struct fields through PlacementMapper conversions, beside
 * label, weight and enabled values that are stored but never put into the Struct. The inner
 * Struct.Builder is made lazily by fieldsBuilder, or replaced whole by setFields.
 */
package unnamed

import com.explorestack.protobuf.Struct

class StructBuilder {
    private var label: String? = null
    private var weight: Double? = null
    private var enabled = false
    private var builder: Struct.Builder? = null
    fun putValue(key: String, o: Any?): StructBuilder {
        val builder = fieldsBuilder
        val value = PlacementMapper.toValue(o)
        // When PlacementMapper gives null for a value, its key is skipped rather than stored as an
        // empty field.
        if (value != null) {
            builder.putFields(key, value)
        }
        return this
    }

    fun putAll(map: Map<String?, Any>?): StructBuilder {
        val builder = fieldsBuilder
        if (map != null) {
            for ((key, value) in map) {
                val value1 = PlacementMapper.toValue(value)
                if (value1 != null) {
                    builder.putFields(key, value1)
                }
            }
        }
        return this
    }

    fun build(): Struct? {
        // Gives null only if no put or setFields ever made the builder; a putValue call whose
        // value maps to null still makes it, so build then returns an empty Struct.
        return if (builder != null) builder!!.build() else null
    }

    fun getLabel(): String? {
        return label
    }

    fun getWeight(): Double? {
        return weight
    }

    fun getEnabled(): Boolean {
        return enabled
    }

    // Creates the struct builder on first use.
    val fieldsBuilder: Struct.Builder
        get() {
            if (builder == null) {
                builder = Struct.newBuilder()
            }
            return builder!!
        }

    fun putString(key: String, value: String): StructBuilder {
        fieldsBuilder.putFields(key, PlacementMapper.stringValue(value))
        return this
    }

    fun setFields(fields: Map<String?, Any>?): StructBuilder {
        // Replaces the current builder, so any fields put earlier are dropped.
        builder = PlacementMapper.toStructBuilder(fields)
        return this
    }

    fun setEnabled(enabled: Boolean): StructBuilder {
        this.enabled = enabled
        return this
    }

    fun setLabel(label: String?): StructBuilder {
        this.label = label
        return this
    }

    fun setWeight(weight: Double?): StructBuilder {
        this.weight = weight
        return this
    }
}
