/*
 * Holds a mutable, globally shared tracker reference, starting as EventTracker.
 */
package unnamed

/**
 * 静态的Track引用持有者
 */
object TrackHolder {
    var track: EventTracker = EventTracker
}
