/*
 * Shows one storm's track on a Google map inside a lazily started fragment, with a spinning marker
 * on the selected point and a sliding three-column panel of that point's figures. On first resume
 * it reads the cached storm list and picks a storm. It uses the requested bashId and govId if set,
 * or else the first storm after sorting by parsed distance, and asks BashViewModel to load that
 * storm's track. The result LiveData drives drawTrack, which replaces every overlay and shows a
 * default point. Tapping a track marker writes its index to the status LiveData, whose observer
 * shows that point 100 ms later. Overlay calls made before onMapReady sets map add nothing, and
 * MapView lifecycle calls are forwarded by hand.
 */
package app.address.ui.fragments

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.module_dimens.R as DimensR
import com.belsaren.lib_fragments.fms.BaseLazyFragment
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.bean.StormContent
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreFragmentStormForecastBinding
import app.location.manager.WeatherDataManager
import app.ui.dialog.MenuDialog
import unnamed.BashViewModel
import unnamed.LocationHelper
import unnamed.MainViewModel
import unnamed.Analytics
import unnamed.StringIds
import unnamed.Logger2
import unnamed.StatusBarHelper
import unnamed.ViewClickUtils
import unnamed.FeatureFlags
import unnamed.StormTrackPoint
import unnamed.StormInfoAdapter

class HurricaneMapFragment : BaseLazyFragment(), OnMapReadyCallback {
    /**
     * Assigned in onCreateView; any use before that throws.
     */
    private lateinit var binding: CoreFragmentStormForecastBinding
    /**
     * Null until onMapReady; every overlay and camera call goes through map?., so earlier calls
     * add no markers or lines.
     */
    private var map: GoogleMap? = null
    private var userLatLng: LatLng? = null
    /**
     * Created once by updateCenterMarker and then only moved; clearOverlays removes it and sets it
     * back to null.
     */
    private var centerMarker: Marker? = null
    private var locationMarker: Marker? = null
    /**
     * Zoom used when showStormDetail moves the camera; the zoom buttons overwrite it with the
     * camera's current zoom plus or minus one, so later moves keep the user's zoom.
     */
    private var zoomLevel = 5f
    /**
     * A single endless animator that turns centerMarker; its listener captures that marker, so it
     * is discarded whenever the marker is removed.
     */
    private var rotationAnimator: ValueAnimator? = null
    /**
     * Kept so clearOverlays can remove these markers and lines from the map before a redraw.
     */
    private val trackMarkers = mutableListOf<Marker>()
    private val trackLines = mutableListOf<Polyline>()
    /**
     * Points of the last drawn track; the status observer indexes into it.
     */
    private var trackPoints: List<StormTrackPoint> = emptyList()
    /**
     * Starts false to match the panel being offset by hiddenOffset in setupInfoPanel.
     */
    private var infoExpanded = false
    /**
     * Supplies the header name and status; stays null when a requested bashId is absent from the
     * cached list, which leaves the header texts as they were.
     */
    private var selectedStorm: StormContent? = null
    /**
     * loadStormList uses the requested storm only when bashId is non-empty and govId is above
     * zero, so these defaults always select the nearest storm.
     */
    private var govId: Int = -10000
    private var bashId: String = ""

    /**
     * Resolves to the fragment itself, so forecastViewModel lives in this fragment's store, not
     * the activity's.
     */
    private val viewModelOwner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
    private val forecastViewModel: BashViewModel by createViewModelLazy(
        BashViewModel::class,
        { viewModelOwner.value.viewModelStore },
        {
            (viewModelOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        {
            (viewModelOwner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )
    /**
     * Shared with the host activity through its store; built on first use, which needs the
     * fragment attached.
     */
    private val activityViewModel: MainViewModel by lazy {
        val owner = requireActivity()
        ViewModelLazy(
            MainViewModel::class,
            { owner.viewModelStore },
            { owner.defaultViewModelProviderFactory },
            { owner.defaultViewModelCreationExtras }
        ).value
    }

    private val maxRadiusMeters: Double = 80_000.0
    private val minRadiusMeters: Double = 36_000.0
    /**
     * Bounds that the zoom buttons check against the camera's current zoom.
     */
    private val minZoom: Float = 2f
    private val maxZoom: Float = 20f
    private val infoAdapter: StormInfoAdapter by lazy { StormInfoAdapter() }
    val centerIcon: BitmapDescriptor by lazy { BitmapDescriptorFactory.fromResource(R.drawable.S) }
    val trackIcon: BitmapDescriptor by lazy { BitmapDescriptorFactory.fromResource(R.drawable.T) }
    val locationIcon: BitmapDescriptor by lazy { BitmapDescriptorFactory.fromResource(R.drawable.x) }
    private val panelHeight: Float by lazy { resources.getDimension(DimensR.dimen.e) }
    private val peekHeight: Float by lazy { resources.getDimension(DimensR.dimen.i) }
    private val toolbarHeight: Float by lazy { resources.getDimension(DimensR.dimen.h) }
    /**
     * How far the panel slides down so only the peek height stays visible; e.g. a 300 px panel
     * with an 80 px peek gives 220 px.
     */
    private val hiddenOffset: Float by lazy { panelHeight - peekHeight }
    /**
     * Main-looper handler for the delayed detail update; onPauseLazy drops all its pending posts.
     */
    val uiHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private var selectedIndex: Int = -1

    /**
     * Runs once from onFirstResume: three grid columns hold the six label/value pairs from
     * showStormDetail as two rows, and the panel starts collapsed.
     */
    private fun setupInfoPanel() {
        Analytics.logEvent("view_hurricane")
        if (FeatureFlags.isMenuEnabled()){
            ViewClickUtils.show(binding.ivMenuMore)
        }


        binding.rvInfo.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvInfo.adapter = infoAdapter
        binding.clInfo.translationY = hiddenOffset
        binding.clInfo.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // If the map is not ready yet, no location marker is added here and locationMarker stays
        // null; onMapReady calls updateLocationMarker again to add it.
        userLatLng = LocationHelper.getLastLatLng()
        updateLocationMarker()
    }



    /**
     * Called from both onFirstResume and onMapReady because uiSettings is reachable only once map
     * is set; scroll and zoom gestures keep the map's defaults.
     */
    private fun disableMapGestures() {
        map?.uiSettings?.run {
            isMapToolbarEnabled = false
            isCompassEnabled = false
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isScrollGesturesEnabledDuringRotateOrZoom = false
            isTiltGesturesEnabled = false
        }
    }
    /**
     * Any exception while reading the cache leaves the list empty, which shows the empty state and
     * starts no load.
     */
    private fun loadStormList() {
        val list = ArrayList<StormContent>()
        try {
            val stormsCache = WeatherDataManager.getCachedStormContents()
            list.clear()
            list.addAll(stormsCache)
        } catch (e: Exception) {
        }

        if (list.isEmpty()) {
            setEmptyState(true)
            return
        }

        // 已指定风暴：按其编号加载
        if (bashId.isNotEmpty() && govId > 0) {
            // The load starts even if bashId is not in the cached list; only selectedStorm is then
            // null.
            forecastViewModel.startLoad(bashId, govId)
            val match = list.firstOrNull { it.bashId == bashId }
            selectedStorm = match
        } else {
            // 未指定 → 按距离排序后取首条
            if (list.size > 1) {
                // Ascending by parsed distance, so list[0] is the closest; e.g. 320, 45 and 900 km
                // put the 45 km storm first.
                list.sortBy {
                    val d = LocationHelper.parseDistanceKm(it.location)
                    d
                }
            }
            val nearest = list[0]
            selectedStorm = nearest
            forecastViewModel.startLoad(nearest.bashId, nearest.govId)
        }
    }


    /**
     * Builds the animator on the first call and otherwise only resumes a paused one; returns at
     * once without a centerMarker. Each 2000 ms cycle sweeps 0 to 360 degrees, so the marker turns
     * 180 degrees per second.
     */
    fun startRotation() {
        try {
            val marker = centerMarker ?: return
            if (rotationAnimator == null) {
                rotationAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
                    duration = 2000
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    addUpdateListener { rotateMarker(marker,it) }
                    start()
                }
            } else {
                if (rotationAnimator?.isPaused == true) {
                    rotationAnimator?.resume()
                }
            }
        } catch (_: Exception) { }
    }

    /**
     * Any exception from setting the rotation is swallowed, so the animator keeps running.
     */
    private fun rotateMarker(marker: Marker, it: ValueAnimator) {
        val angle = it.animatedValue as Float
        try { marker.rotation = angle } catch (_: Exception) { }
    }

    /**
     * Pauses the spin while the marker is created or moved, and startRotation then resumes the
     * same animator; with the map not ready the marker stays null and no rotation starts.
     */
    fun updateCenterMarker(hurricane: StormTrackPoint) {
        rotationAnimator?.pause()
        val center = LatLng(hurricane.latitude(), hurricane.longitude())
        if (centerMarker == null) {
            centerMarker = map?.addMarker(
                MarkerOptions()
                    .position(center)
                    .icon(centerIcon)
                    .anchor(0.5f, 0.5f)
                    .flat(true)
                    .zIndex(10f)
            )
        } else {
            try { centerMarker?.position = center } catch (_: Exception) { }
        }
        startRotation()
    }

    /**
     * Replaces every overlay, stores tracks in trackPoints, draws a 2 dp yellow line plus one
     * marker per point, then shows a default point and moves the camera there.
     */
    fun drawTrack(tracks: List<StormTrackPoint>, focusHurricane: StormTrackPoint? = null) {
        if (tracks.isEmpty()) return
        Logger2.logDebug("dev","绘制飓风轨迹")
        clearOverlays()

        val pathPoints = tracks.map { LatLng(it.latitude(), it.longitude()) }

        // 1) 画路径线
        trackPoints = tracks
        map?.let { gm ->
            val polyline = gm.addPolyline(
                PolylineOptions()
                    .addAll(pathPoints)
                    .color(Color.parseColor("#FFEC16"))
                    .width(ViewClickUtils.dpToPx(2f))
            )
            polyline?.let { trackLines.add(it) }
        }

        // 2) 画轨迹点（index 作为 tag）
        tracks.forEachIndexed { index, spec ->
            map?.addMarker(
                MarkerOptions()
                    .position(LatLng(spec.latitude(), spec.longitude()))
                    .icon(trackIcon)
                    .anchor(0.5f, 0.5f)
                    .flat(true)
                    .zIndex(1f)
            )?.apply {
                // The index is stored as text; the click listener parses it back to pick
                // tracks[index].
                tag = index.toString()
                trackMarkers.add(this)
            }
        }

        // 3) 点击切换预报点
        map?.setOnMarkerClickListener { marker ->
            try {
                // Markers without a string tag, such as the center and location markers, give -1
                // and are ignored; returning true consumes every marker click, so the map's
                // default marker handling does not run.
                val index = (marker.tag as? String)?.toInt() ?: -1
                if (index != -1) {
                    Analytics.logEvent("click_icon_hurricane")
                    updateCenterMarker(tracks[index])
                    // The observer shows this point 100 ms later without moving the camera; the
                    // marker has already been moved here.
                    forecastViewModel.status.value = index // 触发 status 观察者刷新详情
                }
            } catch (_: Exception) { }
            true
        }

        // 4) 选定要显示的点：优先传入值，否则取最后一个非预报点，再否则取最后一点
        val fallback: StormTrackPoint? =
            focusHurricane
                ?: tracks.asReversed().firstOrNull { !it.isForecast() }
                ?: tracks.lastOrNull()

        fallback?.let { showStormDetail(it, true) }
        Analytics.logEvent("hurricane_success")
    }

    /**
     * The location marker is not removed, so it survives redraws.
     */
    fun clearOverlays() {
        trackLines.forEach { it.remove() }
        trackLines.clear()
        trackMarkers.forEach { it.remove() }
        trackMarkers.clear()
        // Nulling the marker makes the next updateCenterMarker create a new one, and the animator
        // is dropped because its listener holds the removed marker.
        centerMarker?.remove(); centerMarker = null
        rotationAnimator?.cancel()
        rotationAnimator?.removeAllUpdateListeners()
        rotationAnimator = null
        selectedIndex = -1
    }

    /**
     * Registered once from onFirstResume against viewLifecycleOwner, so updates stop when the view
     * is destroyed.
     */
    private fun observeViewModels() {
        forecastViewModel.result.observe(viewLifecycleOwner) { hurricanes ->
            if (hurricanes.isEmpty()) {
                setEmptyState(true)
                return@observe
            }
            setEmptyState(false)
            drawTrack(hurricanes)
        }

        forecastViewModel.status.observe(viewLifecycleOwner) { index ->
            if (trackPoints.isEmpty()) return@observe
            // onPauseLazy clears pending posts, so a tap just before pausing shows no detail.
            uiHandler.postDelayed({ scrollToIndex(index) }, 100)
        }
    }

    /**
     * 显示台风详细信息
     */
    fun showStormDetail(info: StormTrackPoint, needMove: Boolean = false) {
        // 顶部信息
        selectedStorm?.let{
            binding.tvStormName.text = it.name
        }
        selectedStorm?.let{
            binding.tvStormDesc.text = it.status + " " + info.time()
        }
        // A pressure of zero or below is shown as "-"; the other values are shown as returned.
        val si = StringIds.instance
        val data = listOf(
            getString(si.pressureLabel()) to ((if(info.pressure() <= 0) "-" else info.pressure()).toString()),
            getString(si.windSpeedLabel()) to info.windSpeed(),
            getString(si.windPowerLabel()) to info.windPower(),
            getString(si.locationLabel()) to LocationHelper.formatCoordinates(info.latitude(),info.longitude()),
            getString(si.moveSpeedLabel()) to info.moveSpeed(),
            getString(si.moveDirectionLabel()) to info.moveDirection()
        )
        infoAdapter.submitList(data)
        // Only this path moves the marker and camera; the marker-tap path moves the marker itself
        // and leaves the camera alone.
        if (needMove) {
            updateCenterMarker(info)
            map?.let { googleMap ->
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(info.latitude(),info.longitude()), zoomLevel))
            }
        }
    }

    /**
     * 选中指定风暴并重新加载
     */
    fun selectStorm(bash: String, govId: Int) {
        // loadStormList may call setEmptyState, which touches binding, so this needs the view to
        // exist.
        this.bashId = bash
        this.govId = govId
        loadStormList()
    }

    /**
     * Both states clear the header texts; showStormDetail fills them again after a track is drawn.
     */
    fun setEmptyState(empty: Boolean) {
        binding.tvEmptyStorm.visibility = if (empty) View.VISIBLE else View.GONE
        binding.ivShowHide.visibility = if (empty) View.GONE else View.VISIBLE
        binding.tvStormName.text = ""
        binding.tvStormDesc.text = ""
    }

    private fun bindClickListeners() {
        // Each button goes through the debounced listener, so rapid repeat taps are filtered
        // before reaching its handler.
        ViewClickUtils.setDebouncedClickListener(binding.ivMenuMore) { view -> onMoreMenuClick(view) }
        ViewClickUtils.setDebouncedClickListener(binding.ivLocation) { view -> onLocateClick(view) }
        ViewClickUtils.setDebouncedClickListener(binding.ivZoomIn) { view -> onZoomInClick(view) }
        ViewClickUtils.setDebouncedClickListener(binding.ivZoomOut) { view -> onZoomOutClick(view) }
        ViewClickUtils.setDebouncedClickListener(binding.ivShowHide) { view -> onToggleClick(view) }
    }

    private fun onMoreMenuClick(view: View) {
        MenuDialog.show(requireContext(),binding.ivMenuMore) { position ->
            onMenuItemSelected(position)
        }
    }

    private fun onMenuItemSelected(position: Int) {
        activityViewModel.onMenuItemClick(position)
    }

    private fun onLocateClick(view: View) {
        Analytics.logEvent("click_hurricane_locate")
        userLatLng?.let { latLng ->
            map?.let { googleMap ->
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
            }
        }
    }

    /**
     * e.g. at zoom 5 the camera animates to 6; at 20 or above nothing changes.
     */
    private fun onZoomInClick(view: View) {
        val googleMap = map ?: return
        Analytics.logEvent("click_hurricane_zoom",1)
        val current = googleMap.cameraPosition.zoom
        if (current < maxZoom) {
            zoomLevel = current + 1
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel))
        }
    }

    /**
     * e.g. at zoom 5 the camera animates to 4; at 2 or below the camera stays.
     */
    private fun onZoomOutClick(view: View) {
        val googleMap = map ?: return
        Analytics.logEvent("click_hurricane_zoom",2)
        val current = googleMap.cameraPosition.zoom
        zoomLevel = current - 1
        if (current > minZoom) {
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel))
        }
    }

    /**
     * infoExpanded is read before it flips: from false the panel moves to 0 (shown) and event
     * value 1 is logged; from true it slides back to hiddenOffset and value 2 is logged.
     */
    private fun onToggleClick(view: View) {
        binding.ivShowHide.setImageResource(if (infoExpanded) R.drawable.V else R.drawable.U)
        animateInfoPanel(infoExpanded)
        Analytics.logEvent("click_button_toggle",if(infoExpanded) 2 else 1)
        infoExpanded = !infoExpanded
    }

    /**
     * Animates the panel over 300 ms at a constant rate; a new call starts from wherever the
     * previous one left the translation.
     */
    private fun animateInfoPanel(collapsed: Boolean) {
        val target = if (collapsed) hiddenOffset else 0f
        binding.clInfo.animate()
            .translationY(target)
            .setInterpolator(LinearInterpolator())
            .setDuration(300)
            .start()
    }

    /**
     * index must be within trackPoints; the status observer skips the call when trackPoints is
     * empty.
     */
    private fun scrollToIndex(index: Int) {
        showStormDetail(trackPoints[index], false)
    }


    // 刷新用户位置，位置变化时移除旧标记后重新添加
    fun updateLocationMarker() {
        // First call stores the position without comparing; if the map is not ready, no marker is
        // added and the next call takes this path again.
        if (locationMarker==null) {
            userLatLng = LocationHelper.getLastLatLng()
        }else{
            val latestLocationLatLng = LocationHelper.getLastLatLng()
            // The stored position is replaced, and the old marker removed, when latitude or
            // longitude differs from it; otherwise the existing marker is kept.
            if (latestLocationLatLng.latitude != userLatLng?.latitude || latestLocationLatLng.longitude != userLatLng?.longitude){
                userLatLng = latestLocationLatLng
                locationMarker?.remove()
            } else {
                // An unchanged position keeps the existing marker and adds no duplicate.
                return
            }
        }
        val latLng = userLatLng ?: return
        locationMarker = map?.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(locationIcon)
                .anchor(0.5f, 0.5f)
                .flat(true)
                .zIndex(1f)
        )
    }

    // ============== Lifecycle ==============
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CoreFragmentStormForecastBinding.inflate(inflater, container, false)
        // MapView needs its lifecycle calls forwarded, starting with onCreate before getMapAsync.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        return binding.root
    }

    override fun onDestroyView() {
        // The animator is stopped with the view so it no longer turns a marker of the destroyed
        // map.
        binding.mapView.onDestroy()
        binding.clInfo.clearAnimation()
        rotationAnimator?.cancel()
        rotationAnimator?.removeAllUpdateListeners()
        rotationAnimator = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    /**
     * May arrive before or after onFirstResume; repeating the gesture and location setup here
     * covers the case where those ran while map was null.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        disableMapGestures()
        updateLocationMarker()
        forecastViewModel.release()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    /**
     * One-time setup run on first resume, after the view and binding exist.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        setupInfoPanel()
        disableMapGestures()
        observeViewModels()
        loadStormList()
        bindClickListeners()
    }

    override fun onPauseLazy() {
        super.onPauseLazy()
        rotationAnimator?.pause()
        uiHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Resume leaves a running animator unchanged; the location is refreshed in case it changed
     * while the fragment was hidden.
     */
    override fun onResumeLazy() {
        super.onResumeLazy()
        rotationAnimator?.resume()
        updateLocationMarker()
    }

    override fun getFragmentContainerId(): Int {
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarHelper.adaptTitleBar(requireContext(),binding.stvTitle)
        val mapView = binding.mapView
        // Posting waits for the first layout pass, when measuredHeight is known.
        mapView.post {
            fixMapHeight(mapView)
        }

    }

    /**
     * Replaces the layout height with the measured pixel value, fixing the map at that size for
     * later layouts.
     */
    private fun fixMapHeight(mapView: MapView) {
        val realH = mapView.measuredHeight
        val lp = mapView.layoutParams
        lp.height = realH
        mapView.layoutParams = lp
    }

}
