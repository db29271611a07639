package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.HeartRateDatabase
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves a measured heart record; savedId() emits the new row id once it is stored.
 */
class HeartRecordViewModel : ViewModel() {
    private val repository = HeartRateRepository(
        HeartRateDatabase.getDatabase(Utils.getApp()).getHeartRateRecordDao()
    )
    private val savedId = MutableLiveData<Long>()

    fun savedId(): LiveData<Long> = savedId

    fun save(record: HeartRateRecord) {
        viewModelScope.launch(Dispatchers.IO) {
            savedId.postValue(repository.insert(record))
        }
    }
}
