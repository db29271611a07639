package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The activity-scoped view model that MainActivity and its tab pages share. One page/menu action
 * (-1 when there is none) carries what the top menu picks (0 weather, 1 radar, 2 hurricane,
 * 3 heart, 4 alarm, 5 settings) and what the intent router sends (6 = the address search page):
 * HomeFragment switches tabs on it, WeatherFragment opens the address search; each clears it
 * once handled.
 */
class MainViewModel : ViewModel() {

    private val action = MutableLiveData(-1)

    fun menuAction(): LiveData<Int> = action

    fun routeEvents(): LiveData<Int> = action

    fun setTab(index: Int) {
        action.value = index
    }

    fun selectPage(index: Int) = setTab(index)

    fun onMenuItemSelected(index: Int) = setTab(index)

    fun handleMenuItem(index: Int) = setTab(index)

    fun selectMenuItem(index: Int) = setTab(index)

    fun onMenuItemClick(index: Int) = setTab(index)

    fun clearMenuAction() {
        action.value = -1
    }

    fun consumeRoute() = clearMenuAction()
}
