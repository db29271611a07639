package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.address.ui.fragments.AlarmClockFragment
import app.address.ui.fragments.HeartFragment
import app.address.ui.fragments.HurricaneMapFragment
import app.address.ui.fragments.RadarFragment
import app.address.ui.fragments.WeatherFragment
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R

/**
 * HomeFragment's tabs: weather, radar, hurricane (storms), heart and the alarm ("safety") tab, in
 * the order of the top menu. A launch from the heart entry puts the heart tab first. Pages, tab
 * bar items and analytics names all follow that one order, so a tab index is a page index.
 */
class HomeViewModel : ViewModel() {

    private val tabs = mutableListOf(WEATHER, RADAR, HURRICANE, HEART, ALARM)

    fun onLaunchFromHeart() {
        tabs.remove(HEART)
        tabs.add(0, HEART)
    }

    fun weatherTabIndex() = tabs.indexOf(WEATHER)

    fun radarTabIndex() = tabs.indexOf(RADAR)

    fun hurricaneTabIndex() = tabs.indexOf(HURRICANE)

    fun safetyTabIndex() = tabs.indexOf(ALARM)

    fun tabNames(): List<String> = tabs.toList()

    fun fragmentList(): List<Fragment> = tabs.map {
        when (it) {
            WEATHER -> WeatherFragment()
            RADAR -> RadarFragment()
            HURRICANE -> HurricaneMapFragment()
            HEART -> HeartFragment()
            else -> AlarmClockFragment()
        }
    }

    fun navigateItems(): List<NavigateEntity> = tabs.mapIndexed { index, tab ->
        val name = when (tab) {
            WEATHER -> R.string.home_tab_weather
            RADAR -> R.string.home_tab_radar
            HURRICANE -> StringIds.stormTabName()
            HEART -> R.string.home_tab_heart
            else -> R.string.home_tab_alarm
        }
        NavigateEntity(StringResolver.resolve(name), R.drawable.home_tab_icon, R.drawable.home_tab_icon_checked, index == 0)
    }

    companion object {
        private const val WEATHER = "weather"
        private const val RADAR = "radar"
        private const val HURRICANE = "hurricane"
        private const val HEART = "heart"
        private const val ALARM = "alarm"
    }
}
