/*
 * Supplies the library's four fragment animation resources: enter and exit for forward
 * transactions, and pop_enter and pop_exit for pops.
 */
package unnamed;

import com.belsaren.lib_fragments.R;

public final class FragmentAnimations implements FragmentTransactionAnim {
    @Override
    public int enterAnim() {
        return R.anim.enter;
    }

    @Override
    public int exitAnim() {
        return R.anim.exit;
    }

    @Override
    public int popEnterAnim() {
        return R.anim.pop_enter;
    }

    @Override
    public int popExitAnim() {
        return R.anim.pop_exit;
    }
}
