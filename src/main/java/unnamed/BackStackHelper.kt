package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belsaren.lib_fragments.fms.BaseLazyFragment
import java.util.WeakHashMap

/**
 * Keeps, per fragment manager, the base fragments it holds, oldest first, so that a fragment
 * covered by one pushed on the back stack is told it is no longer visible, and the one that a pop
 * uncovers is told it is visible again.
 */
object BackStackHelper {
    private val stacks = WeakHashMap<FragmentManager, MutableList<Fragment>>()

    @JvmStatic
    fun onFragmentCreated(fm: FragmentManager, fragment: Fragment) {
        val stack = stacks.getOrPut(fm) { mutableListOf() }
        if (!stack.contains(fragment)) stack.add(fragment)
    }

    /**
     * A fragment that is removed (popped, or removed by a transaction) leaves its stack, and the
     * one it uncovers is visible again.
     */
    @JvmStatic
    fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) {
        if (!fragment.isRemoving) return
        stacks[fm]?.remove(fragment)
        topOf(fm)?.let { setVisible(it, true) }
    }

    /** Called while the transaction that pushes fragment is still pending: the top is covered. */
    @JvmStatic
    fun onFragmentAddedToBackStack(fm: FragmentManager, fragment: Fragment) {
        val top = topOf(fm)
        if (top != null && top !== fragment) setVisible(top, false)
    }

    @JvmStatic
    fun onBackStackChanged(fm: FragmentManager) {
        val stack = stacks[fm] ?: return
        stack.retainAll { it.isAdded }
        val top = topOf(fm) ?: return
        setVisible(top, true)
    }

    @JvmStatic
    fun clear() {
        stacks.clear()
    }

    /** The newest shown fragment held by fm itself (the bases also report their children here). */
    private fun topOf(fm: FragmentManager): Fragment? =
        stacks[fm]?.lastOrNull { it.isAdded && !it.isHidden && it.parentFragmentManager === fm }

    private fun setVisible(fragment: Fragment, visible: Boolean) {
        if (fragment is BaseLazyFragment) fragment.setUserVisible(visible)
    }
}
