/*
 * True when any item's value is empty; a null list gives false.
 */
package unnamed

/**
 * List related checks
 */
object ListChecks {
    @JvmStatic
    fun containsEmptyValue(list: List<ValueItem>?): Boolean {
        return list?.any { it.value() == "" } ?: false
    }
}
