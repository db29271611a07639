package unnamed

/** An item with a text value ([ListChecks] looks for empty ones). */
interface ValueItem {
    fun value(): String?
}
