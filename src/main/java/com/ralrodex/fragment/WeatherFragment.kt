/*
 * Shows the main weather screen: a RecyclerView list of weather items with a looping loading
 * animation, pull-to-refresh, and click handlers that open other pages through openPage. Setup
 * happens in onViewCreated, but loading only starts when onVisibleChanged first reports the page
 * as visible. From there startLoading calls loadWeather, which either loads the selected location,
 * reads the cache, or asks for a fresh location fix. Every result comes back through the view
 * model's LiveData into onWeatherDataChanged, which fills the header, submits the list, ends any
 * refresh and hides the loading overlay. Plain boolean fields coordinate these paths, and the
 * seven *Viewed flags make each list-section analytics view event fire at most once.
 */
package com.ralrodex.fragment

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.weather.forecast.core.main.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ModuleCoreAppFragmentWeatherBinding
import app.location.manager.WeatherDataManager
import app.ui.widget.TemperatureUnitPopup
import com.belsaren.lib_fragments.fms.BaseLazyFragment
import org.libpag.PAGFile
import unnamed.AddressBean
import unnamed.AlarmAdapterBase
import unnamed.Analytics
import unnamed.CoroutineLauncher
import unnamed.DialogUtils
import unnamed.FeedbackIntents
import unnamed.HurricaneItem
import unnamed.IntentFactory
import unnamed.LazyLoadCallback
import unnamed.ListItem
import unnamed.LoadingCoordinator
import unnamed.LocationCache
import unnamed.LocationHelper
import unnamed.LocationRequester
import unnamed.Logger2
import unnamed.StatusBarHelper
import unnamed.StringIds
import unnamed.ViewClickUtils
import unnamed.WeatherAdapter
import unnamed.WeatherCache
import unnamed.WeatherInfo
import unnamed.WeatherViewModel

/**
 * Nothing in onViewCreated loads weather; the first load waits for onVisibleChanged(true), and
 * later reloads come from onVisibleChanged, onFragmentResume or user actions.
 */
class WeatherFragment : BaseLazyFragment(), LazyLoadCallback {
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ModuleCoreAppFragmentWeatherBinding
    private val viewModel: WeatherViewModel by viewModels()
    /**
     * Built on first access, which is setupRecyclerView, so the same adapter instance receives all
     * click listeners and submitted lists.
     */
    private val adapter: WeatherAdapter by lazy { createAdapter() }
    /**
     * True while a refresh started by fetchWeather is running; only finishRefresh clears it, and
     * fetchWeather ignores calls while it is set.
     */
    private var refreshing = false
    /**
     * Stays false until the first list is accepted; while false, an empty list triggers a network
     * refresh instead of being shown.
     */
    private var dataLoaded = false
    /**
     * Set once a list has been submitted; after that, a failed location fix no longer falls back
     * to the cache.
     */
    private var dataReady = false
    /**
     * True until the page is first shown; loadWeather still reads it as true during that first
     * call, so only the first load may request a location fix.
     */
    private var firstLoad = true
    /**
     * Set when the search page is opened so that onFragmentResume reloads weather once on return.
     */
    private var searchPending = false
    /**
     * The header item of the last list, read for its alertCount when logging alert events.
     */
    private var currentWeather: WeatherInfo? = null
    /**
     * The last HurricaneItem seen; it is not cleared when a later list has none.
     */
    private var hurricaneAlert: HurricaneItem? = null
    /**
     * Sent with "c_update": 1 before any refresh result, 2 after a successful one, 3 after a
     * failed one.
     */
    private var statusCode = 1
    /**
     * Each *Viewed flag is set right after its view event is logged and is never reset, so each
     * event fires at most once per fragment instance.
     */
    private var alertViewed = false
    private var rainViewed = false
    private var hourlyViewed = false
    private var dailyViewed = false
    private var hurricaneViewed = false
    private var indexViewed = false
    private var sunViewed = false

    private fun createAdapter(): WeatherAdapter {
        return WeatherAdapter()
    }

    /**
     * fetchWeather(true) also disables the swipe gesture until finishRefresh re-enables it.
     */
    private fun onUpdateClick(alarmAdapterBase: AlarmAdapterBase, view: View, i: Int) {
        Analytics.logEvent("c_update", statusCode)
        Analytics.logEvent("s_update_loading")
        if (context != null) {
            fetchWeather(true)
        }
    }

    /**
     * The analytics value is 2 when the adapter reports position 0 and 1 otherwise.
     */
    private fun onTempUnitClick(alarmAdapterBase: AlarmAdapterBase, view: View, i: Int) {
        Analytics.logEvent(
            "temp_unit_toggle",
            if (i == 0) 2 else 1
        )
        val context = context
        if (context != null) {
            TemperatureUnitPopup.show(context, view) { reloadWeatherData(it) }
        }
    }

    /**
     * The chosen unit is not read here; the list is rebuilt from locally stored weather through
     * loadLocalWeather(true).
     */
    private fun reloadWeatherData(i: Int) {
        viewModel.loadLocalWeather(true)
    }

    /**
     * Logs 2 when the current weather has alerts and 1 otherwise; alert_view uses the opposite
     * mapping.
     */
    private fun onAlertClick(alarmAdapterBase: AlarmAdapterBase, view: View, i: Int) {
        val alertInfo = currentWeather
        Analytics.logEvent(
            "alert_click",
            if (alertInfo != null && alertInfo.alertCount > 0) 2 else 1
        )
        openPage(3)
    }

    private fun onAirQualityClick(alarmAdapterBase: AlarmAdapterBase, view: View, i: Int) {
        Analytics.logEvent("air_quality_click")
        openPage(6)
    }

    private fun onRainClick(alarmAdapterBase: AlarmAdapterBase, view: View, i: Int) {
        Analytics.logEvent("rain_click")
        openPage(7)
    }

    private fun onForecastClick(alarmAdapterBase: AlarmAdapterBase, view: View, i: Int) {
        openPage(8)
    }

    /**
     * Reports whether the list can still scroll up (direction -1). While it can,
     * SwipeRefreshLayout does not start a refresh, so pull-to-refresh only works with the list at
     * the top.
     */
    private fun canChildScrollUp(swipeRefreshLayout: SwipeRefreshLayout, view: View?): Boolean {
        return binding.rvMain.canScrollVertically(-1)
    }

    /**
     * Actions named in list are logged only the first time, with mutableList tracking those
     * already sent; all other actions are logged every time. For example, "hourly_scroll" twice
     * gives one event, while any other action sent twice gives two. The event value is params[0],
     * or null when params is null or empty.
     */
    private fun reportScrollOnce(
        list: List<String>,
        mutableList: MutableList<String>,
        action: String,
        params: List<Any?>?
    ) {
        val obj =
            if (params == null || params.isEmpty()) null else params[0]
        if (list.contains(action)) {
            if (!mutableList.contains(action)) {
                mutableList.add(action)
                Analytics.logEvent(action, obj)
            }
        } else {
            Analytics.logEvent(action, obj)
        }
    }

    private fun setupRecyclerView() {
        binding.rvMain.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.rvMain.setAdapter(adapter)
        // 2 is View.OVER_SCROLL_NEVER, so the list shows no edge glow.
        binding.rvMain.setOverScrollMode(2)
        binding.swipeRefresh.setOnChildScrollUpCallback { swipeRefreshLayout, view ->
            canChildScrollUp(
                swipeRefreshLayout,
                view
            )
        }
        // Every scroll re-checks which sections are visible for the one-time view events.
        binding.rvMain.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, i: Int, i2: Int) {
                super.onScrolled(recyclerView, i, i2)
                onListScrolled(recyclerView)
            }
        })
        // This dedupe list is local to each setup, so the scroll events can fire again after the
        // view is recreated.
        val arrayList: MutableList<String> = ArrayList<String>()
        val list: List<String> = listOf<String>("hourly_scroll", "daily_scroll")
        adapter.eventCallback = { action, params -> reportScrollOnce(list, arrayList, action, params) }
    }

    /**
     * Jumps the bar to 100 before hiding the overlay so it never disappears part-filled.
     */
    private fun hideLoading() {
        binding.progressWeatherData.setProgress(100)
        binding.pagView.stop()
        ViewClickUtils.hide(binding.groupLoadingData)
    }

    /**
     * Encodes location readiness: 3 when permission is granted and GPS is on, 2 for GPS only, 1
     * for permission only, 0 for neither.
     */
    private fun getLocationState(): Int {
        val hasPer: Boolean = LocationHelper.hasLocationPermission()
        val isGpsOn: Boolean = LocationHelper.isGpsEnabled(requireContext())
        return if (hasPer && isGpsOn) {
            3
        } else if (isGpsOn) {
            2
        } else if (hasPer) {
            1
        } else {
            0
        }
    }

    /**
     * A second call while a refresh is running is dropped. Button-started refreshes also disable
     * the swipe gesture so it cannot begin another refresh in parallel.
     */
    private fun fetchWeather(fromButton: Boolean) {
        if (refreshing) {
            return
        }
        if (fromButton) {
            binding.swipeRefresh.setEnabled(false)
        }
        refreshing = true
        viewModel.refreshWeather(true)
        adapter.startUpdateSpin()
    }

    /**
     * Shows the overlay and starts the sun animation; libpag treats a repeat count of 0 as
     * endless, so it plays until hideLoading stops it.
     */
    private fun startLoading() {
        ViewClickUtils.show(binding.groupLoadingData)
        val loadFromAssets: PAGFile? = PAGFile.Load(requireActivity().assets, "pag/sun.pag")
        binding.pagView.setComposition(loadFromAssets)
        binding.pagView.setRepeatCount(0)
        binding.pagView.play()

        //加载进度
        CoroutineLauncher.launch(lifecycleScope) {
            // Collection runs only while the fragment is at least STARTED and restarts when it
            // becomes STARTED again, so the progress bar is not touched while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                LoadingCoordinator.progressFlow.collect { progress: Int ->
                    if (progress == 0 || progress > 100) return@collect
                    Logger2.logTest("当前天气数据请求进度：$progress")
                    binding.progressWeatherData.setProgress(progress)
                }

            }
        }


        // The collector is launched without blocking, so loading begins immediately after the
        // progress observer is set up.
        loadWeather()


    }

    /**
     * Uses a new Intent when none is given, tags it with the page code through FeedbackIntents,
     * then starts it through IntentFactory.
     */
    private fun openPage(page: Int, intent: Intent? = null) {
        val intent = intent ?: Intent()
        FeedbackIntents.putFeedbackAction(intent, page)
        IntentFactory.startPage(requireContext(), 15, intent)
    }

    /**
     * Does nothing unless fetchWeather set refreshing, so data from the initial load shows no
     * toast and logs no update event. It stops the spinner, re-enables swipe, updates the
     * adapter's update text and sets statusCode.
     */
    private fun finishRefresh(success: Boolean) {
        if (refreshing) {
            binding.swipeRefresh.setRefreshing(false)
            refreshing = false
            binding.swipeRefresh.setEnabled(true)
            adapter.refreshUpdateText(success)
            if (success) {
                val string = getString(StringIds.instance.updatedMessage())
                DialogUtils.showMessage(
                    string,
                    requireContext()
                )
                Analytics.logEvent("s_updated")
                statusCode = 2
            } else {
                Analytics.logEvent("s_update_fail")
                statusCode = 3
            }
        }
    }

    override fun onFragmentPause() : Unit {


    }

    /**
     * Waits up to 5000 ms; the callback may deliver null, which onLocationReceived handles.
     */
    private fun requestLocation() {
        Logger2.logDebug("[location]","获取位置坐标")
        LocationRequester.request(
            timeoutMs = 5000L,
        ) { location: Location? -> onLocationReceived(location) }
    }

    /**
     * Only visible == true acts. The first time, the full loading overlay runs; later showings
     * reload quietly. firstLoad is cleared after the call because loadWeather reads it.
     */
    override fun onVisibleChanged(visible: Boolean) {
        if (visible) {
            if (firstLoad) {
                startLoading()
            } else {
                loadWeather()
            }
            firstLoad = false
        }
    }

    override fun onUserVisibleChanged(visible: Boolean): Unit {

    }

    /**
     * Compares the visible range with the positions of item types 2 to 7. findItemPosition returns
     * -10 for an absent type, and the first visible position is never below -1, so absent sections
     * never match. Example: visible 0..3 with type 3 at position 2 gives 0 <= 2 <= 3, so
     * hourly_view is logged.
     */
    private fun reportViewVisibility(view: RecyclerView) {
        if (alertViewed && rainViewed && hourlyViewed && dailyViewed && indexViewed && sunViewed && hurricaneViewed) {
            return
        }
        val linearLayoutManager = view.layoutManager as LinearLayoutManager
        val findFirstVisibleItemPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()
        val findLastVisibleItemPosition: Int = linearLayoutManager.findLastVisibleItemPosition()
        // Position 0 is the header; the value is 1 when alerts exist and 2 otherwise.
        if (!alertViewed && findFirstVisibleItemPosition <= 0 && findLastVisibleItemPosition >= 0) {
            val alertInfo = currentWeather
            Analytics.logEvent(
                "alert_view",
                if (alertInfo != null && alertInfo.alertCount > 0) 1 else 2
            )
            alertViewed = true
        }
        if (!rainViewed && findFirstVisibleItemPosition <= findItemPosition(2) && findItemPosition(
                2
            ) <= findLastVisibleItemPosition
        ) {
            Analytics.logEvent("rain_view")
            rainViewed = true
        }
        if (!hourlyViewed && findFirstVisibleItemPosition <= findItemPosition(3) && findItemPosition(
                3
            ) <= findLastVisibleItemPosition
        ) {
            Analytics.logEvent("hourly_view")
            hourlyViewed = true
        }
        if (!dailyViewed && findFirstVisibleItemPosition <= findItemPosition(4) && findItemPosition(
                4
            ) <= findLastVisibleItemPosition
        ) {
            Analytics.logEvent("daily_view")
            dailyViewed = true
        }
        // Type 5 logs value 2 and type 6 logs value 1; both are checked in one pass, so both may
        // log before the flag stops later passes.
        if (!hurricaneViewed) {
            if (findFirstVisibleItemPosition <= findItemPosition(5) && findItemPosition(
                    5
                ) <= findLastVisibleItemPosition
            ) {
                Analytics.logEvent(
                    "daily_hurricane",
                    2
                )
                hurricaneViewed = true
            }
            if (findFirstVisibleItemPosition <= findItemPosition(6) && findItemPosition(
                    6
                ) <= findLastVisibleItemPosition
            ) {
                Analytics.logEvent(
                    "daily_hurricane",
                    1
                )
                hurricaneViewed = true
            }
        }
        if (!indexViewed && findFirstVisibleItemPosition <= findItemPosition(7) && findItemPosition(
                7
            ) <= findLastVisibleItemPosition
        ) {
            Analytics.logEvent("index_view")
            indexViewed = true
        }
        // Uses the same item type 7 as the index check, so both events fire on the same scroll.
        if (!sunViewed && findFirstVisibleItemPosition <= findItemPosition(7) && findItemPosition(
                7
            ) <= findLastVisibleItemPosition
        ) {
            Analytics.logEvent("sun_view")
            sunViewed = true
        }
    }

    /**
     * Reloads only after returning from the search page; the flag is cleared on every resume.
     */
    override fun onFragmentResume() {
        if (searchPending) {
            loadWeather()
        }
        searchPending = false
    }

    // Position of the first item of the given view type, or -10 if none is listed
    private fun findItemPosition(i: Int): Int {
        for ((i2, alarmAdapterBase) in adapter.items.withIndex()) {
            // The cast throws ClassCastException if an adapter item is not a ListItem.
            if ((alarmAdapterBase as ListItem).getItemType() == i) {
                return i2
            }
        }
        return -10
    }

    private fun loadCachedWeather() {
        // Skips the load when the fragment is no longer attached, for example when a delayed
        // location callback arrives late.
        if (isAdded && !isDetached) {
            Logger2.logDebug("[location]", "获取上次缓存")
            viewModel.loadLocalWeather(true)
        }
    }

    private fun onListScrolled(view: RecyclerView) {
        reportViewVisibility(view)
    }

    private fun observeWeather() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view and added again
        // when the view is recreated.
        viewModel.weatherItems().observe(viewLifecycleOwner) { it -> onWeatherDataChanged(it) }
    }

    private fun onWeatherDataChanged(list: List<ListItem>) {
        if (isAdded && !isDetached) {
            // The first empty result triggers a network refresh instead of being shown, and the
            // loading overlay stays up. Once data has loaded, empty lists are submitted like any
            // other.
            if (!dataLoaded && list.isEmpty()) {
                viewModel.refreshWeather( true)
                return
            }
            dataLoaded = true
            // Any delivered list counts as a successful refresh, which ends the pull-to-refresh
            // spinner.
            finishRefresh(true)
            if (list.isNotEmpty()) {
                val item: ListItem? = list[0]
                // The header is expected as the first item; its city, background image and root
                // colour are applied to the screen.
                if (item is WeatherInfo) {
                    currentWeather = item
                    binding.tvLocation.setText(item.cityName)
                    binding.ivBg.setImageResource(WeatherDataManager.getBackgroundRes(item.weatherId))
                    val alertInfo = currentWeather
                    binding.clRootParent.setBackgroundColor(alertInfo!!.getBackground().getColor())
                }
            }
            val hurricane = list.firstOrNull{it is HurricaneItem} as HurricaneItem?
            if (hurricane != null) {
                hurricaneAlert = hurricane
                val list2: List<*>? = hurricane.stormList
                if (list2 != null && list2.size > 0) {
                    // Logged on every delivered list that has storms, not once.
                    Analytics.logEvent("hurricane_aler_icon_view")
                }
            }
            // Submitting before hideLoading means the overlay is removed only once the list has
            // content.
            adapter.submitList(list)
            dataReady = true
            hideLoading()
        }
    }

    /**
     * Priority: a user-selected location, then the cache when this is not the first load or
     * permission is missing, otherwise a fresh location fix. Example: first showing with
     * permission granted calls requestLocation; later calls read the cache.
     */
    private fun loadWeather() {
        if (WeatherCache.chooseLocationData) {
            viewModel.loadSelectedLocationWeather()
        } else if (!firstLoad || !LocationHelper.hasLocationPermission()) {
            loadCachedWeather()
        } else {
            requestLocation()
        }
    }

    /**
     * Ignored once detached. A null fix falls back to the cache only if nothing is shown yet. A
     * real fix is stored as string coordinates in both LocationHelper and LocationCache before the
     * refresh, which then uses the new position.
     */
    private fun onLocationReceived(location: Location?) {
        Logger2.logDebug("[location]", "....onLocationChanged:$location")
        if (!isAdded) {
            return
        }
        if (location == null) {
            if (!dataReady) {
                loadCachedWeather()
            }
            return
        }
        LocationHelper.saveLocation(location.latitude.toString(), location.longitude.toString())
        LocationCache.keepCurLocation(AddressBean(latitude = location.latitude.toString(), longitude = location.longitude.toString(), isSelected = false, isCurrent = true))
        viewModel.refreshWeather( true)
    }

    private fun setupClickListeners() {
        val ivSetting = binding.ivSetting
        // The settings icon is hidden; both the location icon and the city name open search
        // through a debounced listener.
        ViewClickUtils.hide(ivSetting)
        val ivMoreLocation = binding.ivMoreLocation
        ViewClickUtils.setDebouncedClickListeners(
            listOf<View?>(
                ivMoreLocation,
                binding.tvLocation
            )
        ) { view -> onSearchClick(view) }
        binding.swipeRefresh.setOnRefreshListener { onSwipeRefresh() }
    }

    /**
     * Logs the location state code from getLocationState, then marks a reload to happen on resume.
     */
    private fun onSearchClick(view: View?) {
        Analytics.logEvent("search_box_click", getLocationState())
        searchPending = true
        openPage(2)
    }

    private fun onSwipeRefresh() {
        fetchWeather(false)
    }

    private fun onSunriseClick(alarmAdapterBase: AlarmAdapterBase, view: View, i: Int) {
        openPage(9)
    }

    /**
     * Hurricane clicks open page 4 only when the stored hurricane item is active; otherwise they
     * do nothing.
     */
    private fun onHurricaneAlertClick(alarmAdapterBase: AlarmAdapterBase, view: View, i: Int) {
        val hurricane = hurricaneAlert
        if (hurricane != null && hurricane.isActive) {
            Analytics.logEvent("hurricane_alert_icon_click")
            openPage(4)
        }
    }

    private fun onHurricaneEntryClick(alarmAdapterBase: AlarmAdapterBase, view: View, i: Int) {
        val hurricane = hurricaneAlert
        if (hurricane != null && hurricane.isActive) {
            Analytics.logEvent(
                "hurricane_entry_click",
                2
            )
            openPage(4)
        }
    }

    private fun onHurricaneEntryAltClick(alarmAdapterBase: AlarmAdapterBase, view: View, i: Int) {
        val hurricane = hurricaneAlert
        if (hurricane != null && hurricane.isActive) {
            Analytics.logEvent(
                "hurricane_entry_click",
                2
            )
            openPage(4)
        }
    }

    private fun onIndexClick(alarmAdapterBase: AlarmAdapterBase, view: View, i: Int) {
        Analytics.logEvent("index_click")
    }

    private fun onSunClick(alarmAdapterBase: AlarmAdapterBase, view: View, i: Int) {
        Analytics.logEvent("sun_click")
    }

    private fun onFirstTabClick(alarmAdapterBase: AlarmAdapterBase, view: View, i: Int) {
        Analytics.logEvent("fu_tab_switch", 1)
        openPage(5)
    }

    private fun onSecondTabClick(alarmAdapterBase: AlarmAdapterBase, view: View, i: Int) {
        Analytics.logEvent("fu_tab_switch", 2)
        openPage(4)
    }

    private fun onThirdTabClick(alarmAdapterBase: AlarmAdapterBase, view: View, i: Int) {
        Analytics.logEvent("fu_tab_switch", 3)
        openPage(10)
    }

    /**
     * Routes each child view id inside list items to one handler; only onTempUnitClick reads the
     * position argument.
     */
    private fun bindClickListeners() {
        adapter.addOnItemChildClickListener(R.id.S2) { alarmAdapterBase, view, i ->
            onTempUnitClick(
                alarmAdapterBase,
                view,
                i
            )
        }
        adapter.addOnItemChildClickListener(R.id.c5) { alarmAdapterBase, view, i ->
            onAlertClick(
                alarmAdapterBase,
                view,
                i
            )
        }
        adapter.addOnItemChildClickListener(R.id.g) { alarmAdapterBase, view, i ->
            onAirQualityClick(
                alarmAdapterBase,
                view,
                i
            )
        }
        adapter.addOnItemChildClickListener(R.id.t) { alarmAdapterBase, view, i ->
            onRainClick(
                alarmAdapterBase,
                view,
                i
            )
        }
        adapter.addOnItemChildClickListener(R.id.r) { alarmAdapterBase, view, i ->
            onForecastClick(
                alarmAdapterBase,
                view,
                i
            )
        }
        adapter.addOnItemChildClickListener(R.id.bg_day_forecast) { alarmAdapterBase, view, i ->
            onSunriseClick(
                alarmAdapterBase,
                view,
                i
            )
        }
        adapter.addOnItemChildClickListener(R.id.K2) { alarmAdapterBase, view, i ->
            onHurricaneAlertClick(
                alarmAdapterBase,
                view,
                i
            )
        }
        adapter.addOnItemChildClickListener(R.id.m1) { alarmAdapterBase, view, i ->
            onHurricaneEntryClick(
                alarmAdapterBase,
                view,
                i
            )
        }
        adapter.addOnItemChildClickListener(R.id.d5) { alarmAdapterBase, view, i ->
            onHurricaneEntryAltClick(
                alarmAdapterBase,
                view,
                i
            )
        }
        adapter.addOnItemChildClickListener(R.id.e5) { alarmAdapterBase, view, i ->
            onIndexClick(
                alarmAdapterBase,
                view,
                i
            )
        }
        adapter.addOnItemChildClickListener(R.id.f5) { alarmAdapterBase, view, i ->
            onSunClick(
                alarmAdapterBase,
                view,
                i
            )
        }
        adapter.addOnItemChildClickListener(R.id.o) { alarmAdapterBase, view, i ->
            onFirstTabClick(
                alarmAdapterBase,
                view,
                i
            )
        }
        adapter.addOnItemChildClickListener(R.id.p) { alarmAdapterBase, view, i ->
            onSecondTabClick(
                alarmAdapterBase,
                view,
                i
            )
        }
        adapter.addOnItemChildClickListener(R.id.n) { alarmAdapterBase, view, i ->
            onThirdTabClick(
                alarmAdapterBase,
                view,
                i
            )
        }
        adapter.addOnItemChildClickListener(R.id.q9) { alarmAdapterBase, view, i ->
            onUpdateClick(
                alarmAdapterBase,
                view,
                i
            )
        }
    }


    /**
     * The binding must exist before onViewCreated, which uses it for every setup step.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = ModuleCoreAppFragmentWeatherBinding.inflate(layoutInflater, viewGroup, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The adapter is attached in setupRecyclerView before observeWeather, so a list delivered by
     * the observer always has an adapter to go to.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        StatusBarHelper.fitStatusBar(requireContext(), binding.ivPosition)
        setupRecyclerView()
        setupClickListeners()
        observeWeather()
        bindClickListeners()
    }
}
