/*
 * Holds two mutable callback lists and an enabled flag; add appends to items only.
 */
package unnamed

class CallbackHolder {
    val items = mutableListOf<(Any?, Boolean) -> Unit>()
    val blocks = mutableListOf<(Any?, ((String, Any?) -> Unit)?) -> Unit>()

    var enabled = true

    fun add(block: (Any?, Boolean) -> Unit) {
        items += block
    }
}
