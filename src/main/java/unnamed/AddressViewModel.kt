package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.manager.AddressRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.adapter.LocationTypeBean
import weather.net.response.AddressListResponse

/**
 * The add-city page's data: the places that a search finds (through NominatimGeocoder), and the
 * recent and popular cities list (item types 1 recent title, 2 recent city, 3 popular title,
 * 4 popular city; the popular ones from the asset popular_cities.json).
 */
class AddressViewModel : ViewModel() {

    val locationResults = MutableLiveData<List<AddressBean>>()
    val recentResults = MutableLiveData<List<LocationTypeBean>?>()

    fun searchLocations(key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = AddressListResponse()
            NominatimGeocoder.searchWithParams(response, mutableMapOf("q" to key, "limit" to 10))
            locationResults.postValue(response.items.toList())
        }
    }

    fun loadData(context: Context) {
        val list = mutableListOf<LocationTypeBean>()
        val recent = AddressRepository.getSearchHistoryList()
        if (recent.isNotEmpty()) {
            list.add(LocationTypeBean(1, AddressBean()))
            recent.forEach { list.add(LocationTypeBean(2, it)) }
        }
        val popular = context.assets.open("popular_cities.json").bufferedReader().use { it.readText() }
        val type = object : TypeToken<List<AddressBean>>() {}.type
        list.add(LocationTypeBean(3, AddressBean()))
        Gson().fromJson<List<AddressBean>>(popular, type).forEach { list.add(LocationTypeBean(4, it)) }
        recentResults.value = list
    }
}
