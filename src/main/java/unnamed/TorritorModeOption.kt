/*
 * Singleton search-provider option bound to a hotseat string and layout, always available, whose
 * toString yields torritor.
 */
package unnamed

import android.content.Context
import com.android.launcher3.R

object TorritorModeOption : SearchProvider2(
    stringResId = R.string.hotseat_mode_torritor,
    layoutResId = R.layout.search_container_hotseat
) {

    override fun isAvailable(context: Context): Boolean = true

    override fun toString(): String = "torritor"
}
