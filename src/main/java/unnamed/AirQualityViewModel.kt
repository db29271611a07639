package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.location.manager.WeatherDataManager

/**
 * The air-quality page's day list: each coming day's AQI, PM2.5, PM10 and O3 from the cached air
 * forecast (WeatherDataManager.getDailyPollution).
 */
class AirQualityViewModel : ViewModel() {

    private val chartData = MutableLiveData<List<AirDetailItem>>()

    fun getChartData(): LiveData<List<AirDetailItem>> = chartData

    fun loadChartData() {
        chartData.value = WeatherDataManager.getDailyPollution()
    }
}
