/*
 * Hands an AdView to ExpandActivity by storing it in a file-level weak reference before starting
 * that activity. The other functions read or clear that shared reference, and any throwable during
 * launch is caught.
 */
package unnamed

import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.ad.view.ExpandActivity
import java.lang.ref.WeakReference

@JvmField
var viewRef: WeakReference<AdView?>? = null

fun clearViewRef() {
    viewRef?.clear()
    viewRef = null
}

fun getViewRef(): WeakReference<AdView?>? {
    return viewRef
}

fun resetViewRef() {
    clearViewRef()
}

fun AdView.startExpandActivity() {
    try {
        // The reference is set before startActivity so it is already in place when the launch
        // happens. Being weak, it does not keep the view alive.
        viewRef = WeakReference(this)
        context.startActivity(
            IntentFactory.create(
                context,
                ExpandActivity::class.java,
            ),
        )
    } catch (t: Throwable) {
        x0()
    }
}
