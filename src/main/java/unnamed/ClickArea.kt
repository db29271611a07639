/*
 * Describes a click region by center and spread, which default to shared PointF constants, with an
 * optional seed.
 */
package unnamed

import android.graphics.PointF

data class ClickArea(
    val center: PointF = defaultCenter,
    val spread: PointF = defaultSpread,
    val seed: Long? = null,
) {

    companion object {
        val defaultCenter: PointF = PointF(0.5f, 0.5f)
        val defaultSpread: PointF = PointF(0.1f, 0.1f)
    }
}
