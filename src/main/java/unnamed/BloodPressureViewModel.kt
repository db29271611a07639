/*
 * Inserts blood pressure readings through a repository on the IO dispatcher, then publishes the
 * value insertReading returns through savedTime on the main thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import app.db.HeartRateDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BloodPressureViewModel : ViewModel() {
    
    private val repository = BloodPressureRepository(
        HeartRateDatabase.getDatabase(Utils.getApp()).getBloodPressureDao()
    )
    
    private val _savedTime = MutableLiveData<Long>()
    /**
     * savedTime is the same mutable object as _savedTime, so outside code can also set it.
     */
    val savedTime: MutableLiveData<Long> = _savedTime
    
    fun saveBloodPressure(bloodPressureEntity: BloodPressureRecord): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val uid = repository.insertReading(bloodPressureEntity)
            // LiveData.value may only be set on the main thread, hence the switch back from IO.
            withContext(Dispatchers.Main) { 
                _savedTime.value = uid
            }
        }
    }
}
