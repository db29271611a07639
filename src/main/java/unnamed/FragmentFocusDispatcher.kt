package unnamed

import androidx.fragment.app.FragmentManager
import com.belsaren.lib_fragments.fms.BaseLazyFragment

/**
 * Passes a window-focus (visibility) change on to the shown lazy fragments of a fragment manager;
 * each passes it on to its own children.
 */
object FragmentFocusDispatcher {
    @JvmStatic
    fun dispatchFocusChanged(fm: FragmentManager, hasFocus: Boolean) {
        for (fragment in fm.fragments) {
            if (fragment is BaseLazyFragment && fragment.isAdded && !fragment.isHidden) {
                fragment.setUserVisible(hasFocus)
            }
        }
    }
}
