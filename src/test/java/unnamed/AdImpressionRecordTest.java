package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdImpressionRecordTest {
    @Test
    public void anImpressionIsRecordedOnTheDeviceOnceActivated() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StorageCleaner.initialize(context, ConfigState.builder().withTitle("base").withPriority(1)
                .withSubtitle("ads").withSize(1).build());
        StorageCleaner.shutdown(); // the SDK's own name for activating it
        long now = System.currentTimeMillis();

        StorageCleaner.recordInsert(new InsertRecord("interstitial", "max", 1, "applovin", 7, 0.25, "USD", now,
                "page_switch", "nat_inner_full"));

        for (int i = 0; i < 250 && StorageCleaner.countEvents(now - 1000, now + 1000, "interstitial") == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, StorageCleaner.countEvents(now - 1000, now + 1000, "interstitial"));
        assertEquals(0.25, StorageCleaner.sumValues(now - 1000, now + 1000, "interstitial"), 1e-9);
        assertEquals("page_switch", StorageCleaner.findAd(now - 1000, now + 1000).placement);
    }
}
