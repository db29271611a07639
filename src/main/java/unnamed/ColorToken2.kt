package unnamed

import android.content.Context

/** A colour of the launcher's theme: resolved against a colour scheme and a UI colour mode. */
interface ColorToken2 {
    fun resolve(context: Context, scheme: ColorScheme2, colorMode: Int): ColorValue

    /** The resolved colour as an opaque ARGB int. */
    fun resolveColor(context: Context, scheme: ColorScheme2, colorMode: Int): Int =
        resolve(context, scheme, colorMode).toColorInt()
}
