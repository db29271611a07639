/*
 * Holds a label and description that are set only through create, which runs the caller's block on
 * a new Builder and copies its values out.
 */
package unnamed

class LabeledText private constructor() {
    var label: String? = null
        private set

    var description: String? = null
        private set

    companion object {
        @JvmStatic
        fun create(block: Builder.() -> Unit): LabeledText {
            val builder = Builder()
            block.invoke(builder)
            return builder.build()
        }
    }

    class Builder internal constructor() {
        var label: String? = null
        var description: String? = null

        /**
         * Copies the builder's values at this moment, so changing the builder later does not alter
         * a built object.
         */
        fun build() = LabeledText().apply {
            this.description = this@Builder.description
            this.label = this@Builder.label
        }
    }
}
