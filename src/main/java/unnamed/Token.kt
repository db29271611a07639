package unnamed

/** A parsed token: its type, its text and its place in the order ([TokenUtils] sorts by order, then sub-order). */
interface Token {
    fun type(): Type?
    fun text(): String
    fun order(): Int
    fun subOrder(): Int

    enum class Type {
        DocumentEnd
    }
}
