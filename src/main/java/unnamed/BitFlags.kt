/*
 * Holds a set of up to three bit flags in one Int without boxing, with presets for each bit and
 * for all three. contains and combine work bitwise, and toString names the preset flags.
 */
package unnamed

@JvmInline
value class BitFlags(val value: Int) {
    companion object Presets {
        val FLAG_FIRST = BitFlags(1 shl 0)
        val FLAG_SECOND = BitFlags(1 shl 1)
        val FLAG_THIRD = BitFlags(1 shl 2)
        val FLAG_ALL = BitFlags(7)
        private val ALL_FLAGS = listOf(
            FLAG_FIRST,
            FLAG_SECOND,
            FLAG_THIRD
        )
    }

    // True when every bit of target is also set in this value
    fun contains(target: BitFlags): Boolean {
        // Example: 5 contains 1 because 5 or 1 is 5, but does not contain 2 because 5 or 2 is 7.
        val any = value or target.value
        return any == value
    }

    fun combine(flag: BitFlags): BitFlags {
        return BitFlags(value or flag.value)
    }

    override fun toString(): String {
        val type = when (this) {
            FLAG_FIRST -> ""
            FLAG_SECOND -> ""
            FLAG_THIRD -> ""
            else -> {
                // A combined value such as 5 prints as the list of presets it contains, here
                // FLAG_FIRST and FLAG_THIRD.
                ALL_FLAGS.filter {
                    contains(it)
                }.toString()
            }
        }

        return type
    }
}
