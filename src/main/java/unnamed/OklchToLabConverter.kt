/*
 * Adapts Oklch.toOklab to ColorConverter; any input that is not an Oklch throws
 * ClassCastException.
 */
package unnamed

internal class OklchToLabConverter : ColorConverter {
  override fun convert(value: ColorValue): ColorValue = (value as Oklch).toOklab()
}
