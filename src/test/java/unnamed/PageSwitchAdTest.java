package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PageSwitchAdTest {
    @Test
    public void pageSwitchAdReportsNoFillAndTheSwitchGoesOn() {
        AdManager2.INSTANCE.loadInterstitial();
        shadowOf(Looper.getMainLooper()).idle();

        AtomicBoolean switched = new AtomicBoolean();
        AtomicBoolean dismissed = new AtomicBoolean();
        AdSlot slot = AdManager.INSTANCE.getPageSwitchAd();
        slot.load();
        shadowOf(Looper.getMainLooper()).idle();
        MediationError[] error = new MediationError[1];
        slot.showAd("full_core_app_inner", "13", 13, java.util.Collections.emptyMap(), null,
                new AdShowCallback() {
                    @Override
                    public void onAdShowFailed(Advertise advertise, MediationError e) {
                        error[0] = e;
                    }
                });
        assertFalse(slot.isReady());
        assertEquals(204, error[0].getCode());

        AdManager2.INSTANCE.showInterstitial(
                () -> { dismissed.set(true); return Unit.INSTANCE; },
                () -> { switched.set(true); return Unit.INSTANCE; },
                13);
        assertTrue(switched.get());
        assertFalse(dismissed.get());
    }
}
