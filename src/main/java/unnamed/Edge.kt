/*
 * Four rectangle sides, each with a lowercase string key, plus lookup by key and a mapping to the
 * facing side.
 */
package unnamed

enum class Edge(private val keyValue: String) : KeyProvider {
    Left("left"),
    Top("top"),
    Right("right"),
    Bottom("bottom");

    override val key: String get() = keyValue

    val opposite: Edge
        get() = when (this) {
            Left -> Right
            Top -> Bottom
            Right -> Left
            Bottom -> Top
        }

    companion object {
        fun fromKey(value: String?): Edge? {
            return CollectionUtils.findByKey(values(), value)
        }
    }
}
