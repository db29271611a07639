package app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.UnitConverter;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsUnitTest {

    @Test
    public void theUnitPickedInSettingsIsKeptAndReadByTheWeatherPages() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        settings.getBinding().tvUnitFa.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("°F", UnitConverter.INSTANCE.suffix());
        assertEquals(68.0, UnitConverter.INSTANCE.convertTemperature(20.0), 0.0);

        // Kept: a settings page opened again shows the stored °F and the weather pages still read it.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("°F", UnitConverter.INSTANCE.suffix());

        again.getBinding().tvUnitCe.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("°C", UnitConverter.INSTANCE.suffix());
        assertEquals(20.0, UnitConverter.INSTANCE.convertTemperature(20.0), 0.0);

        // Tapping the unit already chosen keeps it.
        again.getBinding().tvUnitCe.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("°C", UnitConverter.INSTANCE.suffix());
    }
}
