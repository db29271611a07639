/*
 * Wraps a search target as an all-apps adapter item with an optional background style. create
 * looks up the view type for the target's e() key in SearchTypeRegistry and returns null when none
 * is registered, so such targets get no item. applyRipple builds a rounded, vertically inset
 * ripple background from the style. equals and hashCode both use target, style and view type.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import app.torritor.search.adapter.SearchTargetCompat
import com.android.launcher3.allapps.BaseAllAppsAdapter

class SearchAdapterItem(
    val searchTarget: SearchTargetCompat,
    val background: BackgroundStyle?,
    viewType: Int,
) : BaseAllAppsAdapter.AdapterItem(viewType) {

    fun applyRipple(child: View) {
        val backgroundRadius = background?.cornerRadii()
        val roundRectShape = RoundRectShape(backgroundRadius, null, null)
        val shapeDrawable = ShapeDrawable(roundRectShape)
        // Without a style both colors are 0, which is transparent, and the radii are null, which
        // gives square corners.
        val backgroundColor = background?.backgroundColor() ?: 0
        val rippleColor = background?.rippleColor() ?: 0
        // The first matching state wins: pressed maps to rippleColor, and every other state maps
        // to backgroundColor.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_pressed)
            ),
            intArrayOf(rippleColor, backgroundColor)
        )
        shapeDrawable.paint.color = backgroundColor
        // The shape is inset 3 px at top and bottom only, so its filled area is 6 px shorter than
        // the view.
        val inset = InsetDrawable(shapeDrawable, 0, 3, 0, 3)
        child.background = RippleDrawable(colorStateList, inset, null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchAdapterItem) return false

        if (searchTarget != other.searchTarget) return false
        if (background != other.background) return false
        if (viewType != other.viewType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchTarget.hashCode()
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + viewType
        return result
    }

    override fun toString(): String {
        return "SearchAdapterItem(searchTarget=$searchTarget, background=$background, viewType=$viewType)"
    }

    companion object {
        fun create(
            target: SearchTargetCompat,
            background: BackgroundStyle?
        ): SearchAdapterItem? {
            val viewType = SearchTypeRegistry.registry.viewTypeMap()[target.e()] ?: return null
            return SearchAdapterItem(target, background, viewType)
        }
    }
}
