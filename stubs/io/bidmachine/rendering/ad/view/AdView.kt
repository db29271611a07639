// Stand-in for BidMachine's rendering SDK (io.bidmachine.rendering), which no registry here serves: the view
// of a rendered ad (an empty frame: nothing here renders an ad). `x0()` is the member, by its minified name,
// that ExpandViewKt calls when the expanded page could not be opened; the empty ad has nothing to undo.
package io.bidmachine.rendering.ad.view

import android.content.Context
import android.widget.FrameLayout

open class AdView(context: Context) : FrameLayout(context) {
    fun x0() {}
}
