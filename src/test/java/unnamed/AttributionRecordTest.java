package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AttributionRecordTest {
    @Test
    public void anAttributionIsKeptStoredAndItsListenersAreTold() {
        AppContextHolder2.init(RuntimeEnvironment.getApplication(), null);
        AdjustTracker tracker = new AdjustTracker();
        AtomicInteger told = new AtomicInteger();
        tracker.addListener(new ConsentListener() {
            @Override public void onChanged() { }
            @Override public void onConsentChanged() { told.incrementAndGet(); }
            @Override public void onPurchaseReady() { }
            @Override public void start() { }
        });
        assertFalse(tracker.hasConsent());

        tracker.updateConsent(new DeviceRecord("network", "campaign", "adid", "adgroup", "creative", "click"));

        assertEquals(1, told.get());
        assertEquals("campaign", tracker.getConsent().getUnit());
        assertTrue(new AdjustTracker().hasConsent());
    }

    @Test
    public void aBodyThatCannotBeEncryptedIsNotSentAsPlainText() throws Exception {
        String body = AttributionClient.INSTANCE.encryptBody("{\"device_id\":\"device-7\"}", 1000L);
        assertEquals("", new JSONObject(body).getString("request_data"));
    }
}
