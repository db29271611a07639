package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import app.auth_progress.activity.BaseFullscreenActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreDialogMainMenuBinding;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreFragmentRadarBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MenuDialogTest {

    /** The radar tab's layout, with its menu button, on the app's full-screen activity base. */
    public static class Host extends BaseFullscreenActivity {
        CoreFragmentRadarBinding binding;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = CoreFragmentRadarBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
        }
    }

    @Test
    public void menuShowsItsRowsAndATappedRowHandsBackItsIndex() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<Integer> picked = new ArrayList<>();

        MenuDialog.Launcher.show(host, host.binding.ivMenuMore, index -> {
            picked.add(index);
            return Unit.INSTANCE;
        });
        ViewGroup decor = (ViewGroup) host.getWindow().getDecorView();
        MenuDialog menu = (MenuDialog) decor.getChildAt(decor.getChildCount() - 1);
        CoreDialogMainMenuBinding rows = menu.getMBinding();
        for (View row : Arrays.asList(rows.tvWeather, rows.tvRadar, rows.tvHurricane, rows.tvHeart,
                rows.tvAlarm, rows.tvSetting)) {
            assertTrue(row.isShown());
        }

        rows.tvHurricane.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(Arrays.asList(2), picked);
        assertNull(menu.getParent());
    }
}
