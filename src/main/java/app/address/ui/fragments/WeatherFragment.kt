/*
 * Drives the main weather screen: it shows a looping sun animation and a progress bar, picks a
 * data source (the chosen location, a fresh GPS fix or the cache), then renders the returned card
 * list in a RecyclerView. On the first resume it runs its setup steps in a fixed order. Data comes
 * back through the weatherList LiveData into onWeatherDataReceived, which ends any refresh,
 * updates the header, submits the list and hides the loading overlay. Mutable flags shared across
 * the class gate re-entry (isRefreshing), fallbacks (hasData, hasShownList) and once-only
 * analytics (the *Viewed flags). Many taps pass through requireLogin before they open a detail
 * page.
 */
package app.address.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.viewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.belsaren.lib_fragments.fms.BaseLazyFragment

import org.libpag.PAGFile

import app.address.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ModuleCoreAppFragmentWeatherBinding

import app.location.manager.AddressRepository
import app.location.manager.WeatherDataManager
import app.ui.activity.AirQualityActivity
import app.ui.activity.AlertActivity
import app.ui.activity.DayDetailActivity
import app.ui.activity.HourDetailActivity
import app.ui.activity.MainActivity
import app.ui.activity.RainfallActivity
import app.ui.activity.SettingsActivity
import app.ui.dialog.MenuDialog
import app.ui.widget.TemperatureUnitPopup

import unnamed.AddressBean
import unnamed.AppPreferences2
import unnamed.Analytics
import unnamed.ChannelProvider
import unnamed.CoroutineLauncher
import unnamed.DelayUtils
import unnamed.DispatcherProvider
import unnamed.DialogUtils
import unnamed.FeatureFlags
import unnamed.FragmentNavigator
import unnamed.HurricaneItem
import unnamed.LoadingCoordinator
import unnamed.LocationCache
import unnamed.LocationHelper
import unnamed.LocationManager2
import unnamed.LocationRequester
import unnamed.LoginGate
import unnamed.Logger2
import unnamed.DebugLog3
import unnamed.MainViewModel
import unnamed.OnboardingFlags
import unnamed.RatingGuide
import unnamed.StatusBarHelper
import unnamed.StormEvent
import unnamed.StringIds
import unnamed.UpdateAnimator
import unnamed.ValueCollector
import unnamed.ViewClickUtils
import unnamed.WeatherAdapter
import unnamed.WeatherCache
import unnamed.WeatherEventBus
import unnamed.WeatherInfo
import unnamed.WeatherItem
import unnamed.WeatherViewModel

/**
 * Most setup happens in onFirstResume, after onCreateView has assigned binding, so any helper that
 * reads binding may only run from that point on.
 */
class WeatherFragment : BaseLazyFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ModuleCoreAppFragmentWeatherBinding
    private val viewModel by viewModels<WeatherViewModel>()
    val settingsManager: LocationManager2 by lazy { LocationManager2() }
    private val adapter: WeatherAdapter by lazy { WeatherAdapter() }
    /**
     * Shares the host activity's MainViewModel, which carries page selection and route events. It
     * is resolved lazily because requireActivity throws before the fragment is attached.
     */
    private val activityViewModel: MainViewModel by lazy { requireActivity().viewModels<MainViewModel>().value }
    /**
     * Becomes true once a list has been submitted; a failed GPS fix then keeps the shown data
     * instead of falling back to the cache.
     */
    private var hasData = false
    /**
     * Stops a second refreshWeather from starting while one is pending; only onRefreshFinished
     * clears it.
     */
    private var isRefreshing = false

    /**
     * Until a non-empty list has been shown, an empty result triggers another fetch instead of
     * being rendered.
     */
    private var hasShownList = false
    /**
     * Last HurricaneItem seen in a list; the hurricane click handlers do nothing unless it is set
     * and active.
     */
    private var hurricaneAlert: HurricaneItem? = null
    /**
     * Header item of the latest list; its alertCount picks the value sent with alert view and
     * click events.
     */
    private var currentWeather: WeatherInfo? = null
    /**
     * Read by the snackbar's dismiss callback to tell a confirmed save apart from a plain close.
     */
    private var locationSaved = false

    /**
     * Each flag is only ever set to true, so every section's view event is tracked at most once
     * per fragment instance.
     */
    private var alertViewed = false
    private var rainViewed = false
    private var hourlyViewed = false
    private var dailyViewed = false
    private var hurricaneViewed = false
    private var indexViewed = false
    private var sunViewed = false

    /**
     * 1 until a refresh finishes, then 2 after a success or 3 after a failure; the update button
     * reports it with "c_update".
     */
    private var refreshState = 1

    /**
     * The order matters: checkFirstRun sets the unit default before any load starts, and
     * setupViews attaches the adapter and scroll tracking before observers can submit a list.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        DebugLog3.logTest { append("-- weather..weather..weather") }
        RatingGuide.showIfNeeded(this, false)
        checkFirstRun()
        setupViews()
        startLoading()
        observeViewModels()
        bindClickListeners()
        registerItemClicks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result 0 falls back to cached weather, while 1 and 2 both request a fresh location; any
        // other value is ignored.
        settingsManager.registerPermissionCallback(this) { result ->
            when (result) {
                0 -> loadCachedWeather()
                1 -> requestLocation()
                2 -> requestLocation()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = ModuleCoreAppFragmentWeatherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adjusts the top of the layout for the status bar, using ivPosition as the anchor.
        StatusBarHelper.fitStatusBar(requireContext(), binding.ivPosition)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        UpdateAnimator.release()
    }

    fun checkFirstRun() {
        // Runs once: it stores temperature unit 1 and marks setup as done, so later launches don't
        // overwrite a unit the user picked in the popup.
        if (!AppPreferences2.isSetupDone()) {
            settingsManager.setUnit(1)
            AppPreferences2.setSetupDone(true)
        }
    }

    private fun setupViews() {
        // In menu mode the menu icon replaces the settings icon; both click listeners are still
        // bound.
        if (FeatureFlags.isMenuMode()) {
            ViewClickUtils.show(binding.ivMenuMore)
            ViewClickUtils.hide(binding.ivSetting)
        }
        reportSummary()
        setupRecyclerView()
    }

    private fun startLoading() = loadWeatherData()

    /**
     * 刷新天气数据
     * @param animate 为 true 时在刷新期间禁用下拉刷新
     */
    private fun refreshWeather(animate: Boolean = false) {
        // A second call while isRefreshing is true is dropped. When animate is true (the update
        // button), pull-to-refresh is disabled until onRefreshFinished turns it back on. The
        // result comes back through weatherList, then onWeatherDataReceived, then
        // onRefreshFinished(true).
        if (isRefreshing) return
        if (animate) binding.swipeRefresh.isEnabled = false
        isRefreshing = true
        // 调用 ViewModel 的刷新接口
        viewModel.fetch()
        adapter.startUpdateSpin()
    }

    private fun requestLocation() {
        Logger2.logDebug("[location]","获取位置坐标")
        // Waits up to 5000 ms for a fix. The callback can arrive after the fragment is gone, so it
        // exits when the fragment is no longer added.
        LocationRequester.request(timeoutMs = 5000L) {location->
            Logger2.logDebug("[location]","....onLocationChanged:$location")
            if (!isAdded) return@request
            // With no fix, cached weather is loaded only if nothing has been shown yet; otherwise
            // the current list stays.
            if (location == null) {
                if (hasData) return@request
                loadCachedWeather()
            } else {
                // Coordinates are stored as strings, e.g. 31.23 becomes "31.23", both as the saved
                // location and as the cached current address (isCurrent true, isSelected false),
                // before the fetch that uses them.
                LocationHelper.saveLocation(
                    location.latitude.toString(),
                    location.longitude.toString()
                )
                LocationCache.keepCurLocation(AddressBean(latitude = location.latitude.toString(), longitude = location.longitude.toString(), isSelected = false, isCurrent = true))
                reportLocation(location)
                viewModel.fetch()
            }

        }
    }

    fun reportLocation(location: Location) {
        // Sends the pair as a bracketed string, e.g. "[31.23,121.47]", and then success type 1 for
        // a GPS result.
        Analytics.track("success_latitude_longitude", "[${location.latitude},${location.longitude}]")
        reportSuccess(1)
    }

    private fun loadCachedWeather() {
        // Also reached from the permission callback and the location timeout, which may fire after
        // the view is gone.
        if (!isAdded || isDetached) return
        Logger2.logDebug("[location]","获取上次缓存")
        reportSuccess(2)
        viewModel.loadCache()
    }

    private fun loadWeatherData() {
        Analytics.track("start_weather_load")
        // Shows the loading overlay; finish() hides it again and stops the animation once a list
        // arrives.
        ViewClickUtils.show(binding.groupLoadingData)
        val composition = PAGFile.Load(requireActivity().assets, "pag/sun.pag")
        binding.pagView.apply {
            setComposition(composition)
            repeatCount = 0
        }
        binding.pagView.play()
        CoroutineLauncher.launch(lifecycleScope) {
            // repeatOnLifecycle collects only while the view is at least STARTED and restarts the
            // collection each time it returns there, so progress updates never reach a stopped
            // screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                LoadingCoordinator.progressFlow.collect(ProgressEmitter())
            }
        }
        // Starts the actual load after the progress collector is in place.
        loadInitialWeather()
    }

    // 将加载进度同步到进度条
    private inner class ProgressEmitter : ValueCollector<Int> {
        override suspend fun emit(value: Int) {
            // Values of 0 and anything above 100 are ignored, e.g. 150 leaves the bar as it is
            // while 40 sets it to 40; finish() later forces 100.
            if (value != 0 && value <= 100) {
                Logger2.logTest("当前天气数据请求进度：$value")
                binding.progressWeatherData.progress = value
            }
        }
    }

    fun loadInitialWeather() {
        // Priority: a location the user picked is fetched directly; otherwise a GPS fix is
        // requested if permission is granted; otherwise the cache is used.
        when {
            WeatherCache.chooseLocationData -> viewModel.fetch()
            LocationHelper.hasLocationPermission() -> requestLocation()
            else -> loadCachedWeather()
        }
    }

    private fun bindClickListeners() {
        val ivMenuMore=binding.ivMenuMore
        ViewClickUtils.setDebouncedClickListener(ivMenuMore) {
            // The menu item chosen is forwarded to the activity view model, which switches pages.
            MenuDialog.show(requireContext(), ivMenuMore) { which ->
                activityViewModel.selectPage(which)
            }
        }
        ViewClickUtils.setDebouncedClickListener(binding.ivSetting) {
            Analytics.track("settings_click")
            startActivity(Intent(requireActivity(), SettingsActivity::class.java))
        }
        val searchViews = listOf(binding.ivMoreLocation, binding.tvLocation)
        ViewClickUtils.setDebouncedClickListeners(searchViews) {
            // Sends the permission and GPS state code from checkLocationPermission with the click.
            Analytics.track("search_box_click",checkLocationPermission())
            requireLogin(1) {
                // Skips navigation once the state is saved, since a fragment transaction after
                // onSaveInstanceState would throw.
                if (!isStateSaved) FragmentNavigator.navigateTo(this, AddressSearchFragment())
            }
        }
        // Pull-to-refresh passes animate = false, so the swipe stays enabled while the refresh
        // runs.
        binding.swipeRefresh.setOnRefreshListener { refreshWeather() }

    }

    private fun onRefreshFinished(animate: Boolean) {
        // Returns at once unless a refresh is pending. onWeatherDataReceived calls this for every
        // list, so the first load, where isRefreshing is false, shows no success message.
        if (!isRefreshing) return
        binding.swipeRefresh.isRefreshing = false
        isRefreshing = false
        binding.swipeRefresh.isEnabled = true
        adapter.refreshUpdateText(animate)
        // true shows the update-success message and sets refreshState to 2; false tracks a failure
        // and sets it to 3.
        if (animate) {
            DialogUtils.showMessage(getString(StringIds.updateSuccessText()), requireContext())
            Analytics.track("s_updated")
            refreshState = 2
        } else {
            Analytics.track("s_update_fail")
            refreshState = 3
        }
    }

    /**
     * The page type passed to requireLogin identifies the entry point: 5 hourly, 6 daily and 7
     * hurricane.
     */
    fun openHourlyPage() {
        requireLogin(5) {
            startActivity(Intent(requireActivity(), HourDetailActivity::class.java))
        }
    }

    fun openDailyPage() {
        requireLogin(6) {
            startActivity(Intent(requireActivity(), DayDetailActivity::class.java))
        }
    }

    fun openHurricaneDetail() {
        requireLogin(7) {
            // Instead of starting an activity, posts a type "5" StormEvent with position -1 on
            // WeatherEventBus.
            WeatherEventBus.postWeather(StormEvent(type = "5", message = "", position = -1))
        }
    }

    private fun findPositionByType(type: Int): Int =
        adapter.items.indexOfFirst { it.getItemType() == type }.takeIf { it >= 0 } ?: -10

    private fun trackVisibleViews(recyclerView: RecyclerView) {
        // Once every section has been tracked, further scroll callbacks do no work.
        if (alertViewed && rainViewed && hourlyViewed && dailyViewed && indexViewed && sunViewed && hurricaneViewed) return
        // The cast holds because setupRecyclerView installs a LinearLayoutManager; any other
        // layout manager would throw here.
        val lm = recyclerView.layoutManager as LinearLayoutManager
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        // first <= 0 and last >= 0 means position 0, the header, is visible. The event sends 2
        // when the current weather has alerts and 1 otherwise.
        if (!alertViewed && first <= 0 && last >= 0) {
            Analytics.track("alert_view", if ((currentWeather?.alertCount ?: 0) > 0) 2 else 1)
            alertViewed = true
        }
        if (!rainViewed) {
            val pos = findPositionByType(2)
            if (pos in first..last) {
                Analytics.track("rain_view")
                rainViewed = true
            }
        }
        if (!hourlyViewed) {
            val pos = findPositionByType(3)
            if (pos in first..last) {
                Analytics.track("hourly_view")
                hourlyViewed = true
            }
        }
        if (!dailyViewed) {
            val pos = findPositionByType(4)
            if (pos in first..last) {
                Analytics.track("daily_view")
                dailyViewed = true
            }
        }
        if (!hurricaneViewed) {
            val hurricanePos = findPositionByType(5)
            val hurricaneEntryPos = findPositionByType(6)
            // The full hurricane card (type 5) takes precedence over the entry card (type 6):
            // value 2 is sent if the card is visible, value 1 if only the entry is.
            when {
                hurricanePos in first..last -> {
                    Analytics.track("daily_hurricane", 2)
                    hurricaneViewed = true
                }
                hurricaneEntryPos in first..last -> {
                    Analytics.track("daily_hurricane", 1)
                    hurricaneViewed = true
                }
            }
        }
        if (!indexViewed) {
            val pos = findPositionByType(7)
            if (pos in first..last) {
                Analytics.track("index_view")
                indexViewed = true
            }
        }
        if (!sunViewed) {
            val pos = findPositionByType(7)
            if (pos in first..last) {
                Analytics.track("sun_view")
                sunViewed = true
            }
        }

    }

    private fun checkLocationPermission(): Int {
        val hasPermission = LocationHelper.hasLocationPermission()
        val locationServiceEnabled = LocationHelper.isGpsEnabled(requireContext())
        // Encodes both checks: 3 for permission and GPS, 2 for GPS only, 1 for permission only, 0
        // for neither. For example, permission granted with GPS off gives 1.
        return when {
            hasPermission && locationServiceEnabled -> 3
            locationServiceEnabled -> 2
            hasPermission -> 1
            else -> 0
        }
    }

    private fun registerItemClicks() {
        adapter.addOnItemChildClickListener(R.id.S2) { _, view, _ ->
            context?.let {
                // After a unit is chosen, the cache is reloaded so the list is rebuilt; the event
                // sends 1 for unit 1 and 2 for any other unit.
                TemperatureUnitPopup.show(it, view) { unit ->
                    viewModel.loadCache()
                    Analytics.track("temp_unit_toggle", if (unit != 1) 2 else 1)
                }
            }
        }
        adapter.addOnItemChildClickListener(R.id.c5) { _, _, _ ->
            val alertCount = currentWeather?.alertCount ?: 0
            // Sends 2 when the current weather has alerts, 1 otherwise; the page opens only after
            // the login gate passes.
            Analytics.track("alert_click", if (alertCount > 0) 2 else 1)
            requireLogin(2) {
                startActivity(Intent(requireActivity(), AlertActivity::class.java))
            }
        }
        adapter.addOnItemChildClickListener(R.id.g) { _, _, _ ->
            Analytics.track("air_quality_click")
            requireLogin(3) {
                startActivity(Intent(requireActivity(), AirQualityActivity::class.java))
            }
        }
        adapter.addOnItemChildClickListener(R.id.t) { _, _, _ ->
            Analytics.track("rain_click")
            requireLogin(4) {
                startActivity(Intent(requireActivity(), RainfallActivity::class.java))
            }
        }
        adapter.addOnItemChildClickListener(R.id.r) { _, _, _ -> openHourlyPage() }
        adapter.addOnItemChildClickListener(R.id.bg_day_forecast) { _, _, _ ->  openDailyPage() }

        adapter.addOnItemChildClickListener(R.id.K2) { _, _, _ ->
            hurricaneAlert?.takeIf { it.isActive }?.let {
                Analytics.track("hurricane_alert_icon_click")
                openHurricaneDetail()
            }
        }
        adapter.addOnItemChildClickListener(R.id.m1) { _, _, _ ->
            hurricaneAlert?.takeIf { it.isActive }?.let {
                Analytics.track("hurricane_entry_click", 2)
                openHurricaneDetail()
            }
        }
        adapter.addOnItemChildClickListener(R.id.d5) { _, _, _ ->
            hurricaneAlert?.takeIf { it.isActive }?.let {
                Analytics.track("hurricane_entry_click", 1)
                openHurricaneDetail()
            }
        }
        adapter.addOnItemChildClickListener(R.id.e5) { _, _, _ ->
            Analytics.track("index_click")
        }
        adapter.addOnItemChildClickListener(R.id.f5) { _, _, _ ->
            Analytics.track("sun_click")
        }
        adapter.addOnItemChildClickListener(R.id.q9) { _, _, _ ->
            Analytics.track("c_update", refreshState)
            Analytics.track("s_update_loading")
            context?.let { refreshWeather(animate = true) }
        }
    }

    private fun setupRecyclerView() {
        // Whitelisted keys are reported only once per setup, tracked through scrollKeys captured
        // by the callback below; all other keys are reported every time.
        val whiteListKeys = listOf("hourly_scroll", "daily_scroll")
        val scrollKeys = mutableListOf<String>()
        binding.rvMain.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@WeatherFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            // Pull-to-refresh may start only when the list can no longer scroll up, which means it
            // is at the top.
            binding.swipeRefresh.setOnChildScrollUpCallback { _, _ -> binding.rvMain.canScrollVertically(-1) }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    trackVisibleViews(recyclerView)
                }
            })
        }
        adapter.eventCallback = { eventKey, eventDetail ->
            val second = eventDetail?.getOrNull(0)
            if (eventKey in whiteListKeys) {
                if (!scrollKeys.contains(eventKey)) {
                    scrollKeys.add(eventKey)
                    Analytics.track(eventKey, second)
                }
            } else {
                Analytics.track(eventKey, second)
            }
        }
        adapter.cardClickCallback = { type ->
            when (type) {
                3L -> openHourlyPage()
                4L -> openDailyPage()
            }
        }
    }

    private fun observeViewModels() {
        activityViewModel.routeEvents().observe(viewLifecycleOwner) { page ->
            if (!isAdded || isDetached || isStateSaved) return@observe
            // Route 6 opens the address search and then consumes the route, so the LiveData
            // doesn't deliver it again when the view is observed anew.
            if (page == 6) {
                FragmentNavigator.navigateTo(this, AddressSearchFragment())
                activityViewModel.consumeRoute()
            }
        }
        viewModel.weatherList().observe(viewLifecycleOwner, ::onWeatherDataReceived)
        WeatherEventBus.observeCityChange(this) { city ->
            if (isAdded) {
                // Success type 3 marks a city change as the data source.
                reportSuccess(3)
                viewModel.fetch()
            }
            if (city.isCurrent) {
                // For the current city, the save prompt appears 500 ms later, switched back to the
                // main thread so the snackbar is built there.
                CoroutineLauncher.launch(lifecycleScope, DispatcherProvider.background()) {
                    DelayUtils.delay(500L)
                    CoroutineLauncher.withContext(DispatcherProvider.main()) { showSaveLocationPrompt(city) }
                }
            }
        }
        WeatherEventBus.observeWeather(this) { event ->
            if (!isAdded) return@observeWeather
            when (event.type) {
                "3" -> viewModel.loadCache()
                "4" -> {
                    CoroutineLauncher.launch(lifecycleScope, DispatcherProvider.background()) {
                        DelayUtils.delay(600L)
                        CoroutineLauncher.withContext(DispatcherProvider.main()) {
                            if (!isAdded || isDetached || isStateSaved) return@withContext
                            FragmentNavigator.navigateTo(this@WeatherFragment,
                                AddressSearchFragment()
                            )
                        }
                    }
                }
            }
        }
    }

    private fun onWeatherDataReceived(dataList: List<WeatherItem>) {
        if (!isAdded || isDetached) return
        // Before the first list is shown, an empty result triggers another fetch; after that,
        // empty lists are submitted as they are.
        if (!hasShownList && dataList.isEmpty()) {
            viewModel.fetch()
            return
        }
        hasShownList = true
        onRefreshFinished(true)

        dataList.firstOrNull()?.let { first ->
            if (first is WeatherInfo) {
                currentWeather = first
                binding.tvLocation.text = first.cityName
                binding.ivBg.setImageResource(WeatherDataManager.getBackgroundRes(first.weatherId))
                binding.clRootParent.setBackgroundColor(first.getBackground().getColor())
            }
        }
        adapter.submitList(dataList)
        hasData = true
        (dataList.firstOrNull { it is HurricaneItem } as? HurricaneItem)?.let { alert ->
            hurricaneAlert = alert
            val stormCount = alert.stormList?.size ?: 0
            if (stormCount > 0) Analytics.track("hurricane_aler_icon_view")
            WeatherEventBus.postWeather(StormEvent("6", stormCount))
        }
        finish()
    }

    /**
     * Runs after every received list, not only the first: it stops the animation, fills the
     * progress bar and hides the overlay.
     */
    private fun finish() {
        Analytics.track("end_weather_load")
        binding.pagView.stop()
        binding.progressWeatherData.progress = 100
        ViewClickUtils.hide(binding.groupLoadingData)
    }

    // ---------- 打点 / 提示 ----------

    fun reportSummary() {
        // Sends the page index only when the host is MainActivity; any other host sends nothing.
        if (!isAdded) return
        (activity as? MainActivity)?.let { Analytics.track("s_weather", it.pageIndex) }
    }

    fun reportSuccess(type: Int) {
        context?.let {
            // The first call while the flag is set uses the first-time key and then clears the
            // flag, so later calls use the plain key. Types: 1 GPS, 2 cache, 3 city change.
            val key = if (OnboardingFlags.isFirstTrackSuccessMessage) "success_message_first" else "success_message"
            Analytics.track(key, type, ChannelProvider.channelOf(it))
            OnboardingFlags.isFirstTrackSuccessMessage = false
        }
    }

    fun showSaveLocationPrompt(address: AddressBean) {
        if (!isAdded || context == null) return
        try {
            // 每次显示新的提示时重置 locationSaved 标志
            locationSaved = false
            // Builds an empty-text, transparent snackbar and then adds a custom layout to it.
            val snackbar = Snackbar.make(requireActivity().window.decorView.findViewById<View>(android.R.id.content)!!, "", Snackbar.LENGTH_LONG)
            snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // A dismissal counts as a close only if the save button didn't set
                    // locationSaved first.
                    if (!locationSaved) {
                        Analytics.track("save_location_close")
                    }
                }
            })
            val snackbarView = snackbar.view
            snackbarView.setPadding(0, 0, 0, 0)
            snackbarView.setBackgroundColor(Color.TRANSPARENT)
            val container = snackbarView as ViewGroup
            val customView = LayoutInflater.from(container.context).inflate(R.layout.e0, null)
            SpanUtils.with(customView.findViewById<TextView>(R.id.O))
                .append(getString(StringIds.savePromptTitle()))
                .setForegroundColor(Color.parseColor("#333333"))
                .append("\n")
                .append("${address.getDisplayName()} ${getString(StringIds.savePromptSuffix())}")
                .setForegroundColor(Color.parseColor("#FF6D2E"))
                .create()

            val saveButton = customView.findViewById<View>(R.id.N)
            ViewClickUtils.setDebouncedClickListener(saveButton) {
                // The flag is set before dismiss() so that the dismiss callback sees the confirm
                // and skips the close event.
                locationSaved = true
                Analytics.track("save_location_confirm")
                snackbar.dismiss()
                AddressRepository.saveAddress(address, true, requireContext())
            }
            container.addView(customView)
            snackbar.show()
            Analytics.track("save_location_prompt_show")
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    fun requireLogin(pageType: Int, onSuccess: () -> Unit) {
        // Resets the gate before each request. A cancel does nothing, and onSuccess runs only if
        // the fragment is still attached when the result arrives.
        LoginGate.reset()
        LoginGate.require(onCancel = {}, onResult = { _ ->
            if (isAdded && !isDetached) onSuccess()
        }, pageType = pageType)
    }


}
