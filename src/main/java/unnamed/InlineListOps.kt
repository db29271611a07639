/*
 * Grows a compact list stored as Any?: null when empty, the element itself when there is one, and
 * an ArrayList once a second element arrives.
 */
package unnamed

import java.util.ArrayList

// Holds nothing, a single element, or an ArrayList of elements.
abstract class InlineListOps {
    companion object {
        @JvmStatic
        fun identity(holder: Any? = null): Any? = holder

        /**
         * Null plus a gives a, a plus b gives a new ArrayList [a, b], and adding c to that list
         * mutates and returns the same list. Adding null to null leaves it null, and a single
         * element that is itself an ArrayList is later treated as the list.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun addToInlineList(list: Any?, element: Any?): Any? =
            when (list) {
                null -> identity(element)
                is ArrayList<*> -> {
                    (list as ArrayList<Any?>).add(element)
                    identity(list)
                }
                else -> {
                    val items = ArrayList<Any?>(4)
                    items.add(list)
                    items.add(element)
                    identity(items)
                }
            }
    }
}
