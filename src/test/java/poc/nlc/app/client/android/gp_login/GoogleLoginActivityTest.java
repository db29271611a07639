package poc.nlc.app.client.android.gp_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;
import unnamed.AccountManager;
import unnamed.GoogleAccount;
import unnamed.JsonUtil2;
import unnamed.StringIds;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GoogleLoginActivityTest {

    @Test
    public void storedAccountShowsSignedInAndSignOutClearsIt() throws InterruptedException {
        // A device without the Credential Manager service and with no provider installed.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false);
        AccountManager.INSTANCE.setAccountInfo(JsonUtil2.INSTANCE.toJson(new GoogleAccount("", "Ann", "token")));
        GoogleLoginActivity activity = Robolectric.buildActivity(GoogleLoginActivity.class).setup().get();
        assertTrue(AccountManager.INSTANCE.isSignedIn());
        assertEquals(StringIds.getSignOutText(), activity.getBinding().tvSignInBtn.getText().toString());

        activity.getBinding().ivLogin.performClick();
        // The click is debounced: it runs once the button has been quiet for a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Sign-out runs on the IO dispatcher, then finishes the page on the main thread.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(AccountManager.INSTANCE.isSignedIn());
        assertTrue(activity.isFinishing());
    }
}
