package unnamed

/** How a shape is filled ([GradientWrapper] fills with a [Gradient]); a type only. */
interface Fill

/** A gradient; a type only. */
interface Gradient
