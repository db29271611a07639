/*
 * Adapts Oklch.fromLab to ColorConverter; any input that is not an Oklab throws
 * ClassCastException.
 */
package unnamed

internal class LabToOklchConverter : ColorConverter {
  override fun convert(value: ColorValue): ColorValue = Oklch.fromLab(value as Oklab)
}
