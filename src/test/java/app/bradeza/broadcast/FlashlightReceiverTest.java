package app.bradeza.broadcast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import com.blankj.utilcode.util.Utils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlashlightReceiverTest {

    @Test
    public void eachBroadcastTogglesTheTorch() {
        Application app = RuntimeEnvironment.getApplication();
        // blankj's Utils keeps the first Application it sees; earlier tests in this sandbox had their own.
        Utils.init(app);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", back);

        new FlashlightReceiver().onReceive(app, new Intent());
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        // Each broadcast may get a new receiver; the torch state is kept between them.
        new FlashlightReceiver().onReceive(app, new Intent());
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }
}
