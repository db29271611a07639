/*
 * Bundles an event with its style, extra info and time; a null side becomes Edge.Left.
 */
package unnamed

class StyledEvent(
    val event: EventType2,
    val style: TransitionType,
    val extra: TrackInfo?,
    val timeMillis: Long,
    side: Edge?
) {
    val side: Edge = side ?: Edge.Left
}
