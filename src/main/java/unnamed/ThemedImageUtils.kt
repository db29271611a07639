package unnamed

import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.android.launcher3.R

/**
 * Sets [drawableId] on this view. When [themed] is set and [method] is
 * [TintMethod.THEME_BY_LAYER_ID], each layer of a [LayerDrawable] whose id is one of the
 * qsbIconTint ids is tinted with the matching theme color. When [themed] is set with any other
 * [method], a theme color filter is applied to the image instead.
 */
fun ImageView.applyThemedImage(
    @DrawableRes drawableId: Int,
    themed: Boolean,
    method: TintMethod = TintMethod.THEME_BY_LAYER_ID
) {
    if (!themed || method != TintMethod.THEME_BY_LAYER_ID) {
        setImageResource(drawableId)
        if (themed) {
            setColorFilter(ThemColor.defaultTint.resolve(context))
        }
        return
    }

    val drawable = ResourcesCompat.getDrawable(resources, drawableId, null)!!
    if (drawable is LayerDrawable) {
        drawable.mutate()

        drawable.run {
            // Store all the resolved colors associated with each layer ID.
            val primaryColor = ThemColor.primaryTint.resolve(context)
            val secondaryColor = ThemColor.secondaryTint.resolve(context)
            val tertiaryColor = ThemColor.tertiaryTint.resolve(context)
            val quaternaryColor = ThemColor.quaternaryTint.resolve(context)

            for (i in 0 until numberOfLayers) {
                val layerId = getId(i)
                val themeAttr = when (layerId) {
                    R.id.qsbIconTintPrimary -> primaryColor
                    R.id.qsbIconTintSecondary -> secondaryColor
                    R.id.qsbIconTintTertiary -> tertiaryColor
                    R.id.qsbIconTintQuaternary -> quaternaryColor
                    else -> 0
                }
                if (themeAttr != 0) {
                    getDrawable(i).setTint(themeAttr)
                }
            }
        }
    }

    setImageDrawable(drawable)
}
