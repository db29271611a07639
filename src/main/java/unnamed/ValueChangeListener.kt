package unnamed

/** Told when the value of an [Observable] preference changes. */
fun interface ValueChangeListener {
    fun onValueChanged(observable: Observable)
}
