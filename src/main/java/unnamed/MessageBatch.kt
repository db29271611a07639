/*
 * List item pairing items with a mutable message and count. It always reports item type 0.
 */
package unnamed

data class MessageBatch(val items: List<Any> = ArrayList(), var message: String = "", var count: Int = 0) : ListItem() {
    override fun getItemType(): Int {
        return 0
    }

    override fun toString(): String {
        return "$items, msg=$message, count=$count)"
    }
}
