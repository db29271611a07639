package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.manager.WeatherDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The air-quality page's day list: each coming day's AQI, PM2.5, PM10 and O3 from the air
 * forecast, which the load first requests (LoadingCoordinator.refreshUserCache fills the cache
 * that WeatherDataManager.getDailyPollution reads).
 */
class AirQualityViewModel : ViewModel() {

    private val chartData = MutableLiveData<List<AirDetailItem>>()

    fun getChartData(): LiveData<List<AirDetailItem>> = chartData

    fun loadChartData() {
        viewModelScope.launch(Dispatchers.IO) {
            LoadingCoordinator.refreshUserCache()
            chartData.postValue(WeatherDataManager.getDailyPollution())
        }
    }
}
