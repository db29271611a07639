// Stand-in for the launcher's smartspace view (app.torritor.smartspace, not rebuilt): the frame that
// the smartspace settings show as a preview; it shows nothing.
package app.torritor.smartspace

import android.content.Context
import android.widget.FrameLayout

class SmartspaceViewContainer(context: Context, val enableCarousel: Boolean = false) : FrameLayout(context)
