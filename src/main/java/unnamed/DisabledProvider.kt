package unnamed

import android.content.Context
import com.android.launcher3.R

/** The hotseat without a search bar. */
object DisabledProvider : SearchProvider2(
    stringResId = R.string.hotseat_mode_disabled,
    layoutResId = R.layout.empty_view
) {
    override fun isAvailable(context: Context): Boolean = true

    override fun toString(): String = "disabled"
}
