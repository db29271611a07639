package unnamed

/** Config switches are 1 for on. */
object ConfigCheck {
    fun isNotOne(value: Int): Boolean = value != 1
}
