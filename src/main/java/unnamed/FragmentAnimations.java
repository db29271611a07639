package unnamed;

import com.belsaren.lib_fragments.R;

public final class FragmentAnimations implements FragmentTransactionAnim {
    @Override
    public int getEnterAnimation() {
        return R.anim.enter;
    }

    @Override
    public int getExitAnimation() {
        return R.anim.exit;
    }

    @Override
    public int getPopEnterAnimation() {
        return R.anim.pop_enter;
    }

    @Override
    public int getPopExitAnimation() {
        return R.anim.pop_exit;
    }
}
