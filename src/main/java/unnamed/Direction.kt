/*
 * Holds a direction value. The companion constants are 1 and -1, and isStartToEnd is true only for
 * 1.
 */
package unnamed

class Direction(val value: Int) {

    companion object {
        val START_TO_END: Int = 1
        val END_TO_START: Int = -1

        fun isStartToEnd(direction: Int): Boolean {
            return direction == START_TO_END
        }
    }

}
