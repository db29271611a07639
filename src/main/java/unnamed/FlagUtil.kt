package unnamed

/** Bit flags kept in one int. */
object FlagUtil {
    fun hasFlag(flags: Int, flag: Int): Boolean = flags and flag == flag

    fun setFlag(flags: Int, flag: Int, value: Boolean): Int = if (value) flags or flag else flags and flag.inv()
}
