package app.auth_progress.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import com.blankj.utilcode.util.Utils;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.AlarmSettings;
import unnamed.Analytics;
import unnamed.PrefsStore;

@RunWith(RobolectricTestRunner.class)
// Without MainApp's start (ads, pushes, attribution), a plain Application hosts the screen.
@Config(application = android.app.Application.class)
public class AuthProgressDialogTest {

    @Test
    public void welcomedUserOpensTheDialogAndItsShowEventCarriesPageType2() {
        // blankj's Utils keeps the Application of the first test that asked for it.
        Utils.init(RuntimeEnvironment.getApplication());
        AlarmSettings.setWelcomed(true);
        // The flag lives in the app's "auth_sp" preferences file, where a later launch reads it (its
        // store is opened once per process, by whichever test of the run asked first).
        assertEquals(true, PrefsStore.getInstance("auth_sp").getBoolean("welcomed", false));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new AuthProgressDialog().show(activity.getSupportFragmentManager(), "auth");
        shadowOf(Looper.getMainLooper()).idle();

        List<Analytics.Event> events = Analytics.INSTANCE.getEvents();
        Analytics.Event last = events.get(events.size() - 1);
        assertEquals("yesutips_show", last.getName());
        assertEquals(Arrays.asList((Object) 2), last.getParams());
    }
}
