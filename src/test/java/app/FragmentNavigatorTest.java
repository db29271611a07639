package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import android.content.Intent;
import com.ralrodex.ac.WebActivity;
import com.belsaren.lib_fragments.fms.BaseLazyFragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreFragmentNetworkBinding;
import unnamed.FragmentNavigator;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FragmentNavigatorTest {

    /** A page on the lazy-fragment base, showing NetworkFragment's layout. */
    public static class Page extends BaseLazyFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return CoreFragmentNetworkBinding.inflate(inflater, container, false).getRoot();
        }
    }

    @Test
    public void navigatedFragmentIsOnScreenAndBackPopsIt() {
        // The project's web page: a BaseBindingActivity whose web fragment is the page under the one navigated to.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebActivity.KEY_URL, "http://localhost/");
        WebActivity host = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        idle();
        Fragment home = host.getFragment();
        ViewGroup container = host.findViewById(host.getFragmentContainerId());

        Page next = new Page();
        FragmentNavigator.showFragment(host, next, true);
        idle();
        assertTrue(next.isResumed());
        assertTrue(next.requireView().isShown());
        assertSame(container, next.requireView().getParent());

        host.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertFalse(next.isAdded());
        assertTrue(home.isResumed());
        assertFalse(host.isFinishing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
