/*
 * Holds one search hit as a type tag plus an untyped payload, compared by both fields.
 */
package unnamed

data class SearchResult(val resultType: String, val resultData: Any)
