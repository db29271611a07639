/*
 * Adapts CieLab.fromXyz to ColorConverter; any input that is not a LinearSrgbColor throws
 * ClassCastException.
 */
package unnamed

internal class XyzToCieLabConverter : ColorConverter {
  override fun convert(value: ColorValue): ColorValue = CieLab.fromXyz(value as LinearSrgbColor)
}
