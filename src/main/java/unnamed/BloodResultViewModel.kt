package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.db.HeartRateDatabase
import com.blankj.utilcode.util.Utils

/**
 * The stored blood-pressure records, oldest first, for the result and analysis pages.
 */
class BloodResultViewModel : ViewModel() {
    private val repository = BloodPressureRepository(
        HeartRateDatabase.getDatabase(Utils.getApp()).getBloodPressureDao()
    )

    val records: LiveData<MutableList<BloodPressureRecord>> = repository.observeReadings()
}
