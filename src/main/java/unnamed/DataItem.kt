package unnamed

/** An item that a [FrameTransform] turns into another (a type only: no caller reads it). */
interface DataItem
