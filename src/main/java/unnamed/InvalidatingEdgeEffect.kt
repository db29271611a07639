package unnamed

import android.content.Context
import android.widget.EdgeEffect

/**
 * An edge effect that stretches the content instead of drawing a glow: each change to the pull
 * runs [invalidate] and [postInvalidate] so that the owner redraws, and [getScale] gives the
 * stretch to apply.
 */
class InvalidatingEdgeEffect(
    context: Context,
    private val invalidate: Runnable,
    private val postInvalidate: Runnable,
) : EdgeEffect(context) {
    private var width = 0
    private var height = 0

    override fun setSize(width: Int, height: Int) {
        super.setSize(width, height)
        this.width = width
        this.height = height
    }

    override fun onPull(deltaDistance: Float) {
        super.onPull(deltaDistance)
        invalidate.run()
    }

    override fun onPullDistance(deltaDistance: Float, displacement: Float): Float {
        val consumed = super.onPullDistance(deltaDistance, displacement)
        invalidate.run()
        return consumed
    }

    override fun onRelease() {
        super.onRelease()
        postInvalidate.run()
    }

    override fun onAbsorb(velocity: Int) {
        super.onAbsorb(velocity)
        postInvalidate.run()
    }

    /**
     * Writes the stretch into [out]: `out[0]` 1 when there is a stretch, then the
     * x and y scale and the pivot (the top edge for position 0, the bottom edge for 1).
     */
    fun getScale(out: FloatArray, position: Int) {
        val distance = distance
        if (isFinished || distance == 0f) {
            out[0] = 0f
            return
        }
        out[0] = 1f
        out[1] = 1f
        out[2] = 1f + MAX_STRETCH * distance
        out[3] = width / 2f
        out[4] = if (position == 0) 0f else height.toFloat()
    }

    private companion object {
        const val MAX_STRETCH = 0.05f
    }
}
