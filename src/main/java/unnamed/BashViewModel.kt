/*
 * Loads basin data for an id and index, then publishes storm forecasts as StormTrackPoint lists
 * through LiveData. The result is held back until release() sets a shared flag, and because that
 * flag is private and only ever set to true, release() may come before or after the load finishes.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.manager.WeatherDataManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class BashViewModel : ViewModel() {
    private val mutableResult = MutableLiveData<List<StormTrackPoint>>()
    val result: MutableLiveData<List<StormTrackPoint>> = mutableResult

    val status = MutableLiveData<Int>()
    private var released = AtomicBoolean(false)

    fun startLoad(bashId: String, index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Both coordinator loads run in parallel. Forecasts are read only after both awaits
            // return.
            val job1 = async { LoadingCoordinator.loadBasinItems(bashId, index) }
            val job2 = async { LoadingCoordinator.loadBasinItemsPage(bashId, index) }
            job1.await()
            job2.await()

            val forecasts = WeatherDataManager.getStormForecasts().map { StormTrackPoint(it) }

            val job3 = async {
                // Exits once release() has set the flag or the scope is cancelled, for example
                // when the ViewModel is cleared. After cancellation nothing is posted.
                while (isActive && !released.get()) {
                    // idle
                }
            }
            job3.await()

            // LiveData.value may only be set on the main thread.
            withContext(Dispatchers.Main) {
                mutableResult.value = forecasts
            }
        }
    }

    /** Lets a loaded track through to [result]; until then a finished load waits (the map is not ready). */
    fun release() {
        released.set(true)
    }
}
