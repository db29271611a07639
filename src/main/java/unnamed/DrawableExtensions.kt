/*
 * Wraps typed drawable mutators into a MutatedDrawableToken. The token's untyped callback casts
 * the drawable to T and passes the context, scheme and color mode through, and the helpers use
 * them to resolve a ColorToken2 to a color.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

internal fun <T: Drawable> DrawableReceiver.wrapMutator(
    mutateBlock: (
        drawable: T,
        context: Context,
        scheme: ColorScheme2,
        colorMode: Int
    ) -> Unit
): MutatedDrawableToken {
    // The cast is unchecked, so a drawable that is not a GradientDrawable makes applyGradientColor
    // fail with ClassCastException when the token runs, not here.
    return MutatedDrawableToken(this) { d, c, s, m -> @Suppress("UNCHECKED_CAST") mutateBlock(d as T, c, s, m) }
}

internal fun DrawableReceiver.applyGradientColor(
    color: ColorToken2
): MutatedDrawableToken = wrapMutator<GradientDrawable> { drawable, context, scheme, colorMode ->
    drawable.setColor(color.resolveColor(context, scheme, colorMode))
}

internal fun DrawableReceiver.applyDrawableTint(
    color: ColorToken2
): MutatedDrawableToken = wrapMutator<Drawable> { drawable, context, scheme, colorMode ->
    drawable.setTint(color.resolveColor(context, scheme, colorMode))
}
