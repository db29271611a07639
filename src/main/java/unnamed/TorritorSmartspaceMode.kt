/*
 * Defines the "torritor" smartspace provider, which uses the shared smartspace container layout
 * and is always available.
 */
package unnamed

import android.content.Context
import com.android.launcher3.R

object TorritorSmartspaceMode : SearchProvider(
    R.string.smartspace_mode_torritor,
    R.layout.smartspace_container
) {
    override fun isAvailable(context: Context): Boolean  = true
    override fun toString() = "torritor"
}
