package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import app.beans.push_infos.PushInfo;
import app.beans.push_infos.PushInfo2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.OverlayClockManager;
import unnamed.PushExtrasWriter;
import xya.hfakgbOmyzr.databinding.ModulePushItemNotificationDateBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushOverlayTest {

    private Activity pageWith(boolean screenOn) {
        PushInfo common = new PushInfo("weather_default", "weather", "activity");
        common.setScreenOn(screenOn);
        Intent intent = new Intent();
        PushExtrasWriter.INSTANCE.writeExtras(intent, new PushInfo2(common, null, null, null, null, null));
        return Robolectric.buildActivity(Activity.class, intent).setup().get();
    }

    @Test
    public void aPushShownOverTheLockScreenCarriesItsSceneAndGetsTheClock() {
        Activity page = pageWith(true);
        assertEquals("weather_default",
                PushExtrasWriter.INSTANCE.read(page.getIntent()).getPushCommonInfo().getPushScene());
        OverlayClockManager.INSTANCE.showOverlay(page, null);
        View overlay = OverlayClockManager.INSTANCE.findOverlay(page);
        assertNotNull(overlay);
        assertEquals(5, ModulePushItemNotificationDateBinding.bind(overlay).tvTime.getText().length());

        Activity unlocked = pageWith(false);
        OverlayClockManager.INSTANCE.showOverlay(unlocked, null);
        assertNull(OverlayClockManager.INSTANCE.findOverlay(unlocked));
    }
}
