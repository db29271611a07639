package unnamed

import android.graphics.drawable.Drawable

/** A drawable held for the settings' lists (an icon pack's icon). */
class IconWrapper(val drawable: Drawable) {
    companion object {
        fun wrapNonNull(drawable: Drawable): IconWrapper = IconWrapper(drawable)
    }
}
