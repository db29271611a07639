package unnamed

import android.graphics.Point
import android.graphics.PointF
import kotlin.math.roundToInt

/**
 * Scales this point by the given factors and rounds the result to a [Point].
 */
fun PointF.scalePoint(scaleX: Int, scaleY: Int): Point {
    return Point(
        (x * scaleX).roundToInt(),
        (y * scaleY).roundToInt()
    )
}
