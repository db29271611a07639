package unnamed

/** The kind of ad placement that a [PlacementKey] names. */
interface PlacementType
