package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import app.client.main.base.ui.BaseBindingActivity;
import com.belsaren.lib_fragments.fms.BaseLazyFragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreFragmentNetworkBinding;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ModuleCoreAppActivityMainBinding;
import unnamed.FragmentNavigator;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FragmentNavigatorTest {

    /** MainActivity's own layout and container, on the app's binding base (MainActivity is not in the build yet). */
    public static class Host extends BaseBindingActivity<ModuleCoreAppActivityMainBinding> {
        @Override
        public ModuleCoreAppActivityMainBinding initBinding() {
            return ModuleCoreAppActivityMainBinding.inflate(getLayoutInflater());
        }

        @Override
        public int getFragmentContainerId() {
            return getBinding().fvFragmentContainer.getId();
        }
    }

    /** A page on the lazy-fragment base, showing NetworkFragment's layout. */
    public static class Page extends BaseLazyFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return CoreFragmentNetworkBinding.inflate(inflater, container, false).getRoot();
        }
    }

    @Test
    public void navigatedFragmentIsOnScreenAndBackPopsIt() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ViewGroup container = host.getBinding().fvFragmentContainer;
        Page home = new Page();
        FragmentNavigator.showFragment(host, home, false);
        idle();

        Page next = new Page();
        FragmentNavigator.navigateTo(home, next);
        idle();
        assertTrue(next.isResumed());
        assertTrue(next.requireView().isShown());
        assertSame(container, next.requireView().getParent());
        assertEquals(2, container.getChildCount());

        host.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertFalse(next.isAdded());
        assertEquals(1, container.getChildCount());
        assertSame(home.requireView(), container.getChildAt(0));
        assertTrue(home.isResumed());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
