package app.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.BloodPressureRecord;
import unnamed.BloodPressureRepository;
import unnamed.HeartRateRecord;
import unnamed.HeartRateRepository;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HealthRecordsTest {

    @Test
    public void savedHeartAndBloodPressureRecordsAreReadBack() throws Exception {
        HeartRateDatabase db = HeartRateDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        HeartRateRepository heart = new HeartRateRepository(db.getHeartRateRecordDao());
        BloodPressureRepository blood = new BloodPressureRepository(db.getBloodPressureDao());

        HeartRateRecord record = new HeartRateRecord();
        record.setHeartRate(72);
        record.setStatus("rest");
        BloodPressureRecord reading = new BloodPressureRecord();
        reading.setSystolicValue(121);
        reading.setDiastolicValue(79);
        reading.setHeartValue(66);
        // Room runs these blocking writes off the main thread only.
        long heartId = Executors.newSingleThreadExecutor().submit(() -> heart.insert(record)).get();
        long readingId = Executors.newSingleThreadExecutor().submit(() -> blood.insertReading(reading)).get();

        // The database is one per process, so other tests' records may come first.
        List<HeartRateRecord> hearts = await(heart.observeAll());
        HeartRateRecord last = hearts.get(hearts.size() - 1);
        assertEquals(heartId, last.getId());
        assertEquals(72, last.getHeartRate());
        assertEquals("rest", last.getStatus());
        assertEquals(72, await(heart.observeLatest()).getHeartRate());

        // Readings come in time order, and another test's reading may be set later in the day.
        List<BloodPressureRecord> readings = await(blood.observeReadings());
        BloodPressureRecord savedReading = readings.stream().filter(r -> r.getId() == readingId).findFirst().get();
        assertEquals(121, savedReading.getSystolicValue());
        assertEquals(79, savedReading.getDiastolicValue());
        assertEquals(66, savedReading.getHeartValue());
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        data.observeForever(value -> { });
        for (int i = 0; i < 200 && data.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }
}
