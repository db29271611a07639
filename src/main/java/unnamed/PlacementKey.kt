/*
 * Equality-based key that identifies a placement by its type, slot number and name.
 */
package unnamed

data class PlacementKey(val kind: PlacementType, val slot: Int, val name: String)
