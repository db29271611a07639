package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Adds fragments into the container that the host names (IGetFragmentContainerId). The companion
 * serves callers that navigate from outside a base class.
 */
interface FragmentNavigator {
    /** Adds fm and removes lastFm once fm's view has been up for delay ms. */
    fun startFragment(
        fm: Fragment,
        bundle: Bundle?,
        lastFm: Fragment,
        tag: String?,
        addToBackStack: Boolean,
        backStackName: String?,
        anim: FragmentTransactionAnim?,
        delay: Long
    )

    fun addFragment(
        fm: Fragment,
        bundle: Bundle?,
        addToBackStack: Boolean,
        backStackName: String?,
        tag: String?,
        anim: FragmentTransactionAnim?
    )

    companion object {
        /** Adds fragment to the activity's container, tagged with its class name. */
        @JvmStatic
        fun <A> showFragment(activity: A, fragment: Fragment, addToBackStack: Boolean)
                where A : FragmentActivity, A : IGetFragmentContainerId {
            FragmentTransactions.addFragment(
                activity.supportFragmentManager,
                activity.getFragmentContainerId(),
                fragment,
                fragment.javaClass.name,
                addToBackStack,
                null,
                FragmentAnimations()
            )
        }

        /** Shows fragment in the activity's container in place of last. */
        @JvmStatic
        fun <A> replaceFragment(activity: A, fragment: Fragment, last: Fragment, addToBackStack: Boolean)
                where A : FragmentActivity, A : IGetFragmentContainerId {
            FragmentTransactions.addFragmentAfterDelay(
                activity.supportFragmentManager,
                activity.getFragmentContainerId(),
                fragment,
                last,
                fragment.javaClass.name,
                addToBackStack,
                null,
                FragmentAnimations(),
                0L
            )
        }

        /** Pushes target over from's host container, on the back stack, so back returns. */
        @JvmStatic
        fun navigateTo(from: FragmentNavigator, target: Fragment) {
            from.addFragment(target, null, true, null, target.javaClass.name, null)
        }
    }
}
