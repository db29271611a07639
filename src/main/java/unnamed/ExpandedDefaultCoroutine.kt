package unnamed

import android.graphics.Rect

class ExpandedDefaultCoroutine(
    private val finder: SpanFinder,
    private val target: SpanFinder.Target,
    private val rect: Rect,
    private val location: IntArray,
    private val isVertical: Boolean,
) : suspend (vb1) -> Any? {

    // Searches without an explicit range, leaving the last parameter at its default.
    override suspend fun invoke(scope: vb1): Any? {
        return SpanFinder.findSpanWithDefaults(finder, target, rect, location, isVertical, null, 16, null)
    }
}
