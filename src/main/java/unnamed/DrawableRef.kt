package unnamed

/** A reference to a drawable that a [StyleParams] holds; a type only. */
interface DrawableRef
