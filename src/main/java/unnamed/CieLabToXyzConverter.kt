/*
 * Adapts CieLab.toXyz to ColorConverter; any input that is not a CieLab throws ClassCastException.
 */
package unnamed

internal class CieLabToXyzConverter : ColorConverter {
  override fun convert(value: ColorValue): ColorValue = (value as CieLab).toXyz()
}
