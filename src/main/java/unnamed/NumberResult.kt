package unnamed

/** The calculator's answer to a search query: the query, its value as text, and whether it was a number at all. */
data class NumberResult(val query: String, val result: String, val isNumber: Boolean)
