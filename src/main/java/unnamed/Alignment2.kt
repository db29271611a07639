/*
 * Pairs each alignment key with an Android horizontal gravity flag; fromKey looks a possibly null
 * key up among the values through findByKey.
 */
package unnamed

import android.view.Gravity

enum class Alignment2(override val key: String, val gravity: Int) : KeyProvider {
    Left("left", Gravity.LEFT),
    Center("center", Gravity.CENTER_HORIZONTAL),
    Right("right", Gravity.RIGHT);

    companion object {
        fun fromKey(key: String?) = values().findByKey(key) as Alignment2?
    }
}
