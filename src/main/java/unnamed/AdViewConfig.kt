package unnamed

import android.view.ViewGroup

/** Where a request's ad is shown ([AdRequest.viewConfig]): the container, and the layout of a native ad. */
class AdViewConfig {
    var adContainer: ViewGroup? = null
    var layoutId: Int = 0
}
