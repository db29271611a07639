package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.manager.WeatherDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The weather pages' cards: built by WeatherDataManager from the cache, after LoadingCoordinator
 * has loaded the place (refreshWeather, fetch) or straight from what is cached (loadLocalWeather,
 * loadCache). withFeedback adds the feedback card (radar and storms) after the current weather.
 */
class WeatherViewModel : ViewModel() {
    private val items = MutableLiveData<List<ListItem>>()

    fun weatherItems(): LiveData<List<ListItem>> = items

    fun weatherList(): LiveData<List<ListItem>> = items

    fun loadLocalWeather(withFeedback: Boolean) {
        viewModelScope.launch {
            items.value = withContext(Dispatchers.IO) { buildCards(withFeedback) }
        }
    }

    fun refreshWeather(withFeedback: Boolean) {
        viewModelScope.launch {
            LoadingCoordinator.loadAll()
            items.value = withContext(Dispatchers.IO) { buildCards(withFeedback) }
        }
    }

    fun loadSelectedLocationWeather() = refreshWeather(true)

    fun fetch() = refreshWeather(true)

    fun loadCache() = loadLocalWeather(true)

    private fun buildCards(withFeedback: Boolean): List<ListItem> =
        WeatherDataManager.buildHomeCards(withFeedback).filterIsInstance<ListItem>()
}
