package unnamed

import android.graphics.Rect

class ExpandedRangeCoroutine(
    private val finder: SpanFinder,
    private val target: SpanFinder.Target,
    private val rect: Rect,
    private val location: IntArray,
    private val isVertical: Boolean,
    private val range: List<Number>,
) : suspend (vb1) -> Any? {

    // Searches within the range given by the first two entries of the list.
    override suspend fun invoke(scope: vb1): Any? {
        return SpanFinder.findSpanInRange(
            finder,
            target,
            rect,
            location,
            isVertical,
            IntRange(range[0].toInt(), range[1].toInt()),
        )
    }
}
