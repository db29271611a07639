package unnamed

/** Told when a watched value changes. */
interface ValueListener {
    fun onValueChanged(value: Int?)
}
