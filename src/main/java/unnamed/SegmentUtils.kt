/*
 * Checks segment data against a shared sentinel by identity; requireSegment throws
 * IllegalStateException on the sentinel, then casts.
 */
package unnamed

object SegmentUtils {

    @JvmStatic
    inline fun requireSegment(segData: Any?): Segment2 {
        check(!(segData === SegmentSentinels.sentinel())) { "Does not contain segment" }
        return segData as Segment2
    }

    @JvmStatic
    fun unwrap(segData: Any?): Any? = segData

    @JvmStatic
    fun isSentinel(segData: Any?): Boolean = segData === SegmentSentinels.sentinel()
}
