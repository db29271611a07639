package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.db.HeartRateDatabase
import com.blankj.utilcode.util.Utils

/**
 * The stored heart records, oldest first, for the analysis page.
 */
class HeartRateViewModel : ViewModel() {
    private val repository = HeartRateRepository(
        HeartRateDatabase.getDatabase(Utils.getApp()).getHeartRateRecordDao()
    )

    fun getHeartRateList(): LiveData<MutableList<HeartRateRecord>> = repository.observeAll()
}
