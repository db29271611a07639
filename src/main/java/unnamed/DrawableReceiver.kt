package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

/** A drawable of the launcher's theme, created against a colour scheme and a UI colour mode. */
interface DrawableReceiver {
    fun createDrawable(context: Context, scheme: ColorScheme2, colorMode: Int): Drawable
}
