/*
 * Turns vertical drag and fling events from nested scrolling into stretch effects on a top and a
 * bottom InvalidatingEdgeEffect. updateSize must be called with a nonzero size first; until then
 * the scroll and post-fling handlers do nothing. In pre-scroll, an already stretched edge takes
 * back scroll that moves opposite to its pull, before the children scroll. In post-scroll,
 * leftover drag pulls the matching edge.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * A [NestedScrollConnection] that draws [EdgeEffect] based on the scroll events received.
 */
class EdgeEffectScrollConnection(context: Context, invalidate: Runnable) : NestedScrollConnection {

    /**
     * Pull distances are the scroll delta divided by size. For example, 50px over a size of 1000
     * gives a pull of 0.05.
     */
    private var size = 0
    val topEdgeEffect = InvalidatingEdgeEffect(context, invalidate, invalidate)
    val bottomEdgeEffect = InvalidatingEdgeEffect(context, invalidate, invalidate)

    fun updateSize(size: Int) {
        this.size = size
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Only touch drags pull an edge; other scroll sources pass through untouched.
        if(size == 0 || source != NestedScrollSource.Drag){
            return Offset.Zero
        }

        return if(available.y == 0f){
            topEdgeEffect.onRelease()
            bottomEdgeEffect.onRelease()
            available
        } else if(available.y > 0f){
            topEdgeEffect.onPull(available.y / size)
            Offset.Zero
        } else {
            bottomEdgeEffect.onPull(-available.y / size)
            available
        }
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if(available.y == 0f || size == 0 || source != NestedScrollSource.Drag){
            return Offset.Zero
        }

        return if(available.y < 0f){
            // Negative delta shrinks an existing top stretch. The consumed fraction is multiplied
            // by size to give pixels back to the scroll.
            val consumedY = topEdgeEffect.onPullDistance(available.y / size, 0f)
            // Once the stretch has fully retracted, the edge is released so it stops drawing.
            if(topEdgeEffect.getDistance() == 0f) topEdgeEffect.onRelease()
            Offset(x = 0f, y = consumedY * size)
        } else if(available.y > 0f) {
            val consumedY = bottomEdgeEffect.onPullDistance(-available.y / size, 0f)
            if(bottomEdgeEffect.getDistance() == 0f) bottomEdgeEffect.onRelease()
            Offset(x = 0f, y = -consumedY * size)
        }else {
            Offset.Zero
        }
    }

    /**
     * A fling that starts releases both edges and does not consume any velocity.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        topEdgeEffect.onRelease()
        bottomEdgeEffect.onRelease()
        return Velocity.Zero
    }


    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        if(size == 0){
            return Velocity.Zero
        }

        // Positive leftover velocity is absorbed by the top edge. Negative velocity is absorbed by
        // the bottom edge, using its magnitude.
        val remaining = if (available.y > 0f) {
            topEdgeEffect.onAbsorb(available.y.toInt())
            Velocity.Zero
        } else {
            bottomEdgeEffect.onAbsorb(-available.y.toInt())
            Velocity(x = 0f, y = available.y)
        }

        return remaining
    }

}
