/*
 * Sets a View's padding from a PaddingSpec, converting each side with CollectionUtils.dpToPx; a
 * null spec leaves the padding as it was.
 */
package unnamed

import android.view.View

fun View.applyPadding(paddingSpec: PaddingSpec?) {
    if (paddingSpec == null) return

    val context = this.context
    val left = CollectionUtils.dpToPx(context, paddingSpec.left())
    val top = CollectionUtils.dpToPx(context, paddingSpec.top())
    val right = CollectionUtils.dpToPx(context, paddingSpec.right())
    val bottom = CollectionUtils.dpToPx(context, paddingSpec.bottom())
    setPadding(left, top, right, bottom)
}
