/*
 * Fetches weather, air-quality, alert, tropical-storm and location data through WeatherApi and
 * stores each usable result as JSON in WeatherCache, while reporting progress and completion to
 * observers. loadAll starts six refresh tasks in parallel on the IO dispatcher. After each task,
 * runWithProgress bumps a shared counter on the main thread and emits a percentage on
 * progressFlow. Once every task has ended, the request timestamp is saved and, unless forced,
 * loading turns true. Most refreshes overwrite their cache entry only for a successful,
 * non-ignored response with non-null data, so a failed call keeps the previous value.
 */
package unnamed

import android.util.Log
import com.blankj.utilcode.util.Utils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.AlarmDatabase
import weather.net.response.SingleAirPollutionResponse
import weather.net.response.AlertRecordListResponse
import weather.net.response.SingleCurrentWeatherResponse
import weather.net.response.SingleForecastResponse
import weather.net.response.SingleForecastResponseResponse
import weather.net.response.SingleCityLocationResponse
import weather.net.response.StormWarningListResponse
import weather.net.response.TropicalStatusListResponse
import weather.net.response.TropicalCycloneListResponse

/**
 * 加载协调器
 * 负责统一协调应用中各处的加载状态管理，提供全局加载状态的订阅和通知机制
 */
object LoadingCoordinator {
    // 加载完成状态流，用于向订阅者广播加载完成事件
    private val loadingState = MutableLiveData<Boolean?>(false)
    /**
     * Starts at false and is set to true only at the end of a non-forced loadAll, on the main
     * thread.
     */
    public val loading: LiveData<Boolean?> = loadingState;

    /**
     * With no replay and no buffer, an emit is dropped when no one collects, and waits for
     * collectors when some are subscribed.
     */
    private val progressChannel = MutableSharedFlow<Int>(0)
    val progressFlow = progressChannel.asSharedFlow()


    /**
     * True when no location key is cached yet, or when the updateAccLocationKey flag asks for a
     * fresh lookup. refreshSelectedBasin clears that flag after a usable response.
     */
    val isBasinMissing: Boolean
        /**
         * 判断流域id信息是否丢失
         *
         * @return 信息是否丢失
         */
        get() = WeatherCache.accLocationKey.isEmpty() || WeatherCache.updateAccLocationKey

    /**
     * Stores the air-pollution forecast in cacheAirForecast. Unlike the other refreshes, it does
     * not call onRefreshComplete.
     */
    fun refreshUserCache() {
        val response = WeatherApi.fetchAirPollutionForecast(SingleAirPollutionResponse())
        if (response.isSuccess && !response.isIgnoreContent) {
            val response1 = response.dataResult
            if (null != response1) {
                //更新缓存信息
                WeatherCache.cacheAirForecast = response1.toJson()
            }
        }
    }
    /**
     * 刷新用户信息
     */
    fun refreshUserInfo() {
        val response = WeatherApi.fetchAirPollution(SingleAirPollutionResponse())
        if (response.isSuccess && !response.isIgnoreContent) {
            val response1 = response.dataResult
            if (null != response1) {
                //更新缓存信息
                WeatherCache.cacheAir = response1.toJson()
                onRefreshComplete()
            }
        }
    }

    /**
     * 刷新全部信息
     */
    fun refreshAll() {
        // The location lookup runs before the alert fetch inside the same task, so a new location
        // key is cached before refreshItemList runs.
        if (isBasinMissing) {
            this.refreshSelectedBasin()
        }
        this.refreshItemList()
    }

    /**
     * 刷新项目列表
     */
    fun refreshItemList() {
        val response = WeatherApi.fetchWeatherAlerts(AlertRecordListResponse())
        if (response.isSuccess && !response.isIgnoreContent) {
            val response1 = response.dataResult
            if (null != response1) {
                //更新缓存信息
                WeatherCache.cacheAlert = response1.toJson()
                onRefreshComplete()
            }
        }
    }

    /**
     * 加载所有数据
     */
    suspend fun loadAll(force: Boolean = false) {
        // The six fetches make blocking WeatherApi calls, so the whole load runs on the IO
        // dispatcher.
        withContext(Dispatchers.IO) {
            Log.d("lxx", "并行加载所有数据")
            // Must match the number of tasks below so that the last completion reports exactly
            // 100.
            val total = 6
            // One counter is shared by all six tasks. It is changed only inside runWithProgress on
            // the main thread, so the increments never overlap.
            val current = Ref.IntRef()
            val tasks = listOf(
                async {
                    runWithProgress(
                        force = force,
                        current = current,
                        total = total,
                        action = { refreshAll() }
                    )
                },
                async {
                    runWithProgress(
                        force = force,
                        current = current,
                        total = total,
                        action = { refreshSummary() }
                    )
                },
                async {
                    runWithProgress(
                        force = force,
                        current = current,
                        total = total,
                        action = { refreshUserInfo() }
                    )
                },
                async {
                    runWithProgress(
                        force = force,
                        current = current,
                        total = total,
                        action = { refreshHistory() }
                    )
                },
                async {
                    runWithProgress(
                        force = force,
                        current = current,
                        total = total,
                        action = { refreshSettings() }
                    )
                },
                async {
                    runWithProgress(
                        force = force,
                        current = current,
                        total = total,
                        action = { refreshBasins() }
                    )
                }
            )

            // Waits for all six tasks. If one throws, awaitAll rethrows, and the timestamp and
            // loading flag below are not updated.
            tasks.awaitAll()
            // 更新时间戳
            WeatherCache.lastRequestCacheTime = System.currentTimeMillis()
            Log.d("lxx", "接口请求完毕")
            // A forced reload refreshes the cache silently: it emits no progress and does not set
            // loading.
            if (!force) {
                withContext(Dispatchers.Main) {
                    loadingState.value = true
                }
            }
        }
    }

    /**
     * 执行任务后在主线程上报加载进度（百分比）
     */
    private suspend fun runWithProgress(
        force: Boolean,
        current: Ref.IntRef,
        total: Int,
        action: suspend () -> Unit
    ) {
        // The fetch runs on the caller's IO context. Only the progress report below moves to the
        // main thread.
        action()

        withContext(Dispatchers.Main) {
            if (!force) {
                // Integer percentage: with total 6, completions report 16, 33, 50, 66, 83 and 100,
                // in whichever order the tasks finish.
                current.element++
                progressChannel.emit(current.element * 100 / total)
            }
        }
    }

    /**
     * 刷新摘要
     */
    fun refreshSummary() {
        val response = WeatherApi.fetchCurrentWeather(SingleCurrentWeatherResponse())
        if (response.isSuccess && !response.isIgnoreContent) {
            val summary = response.dataResult
            if (null != summary) {
                //更新缓存信息
                WeatherCache.curWeather = summary.toJson()
                onRefreshComplete()
            }
        }
    }

    /**
     * 刷新流域信息
     */
    fun refreshBasins() {
        val response = WeatherApi.fetchDailyForecast(SingleForecastResponse())
        if (response.isSuccess && !response.isIgnoreContent) {
            val fiveDayForecast = response.dataResult
            if (null != fiveDayForecast) {
                //更新缓存信息
                WeatherCache.dailyWeather = fiveDayForecast.toJson()
                this.onRefreshComplete()
            }
        }
    }

    /**
     * 加载当前流域的流域信息
     *
     * @param basinId
     */
    fun loadBasinItems(basinId: String, pageSize: Int) {
        val response = WeatherApi.fetchTropicalStormForecast(basinId, pageSize, StormWarningListResponse())
        // Here the cache is written whenever the response is not flagged to ignore its content and
        // has data, whatever the value of isSuccess.
        if (!response.isIgnoreContent) {
            val response1 = response.dataResult
            if (null != response1) {
                //更新缓存信息
                WeatherCache.cacheStormForecast = response1.toJson()
            }
        }
    }

    /**
     * 流域综合信息
     *
     * @param basinId
     */
    fun loadBasinItemsPage(basinId: String, pageSize: Int) {
        // Stores the storm position list for the given basin and page size in
        // cacheStormHisForecast. It is not part of loadAll.
        val response = WeatherApi.fetchTropicalStormPositions(basinId, pageSize, TropicalStatusListResponse())
        if (response.isSuccess && !response.isIgnoreContent) {
            val response2 = response.dataResult
            if (null != response2) {
                WeatherCache.cacheStormHisForecast = response2.toJson()
            }
        }
    }

    /**
     * 刷新设置
     */
    fun refreshSettings() {
        val response = WeatherApi.fetchHourlyForecast(SingleForecastResponseResponse())
        if (response.isSuccess && !response.isIgnoreContent) {
            val dataResult = response.dataResult
            if (null != dataResult) {
                WeatherCache.hourlyWeather = dataResult.toJson()
                this.onRefreshComplete()
            }
        }
    }

    /**
     * 刷新选择的流域
     */
    fun refreshSelectedBasin() {
        // The name from before the lookup is kept so that a change of place can be detected at the
        // end.
        val localizedName = WeatherCache.curCityName
        val response = WeatherApi.fetchLocationSearch(SingleCityLocationResponse())
        if (response.isSuccess && !response.isIgnoreContent) {
            val cityInfo = response.dataResult
            if (null != cityInfo) {
                //更新缓存信息
                WeatherCache.accLocationKey = cityInfo.key
                WeatherCache.curCityName = cityInfo.localizedName
                // Clearing the flag makes isBasinMissing false while the key is non-empty, so
                // later refreshAll calls skip this lookup.
                WeatherCache.updateAccLocationKey = false
                WeatherCache.setCacheLocationCity(cityInfo.toJson())
                this.onRefreshComplete()
            }
        }
        // An answered lookup (new, or unchanged for the same place) names a kept current place.
        if (response.isSuccess) LocationCache.nameCurLocation(WeatherCache.curCityName)
        // Runs whether or not the lookup succeeded. The names differ only when the lookup stored a
        // new localizedName.
        if (localizedName != WeatherCache.curCityName) {
            // Rewrites the address of every stored alarm to the new city name, so that alarms
            // follow the changed place.
            AlarmDatabase.getDatabase(Utils.getApp()).alarmDao().setAllAddresses(WeatherCache.curCityName)
        }
    }

    /**
     * 刷新历史记录
     */
    fun refreshHistory() {
        // Stores the tropical storm list in cacheTropical. In loadAll this is the fourth of the
        // six progress-counted tasks.
        val response = WeatherApi.fetchTropicalStorms(TropicalCycloneListResponse())
        if (response.isSuccess && !response.isIgnoreContent) {
            val response1 = response.dataResult
            if (null != response1) {
                //更新缓存信息
                WeatherCache.cacheTropical = response1.toJson()
                this.onRefreshComplete()
            }
        }
    }

    // 单项数据刷新完成后的回调，当前不做处理
    fun onRefreshComplete() {

    }
}
