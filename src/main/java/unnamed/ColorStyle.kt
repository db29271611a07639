package unnamed

import android.content.Context

/** A launcher colour: one shade of one of the scheme's tonal palettes. */
data class ColorStyle(val role: ColorRole, val shade: Int) : ColorToken2 {
    override fun resolve(context: Context, scheme: ColorScheme2, colorMode: Int): ColorValue =
        role.palette(scheme).getValue(shade)
}
