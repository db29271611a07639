package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.MainApp;

/** The manifest's application starts; the stats layer keeps the first run's time on the device. */
@RunWith(RobolectricTestRunner.class)
public class AppStatsTest {
    @Test
    public void theAppStartsAndTheFirstRunTimeIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApp);

        InstallTimeTracker.INSTANCE.loadInstallTime(app);
        assertTrue(InstallTimeTracker.INSTANCE.getFirstRun());
        long firstRun = InstallTimeTracker.INSTANCE.getInstallTimeMillis();
        InstallTimeTracker.INSTANCE.loadInstallTime(app);

        assertFalse(InstallTimeTracker.INSTANCE.getFirstRun());
        assertEquals(firstRun, InstallTimeTracker.INSTANCE.getInstallTimeMillis());
    }
}
