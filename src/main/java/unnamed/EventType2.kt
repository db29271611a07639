package unnamed

/** The kind of an event that a [StyledEvent] styles; an enum (the ad screen config keys an EnumMap by it). No entry is named in the code. */
enum class EventType2

/** Tracking data carried with a [StyledEvent]; a type only. */
interface TrackInfo
