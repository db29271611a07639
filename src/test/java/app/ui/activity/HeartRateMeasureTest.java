package app.ui.activity;

import static app.ui.activity.BloodPressureRecordTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import com.blankj.utilcode.util.Utils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HeartRateMeasureTest {

    @Test
    public void framesWithAPulseOf72GiveThatBpmWhichIsSavedAndShown() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        HeartRateMeasureActivity measure = Robolectric.buildActivity(HeartRateMeasureActivity.class).setup().get();
        measure.getBinding().tvHeartStart.performClick();
        // The page's clicks are debounced: a click goes through after a second with no other.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Field field = HeartRateMeasureActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(measure);
        ShadowCamera shadowCamera = shadowOf(camera);
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // About 25 frames a second, whose red brightness beats 72 times a minute, until the page
        // has measured for its 15 s.
        long start = SystemClock.uptimeMillis();
        while (!measure.isFinishing()) {
            long t = SystemClock.uptimeMillis() - start;
            Arrays.fill(frame, 0, size.width * size.height, (byte) 100);
            byte v = (byte) (128 + 50 * Math.sin(2 * Math.PI * t * 72 / 60_000.0));
            Arrays.fill(frame, size.width * size.height, frame.length, v);
            shadowCamera.invokePreviewCallback(frame);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        }
        Intent save = shadowOf(measure).getNextStartedActivity();
        assertEquals(SaveHeartRecordActivity.class.getName(), save.getComponent().getClassName());
        assertEquals(72, save.getIntExtra("KEY_HEART_MEASURE_VALUE", 0));

        SaveHeartRecordActivity record = Robolectric.buildActivity(SaveHeartRecordActivity.class, save).setup().get();
        assertEquals("72", record.getBinding().tvRecord.getText().toString());
        record.getBinding().tvRecordSave.performClick();
        // The page waits out its loading dialog (no ad comes) before the result opens.
        Intent next = waitFor(() -> shadowOf(record).getNextStartedActivity());
        assertEquals(MeasureResultActivity.class.getName(), next.getComponent().getClassName());

        MeasureResultActivity result = Robolectric.buildActivity(MeasureResultActivity.class, next).setup().get();
        waitFor(() -> result.getBinding().tvBpm.getText().length() > 0 ? true : null);
        assertEquals("72 BPM", result.getBinding().tvBpm.getText().toString());

        // A second measurement saved: the result's pies count both records.
        SaveHeartRecordActivity second = Robolectric.buildActivity(SaveHeartRecordActivity.class, save).setup().get();
        second.getBinding().tvRecordSave.performClick();
        Intent again = waitFor(() -> shadowOf(second).getNextStartedActivity());
        MeasureResultActivity both = Robolectric.buildActivity(MeasureResultActivity.class, again).setup().get();
        waitFor(() -> counted(both.getBinding().pieChart1) + counted(both.getBinding().pieChart2) == 2 ? true : null);
        // Its first tab is checked and shows its pie; the second tab shows its own pie or empty view.
        assertEquals(both.getBinding().rbRelaxed.getId(), both.getBinding().rgContainer.getCheckedRadioButtonId());
        assertEquals(View.VISIBLE, both.getBinding().pieChart1.getVisibility());
        both.getBinding().rbActive.performClick();
        assertNotEquals(View.VISIBLE, both.getBinding().pieChart1.getVisibility());
        assertEquals(View.VISIBLE, both.getBinding().llEmpty2.getVisibility());

        HeartAnalysisActivity analysis = Robolectric.buildActivity(HeartAnalysisActivity.class).setup().get();
        waitFor(() -> analysis.getBinding().tvMaxValue.getText().length() > 0 ? true : null);
        assertEquals("72", analysis.getBinding().tvMaxValue.getText().toString());
        assertNotEquals(View.VISIBLE, analysis.getBinding().llEmpty.getVisibility());
        // Its relaxed pie counts both records under their result's name.
        waitFor(() -> counted(analysis.getBinding().pieChart1) == 2 ? true : null);
        assertEquals(View.VISIBLE, analysis.getBinding().pieChart1.getVisibility());
        assertEquals(result.getString(ysu.fe.skaumtYfyl.R.string.heart_result2),
                analysis.getBinding().pieChart1.getData().getDataSets().get(0).getEntryForIndex(0).getLabel());
    }

    /** The records that a result pie counts, over its slices. */
    private static int counted(PieChart pie) {
        if (pie.getData() == null) return 0;
        int count = 0;
        for (PieEntry slice : pie.getData().getDataSets().get(0).getEntries()) count += (int) slice.getValue();
        return count;
    }

    @Test
    public void refusedCameraPermissionStartsNoMeasuring() {
        PermissionGuideActivity guide = Robolectric.buildActivity(PermissionGuideActivity.class).setup().get();
        guide.getBinding().tvSure.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The system's permission dialog.
        shadowOf(guide).getNextStartedActivity();
        ShadowActivity.PermissionsRequest asked = shadowOf(guide).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        guide.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());
    }
}
