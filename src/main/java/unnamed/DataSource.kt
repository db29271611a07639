package unnamed

/** An attribution event that can be given callback parameters and then tracked. */
interface DataSource {
    fun track()

    fun addCallbackParameter(key: String, value: String): DataSource?
}
