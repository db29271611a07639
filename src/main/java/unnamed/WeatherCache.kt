/*
 * Keeps weather-related values in one KeyValueStore named weather_c_u. Each key is exposed as a
 * property whose getter reads it with a default and whose setter writes it back. The store is
 * created lazily on first property access. Most entries are strings; lastRequestCacheTime is a
 * Long and two flags are Booleans.
 */
package unnamed

object WeatherCache {

    /**
     * The Lazy is exposed alongside store; its default synchronized mode runs createStore at most
     * once, on the first read of store.
     */
    val storeLazy = lazy { createStore() }

    /**
     * Calling this directly skips the lazy and asks getInstance again.
     */
    fun createStore(): KeyValueStore {
        return KeyValueStore.getInstance("weather_c_u")
    }

    val store: KeyValueStore by storeLazy

    /**
     * The getter passes an empty default, so an unset key and a stored empty string read the same.
     */
    var dailyWeather: String
        get() = store.getString("key_daily_weather", "")
        set(value) {
            store.putString("key_daily_weather", value)
        }


    var hourlyWeather: String
        get() = store.getString("key_hourly_weather", "")
        set(value) {
            store.putString("key_hourly_weather", value)
        }


    /**
     * Reads 0L until a value is first written.
     */
    var lastRequestCacheTime: Long
        get() = store.getLong("key_last_request_cache_time", 0L)
        set(value) {
            store.putLong("key_last_request_cache_time", value)
        }

    /**
     * Write-only: no getter for key_cache_location_city exists in this object.
     */
    fun setCacheLocationCity(value: String) {
        store.putString("key_cache_location_city", value)
    }


    /**
     * Unlike the other strings, this falls back to a fixed non-empty coordinate pair until a value
     * is stored.
     */
    var tempLocationCoordinates: String
        get() = store.getString("key_temp_location_coordinates", "40.71,-74.00")
        set(value) {
            store.putString("key_temp_location_coordinates", value)
        }


    var cacheStormForecast: String
        get() = store.getString("key_cache_storm_forecast", "")
        set(value) {
            store.putString("key_cache_storm_forecast", value)
        }


    var cacheStormHisForecast: String
        get() = store.getString("key_cache_storm_his_forecast", "")
        set(value) {
            store.putString("key_cache_storm_his_forecast", value)
        }

    var cacheTropical: String
        get() = store.getString("key_cache_tropical", "")
        set(value) {
            store.putString("key_cache_tropical", value)
        }


    /**
     * Defaults to true, so the flag reads as set until something stores false.
     */
    var updateAccLocationKey: Boolean
        get() = store.getBoolean("key_update_acc_location_key", true)
        set(value) {
            store.putBoolean("key_update_acc_location_key", value)
        }

    /**
     * Also returns a fixed non-empty default until a value is stored.
     */
    var accLocationKey: String
        get() = store.getString("key_acc_location_key", "349727")
        set(value) {
            store.putString("key_acc_location_key", value)
        }

    var activeStormsDataList: String
        get() = store.getString("key_active_storms_data_list", "")
        set(value) {
            store.putString("key_active_storms_data_list", value)
        }

    var cacheAir: String
        get() = store.getString("key_cache_air", "")
        set(value) {
            store.putString("key_cache_air", value)
        }

    var cacheAirForecast: String
        get() = store.getString("key_cache_air_forecast", "")
        set(value) {
            store.putString("key_cache_air_forecast", value)
        }

    var cacheAlert: String
        get() = store.getString("key_cache_alert", "")
        set(value) {
            store.putString("key_cache_alert", value)
        }

    var curCityName: String
        get() = store.getString("key_cur_city_name", "")
        set(value) {
            store.putString("key_cur_city_name", value)
        }

    var curWeather: String
        get() = store.getString("key_cur_weather", "")
        set(value) {
            store.putString("key_cur_weather", value)
        }

    /**
     * Defaults to false when never written.
     */
    var chooseLocationData: Boolean
        get() = store.getBoolean("key_is_choose_location_data", false)
        set(value) {
            store.putBoolean("key_is_choose_location_data", value)
        }


}
