package app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.blankj.utilcode.util.Utils;
import java.time.Duration;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BloodPressureRecordTest {

    @Test
    public void savedReadingIsStoredAndShownOnTheResultAndAnalysisPages() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        BloodPressureRecordActivity record = Robolectric.buildActivity(BloodPressureRecordActivity.class).setup().get();
        // The wheels start at 119/79 and a pulse of 69.
        record.getBinding().tvSave.performClick();
        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(BloodResultActivity.class.getName(), next.getComponent().getClassName());

        BloodResultActivity result = Robolectric.buildActivity(BloodResultActivity.class, next).setup().get();
        waitFor(() -> result.getBinding().tvStatusValue.getText().length() > 0 ? true : null);
        assertEquals("119/79  69BPM", result.getBinding().tvStatusValue.getText().toString());

        BloodAnalysisActivity analysis = Robolectric.buildActivity(BloodAnalysisActivity.class).setup().get();
        waitFor(() -> analysis.getBinding().tvSystolicValue.getText().length() > 0 ? true : null);
        assertNotEquals(View.VISIBLE, analysis.getBinding().llEmpty.getVisibility());
    }

    /** Lets Room's background work and the pages' 100 ms polls run until [value] gives something. */
    static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        T v = value.get();
        assertNotNull(v);
        return v;
    }
}
