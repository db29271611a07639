package app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import app.R;
import com.blankj.utilcode.util.Utils;
import com.contrarywind.view.WheelView;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import unnamed.BloodResultViewModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BloodPressureRecordTest {

    @Test
    public void savedReadingIsStoredAndShownOnTheResultAndAnalysisPages() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        BloodPressureRecordActivity record = Robolectric.buildActivity(BloodPressureRecordActivity.class).setup().get();
        // The starting 119/79 is already rated (level 2), as it would be saved untouched.
        assertEquals(record.getString(R.string.pressure_result2), record.getBinding().tvBloodPressureStatus.getText().toString());
        // The wheels start at 119/79 and a pulse of 69; a drag up by two rows (the rows are twice
        // the wheel's 20dp text) sets the systolic wheel to 121.
        View wheel = record.getBinding().wheelViewSys;
        float density = wheel.getResources().getDisplayMetrics().density, row = 2 * 20 * density;
        drag(wheel, 3 * row, row);
        // The time field opens the picker; its hour wheel (rows of 16dp text times 2.6) is dragged
        // twelve hours away from now, and OK hands that time to the page.
        record.getBinding().clTime.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView hours = picker.findViewById(R.id.I0);
        int from = hours.getCurrentItem(), to = from < 12 ? from + 12 : from - 12;
        float hourRow = 16 * 2.6f * density;
        drag(hours, 12 * hourRow, (12 + from - to) * hourRow);
        picker.findViewById(R.id.T7).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        record.getBinding().tvSave.performClick();
        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(BloodResultActivity.class.getName(), next.getComponent().getClassName());

        BloodResultActivity result = Robolectric.buildActivity(BloodResultActivity.class, next).setup().get();
        waitFor(() -> result.getBinding().tvStatusValue.getText().length() > 0 ? true : null);
        assertEquals("121/79  69BPM", result.getBinding().tvStatusValue.getText().toString());
        Calendar saved = Calendar.getInstance();
        saved.setTime(new ViewModelProvider(result).get(BloodResultViewModel.class).getRecords().getValue().get(0).getCreateTime());
        assertEquals(to, saved.get(Calendar.HOUR_OF_DAY));

        BloodAnalysisActivity analysis = Robolectric.buildActivity(BloodAnalysisActivity.class).setup().get();
        waitFor(() -> analysis.getBinding().tvSystolicValue.getText().length() > 0 ? true : null);
        assertNotEquals(View.VISIBLE, analysis.getBinding().llEmpty.getVisibility());
    }

    /** A finger's drag on [view] from [fromY] to [toY]. */
    static void drag(View view, float fromY, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, toY, 0));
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
