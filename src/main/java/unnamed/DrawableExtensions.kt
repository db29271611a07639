package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

fun <T: Drawable> DrawableReceiver.wrapMutator(
    mutateBlock: (
        drawable: T,
        context: Context,
        scheme: ColorScheme2,
        colorMode: ColorModeMapper
    ) -> Unit
): MutatedDrawableToken {
    return MutatedDrawableToken(this, mutateBlock)
}

fun DrawableReceiver.applyGradientColor(
    color: ColorToken2
): MutatedDrawableToken = wrapMutator<GradientDrawable> { drawable, context, scheme, colorMode ->
    drawable.setColor(color.resolveColor(context, scheme, colorMode.getMode()))
}

fun DrawableReceiver.applyDrawableTint(
    color: ColorToken2
): MutatedDrawableToken = wrapMutator<Drawable> { drawable, context, scheme, colorMode ->
    drawable.setTint(color.resolveColor(context, scheme, colorMode.getMode()))
}
