/*
 * Holds a Gradient so it can be used as a Fill.
 */
package unnamed

class GradientWrapper(
  val gradient: Gradient
) : Fill
