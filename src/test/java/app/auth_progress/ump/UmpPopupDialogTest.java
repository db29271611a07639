package app.auth_progress.ump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.ralrodex.ac.WebActivity;
import fsh.iscjlhWtzyvEqoeraxdf.R$id;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.AppLauncherManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UmpPopupDialogTest {

    @Test
    public void acceptingRecordsConsentAndGoesOnAndTheLinkOpensTheWebPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UmpPopupDialog dialog = new UmpPopupDialog();
        AtomicBoolean wentOn = new AtomicBoolean(false);
        dialog.setDismissCallback(() -> { wentOn.set(true); return Unit.INSTANCE; });
        dialog.show(activity.getSupportFragmentManager(), "ump");
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = dialog.requireView().findViewById(R$id.tvMsgId);
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[1].onClick(message);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.weatherapp.example/local.html", page.getStringExtra(WebActivity.KEY_URL));

        assertEquals(0, AppLauncherManager.INSTANCE.consentStatus());
        dialog.requireView().findViewById(R$id.acceptFtvId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AppLauncherManager.INSTANCE.consentStatus());
        assertTrue(wentOn.get());
    }
}
