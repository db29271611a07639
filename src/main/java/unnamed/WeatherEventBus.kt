/*
 * Wraps two LiveEventBus channels, one for city changes and one for weather events. Post functions
 * publish on a channel key. Observe functions subscribe for a LifecycleOwner's lifetime and hand
 * each cast value to the callback through a dispatch function.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus

object WeatherEventBus {

    fun observeCityChange(
        owner: LifecycleOwner,
        observer: (AddressBean) -> Unit,
    ) {
        // The cast throws ClassCastException if anything other than an AddressBean arrives on this
        // key.
        LiveEventBus.get<Any>("EVENT_CHANGE_CITY").observe(owner) {
            dispatchCityChange(observer, it as AddressBean)
        }
    }


    fun observeWeather(
        owner: LifecycleOwner,
        observer: (event: StormEvent) -> Unit,
    ) {
        LiveEventBus.get<Any>("EVENT_APP_WEATHER").observe(owner) {
            dispatchWeather(observer, it as StormEvent)
        }

    }

    fun dispatchCityChange(fct: (AddressBean) -> Unit, city: AddressBean) {
        fct(city)
    }

    fun dispatchWeather(fct: (StormEvent) -> Unit, event: StormEvent) {
        fct(event)
    }

    fun postWeather(value: StormEvent) {
        LiveEventBus.get("EVENT_APP_WEATHER", StormEvent::class.java).post(value)
    }

    fun postCityChange(value: AddressBean) {
        LiveEventBus.get("EVENT_CHANGE_CITY", AddressBean::class.java).post(value)
    }

    /**
     * Plain text is wrapped in a StormEvent so it reaches the same weather observers.
     */
    fun postWeatherText(value: String) {
        val event = StormEvent(value)
        LiveEventBus.get("EVENT_APP_WEATHER", StormEvent::class.java).post(event)
    }
}
