/*
 * Tags bitmap drawables with whether they came from an icon pack. toIconPackDrawable rewraps any
 * BitmapDrawable with that flag, and isFromIconPack reads it back, giving false for every other
 * drawable type.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class IconPackBitmapDrawable(
    res: Resources,
    bitmap: Bitmap,
    val isFromIconPack: Boolean
) : BitmapDrawable(res, bitmap) {

    companion object {
        @JvmStatic
        fun Drawable.isFromIconPack(): Boolean {
            return (this as? IconPackBitmapDrawable)?.isFromIconPack == true
        }

        fun toIconPackDrawable(res: Resources, drawable: Drawable?, isFromIconPack: Boolean): Drawable? {
            // Non-bitmap drawables and null are returned unchanged, so they carry no tag.
            return when (drawable) {
                is BitmapDrawable -> IconPackBitmapDrawable(res, drawable.bitmap, isFromIconPack)
                else -> drawable
            }
        }
    }
}
