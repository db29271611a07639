package app.address.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;
import androidx.fragment.app.FragmentActivity;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RadarFragmentTest {

    @Test
    public void theSeekBarStepsThroughFiveFramesAndEachAsksForTilesOfItsTime() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RadarFragment radar = new RadarFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, radar).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) radar.getChildFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        // The map is ready only after the first resume, and still gets the frame for now.
        assertEquals(1, map[0].getTileOverlays().size());

        SeekBar bar = radar.requireView().findViewById(R.id.progress_bar);
        List<Long> dates = new ArrayList<>();
        for (int progress : new int[] {10, 30, 50, 70, 90}) {
            bar.setProgress(progress);
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
            assertEquals(1, map[0].getTileOverlays().size());
            String url = URLDecoder.decode(
                    map[0].getTileOverlays().get(0).getTileUrls().get(0).toString(), StandardCharsets.UTF_8.name());
            Matcher date = Pattern.compile("/PR0/\\d+/\\d+/\\d+\\?date=(\\d+)").matcher(url);
            assertTrue(url, date.find());
            dates.add(Long.parseLong(date.group(1)));
        }
        // From six hours before now to six hours after, three hours apart, in seconds.
        for (int i = 1; i < 5; i++) assertEquals(3 * 3600L, dates.get(i) - dates.get(i - 1));
        assertTrue(Math.abs(dates.get(2) - System.currentTimeMillis() / 1000) < 120);
    }
}
