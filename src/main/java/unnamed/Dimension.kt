/*
 * Describes a size that is either undefined or a positive pixel count. Px compares and hashes by
 * its pixel value alone.
 */
package unnamed

sealed class Dimension {
    /** Undefined dimension. */
    object Undefined : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }

    /** Pixel dimension; must be greater than 0. */
    class Px(val px: Int) : Dimension() {
        init {
            // Zero or negative values throw IllegalArgumentException when constructed.
            require(px > 0) { "px must be > 0." }
        }

        override fun hashCode(): Int = px

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Px && px == other.px
        }

        override fun toString() = px.toString()
    }
}
