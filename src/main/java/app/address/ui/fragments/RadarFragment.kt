/*
 * Shows a map with a weather radar tile overlay for a short timeline of frames and a marker at the
 * user's last known location. Each frame is a timestamp in playTimes, and loadTileOverlay swaps
 * the overlay to tiles built for that time. A seek bar jumps to a frame; the play button steps
 * through frames on a coroutine while a ValueAnimator drives the bar in step. The map arrives
 * asynchronously through onMapReady, and the resume path can run before or after it, so both paths
 * place the marker, camera and overlay only when map and location are available.
 */
package app.address.ui.fragments

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.TileProvider
import com.google.android.gms.maps.model.UrlTileProvider
import com.belsaren.lib_fragments.fms.BaseLazyFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import java.net.URL
import app.weather.forecast.mobile.main.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreFragmentRadarBinding
import app.location.manager.WeatherDataManager
import app.ui.dialog.MenuDialog
import unnamed.Analytics
import unnamed.FeatureFlags
import unnamed.LocationHelper
import unnamed.MainViewModel
import unnamed.StatusBarHelper
import unnamed.ViewClickUtils
import unnamed.WeatherApi
import unnamed.formatTime
import unnamed.unitsBetween
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

class RadarFragment : BaseLazyFragment(), OnMapReadyCallback {

    private lateinit var binding: CoreFragmentRadarBinding
    private var map: GoogleMap? = null
    private var tileOverlay: TileOverlay? = null
    private lateinit var currentLatLng: LatLng
    private var playbackJob: Job? = null
    private var animator: ValueAnimator? = null
    private var locationMarker: Marker? = null

    private val startTimeSeconds: Long = System.currentTimeMillis() / 1000
    private val minZoom: Float = 2f
    private val maxZoom: Float = 20f
    private var zoom: Float = 6f
    private val intervalMillis: Long = 3600 * 1000L
    /**
     * Current frame position; the seek bar stores it 1-based (3 is the middle of five frames), and
     * playback uses it as the index of the next frame to show.
     */
    private var playIndex: Int = 3
    /**
     * lastTimestamp holds the reference time in milliseconds; refreshTimeline replaces it with the
     * current time when it rebuilds the frames.
     */
    private var lastTimestamp: Long = 1618898990 * 1000L
    private val playTimes: MutableList<Long> by lazy { createPlayTimesList() }
    private val markerIcon: BitmapDescriptor by lazy { createMarkerIcon() }
    /**
     * Lazy, so requireActivity is only called on first use, after the fragment is attached.
     */
    private val viewModel: MainViewModel by lazy { createViewModel() }
    /**
     * Seek bar progress from 0 to 100, kept so playback resumes its animation from where the bar
     * stands.
     */
    private var progress: Int = 50

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CoreFragmentRadarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarHelper.applyTo(requireContext(), binding.stvTitle)
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onFirstResume() {
        super.onFirstResume()
        updateMenuVisibility()
        bindClickListeners()
        emptySetup()
        // Uses the zoom field, which the zoom buttons update, so the camera keeps the last chosen
        // zoom.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, zoom))
    }

    override fun onResume() {
        // currentLatLng is lateinit and read by onFirstResume and the locate button, so it is
        // assigned before the base call.
        updateCurrentLocation()
        super.onResume()
        // Passing the stored lastTimestamp means frames are rebuilt only when enough time has
        // passed since the last build.
        refreshTimeline(lastTimestamp)
        Analytics.track("view_radar_show")
        binding.tvLocationName.text = WeatherDataManager.getCityName()
    }

    override fun onPause() {
        super.onPause()
        stopPlayback()
    }

    /**
     * Releases every map object and stops playback so nothing keeps drawing onto a destroyed view;
     * exceptions from the cleanup are ignored.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            tileOverlay?.remove()
            tileOverlay = null
            locationMarker?.remove()
            locationMarker = null
            map = null
            playbackJob?.cancel()
            playbackJob = null
            animator?.cancel()
            animator?.removeAllUpdateListeners()
            animator = null
        } catch (_: Exception) {
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // The resume path may have set a location before the map was ready; addMarker then
        // returned null, so the marker is added here.
        if (::currentLatLng.isInitialized) {
            if (locationMarker == null) updateLocationMarker()
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, zoom))
        }
        if (playTimes.isNotEmpty()) {
            // Shows the frame at the current 1-based position, clamped to the list; with playIndex
            // 3 and five frames this loads index 2, the current-time frame.
            loadTileOverlay(playTimes[(playIndex - 1).coerceIn(0, playTimes.size - 1)])
        }
    }

    private fun createViewModel(): MainViewModel {
        val activity = requireActivity()
        // Uses the activity's store, so this ViewModel is the instance the activity and its other
        // fragments share.
        return ViewModelLazy(
            MainViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory },
            { activity.defaultViewModelCreationExtras },
        ).value
    }

    private fun updateMenuVisibility() {
        if (FeatureFlags.isMenuEnabled()) {
            ViewClickUtils.show(binding.ivMenuMore)
        }
    }

    private fun bindClickListeners() {
        ViewClickUtils.setDebouncedClickListener(binding.ivMenuMore) { onMenuClick(it) }
        ViewClickUtils.setDebouncedClickListener(binding.ivLocation) { onLocateClick(it) }
        ViewClickUtils.setDebouncedClickListener(binding.ivZoomIn) { onZoomInClick(it) }
        ViewClickUtils.setDebouncedClickListener(binding.ivZoomOut) { onZoomOutClick(it) }
        ViewClickUtils.setDebouncedClickListener(binding.ivPlay) { onPlayClick(it) }
        binding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, z: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (playTimes.isEmpty()) return
                val progress = seekBar?.progress ?: 0
                val newIndex = framePositionFor(progress)
                // Choosing the last frame resets the stored progress to 0, so the next playback
                // starts from the beginning; for example progress 85 gives position 5, and with
                // five frames it stores 0.
                this@RadarFragment.progress = if (newIndex == playTimes.size) 0 else progress
                if (newIndex != playIndex) {
                    // framePositionFor returns a 1-based position, hence the minus one; playIndex
                    // keeps the same 1-based meaning, so 3 is the middle frame.
                    loadTileOverlay(playTimes[newIndex - 1])
                    playIndex = newIndex
                }
            }
        })
    }

    private fun onPlayClick(view: View) {
        Analytics.track("click_radar_play")
        // A non-null job means playback is running, so the same button toggles between play and
        // stop.
        if (playbackJob == null) {
            startPlayback()
        } else {
            stopPlayback()
        }
    }

    private fun onMenuClick(view: View) {
        MenuDialog.show(requireContext(), binding.ivMenuMore) { menuId ->
            onMenuItemSelected(menuId)
        }
    }

    private fun onMenuItemSelected(menuId: Int) {
        viewModel.selectMenuItem(menuId)
    }

    private fun onLocateClick(view: View) {
        Analytics.track("click_radar_locate")
        updateCurrentLocation()
        // Recenters without changing zoom.
        map?.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng))
    }

    private fun onZoomInClick(view: View) {
        Analytics.track("click_radar_zoom", 1)
        map?.let { googleMap ->
            val currentZoom = googleMap.cameraPosition.zoom
            // The step happens only below maxZoom; for example a camera at 6 animates to 7.
            if (currentZoom < maxZoom) {
                zoom = currentZoom + 1
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(zoom))
            }
        }
    }

    private fun onZoomOutClick(view: View) {
        Analytics.track("click_radar_zoom", 2)
        map?.let { googleMap ->
            val currentZoom = googleMap.cameraPosition.zoom
            // zoom is assigned before the minZoom check, so the stored value drops by one even
            // when the camera does not move.
            zoom = currentZoom - 1
            if (currentZoom > minZoom) {
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(zoom))
            }
        }
    }

    private fun updateCurrentLocation() {
        // With no marker, the location is always re-read and the marker re-added; if the map is
        // not ready addMarker returns null and this branch runs again next time.
        if (locationMarker == null) {
            currentLatLng = LocationHelper.getLastLatLng()
            updateLocationMarker()
        } else {
            val latLng = LocationHelper.getLastLatLng()
            // The marker is only replaced when the coordinates actually differ, so repeated
            // resumes at the same spot add no extra markers.
            if (latLng.latitude != currentLatLng.latitude || latLng.longitude != currentLatLng.longitude) {
                currentLatLng = latLng
                locationMarker?.remove()
                updateLocationMarker()
            }
        }
    }

    private fun createPlayTimesList(): MutableList<Long> = mutableListOf()

    private fun emptySetup() {}

    private fun updateLocationMarker() {
        // The icon is centered on the position and lies flat on the map.
        locationMarker = map?.addMarker(
            MarkerOptions()
                .position(currentLatLng)
                .icon(markerIcon)
                .anchor(0.5f, 0.5f)
                .flat(true)
                .zIndex(1f)
        )
    }

    private fun createMarkerIcon(): BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.x)

    private fun refreshTimeline(timestamp: Long) {
        // The timeline is rebuilt only once at least one intervalMillis (an hour) separates now
        // from lastTimestamp; otherwise the existing frames stay.
        if (unitsBetween(System.currentTimeMillis(), timestamp, intervalMillis) < 1L) {
            return
        }

        lastTimestamp = System.currentTimeMillis()
        playTimes.clear()
        // Five frames: six and three hours before now, now, and three and six hours after, with
        // intervalMillis being one hour.
        playTimes.addAll(
            listOf(
                lastTimestamp - intervalMillis * 6,
                lastTimestamp - intervalMillis * 3,
                lastTimestamp,
                lastTimestamp + intervalMillis * 3,
                lastTimestamp + intervalMillis * 6
            )
        )
        // The labels read indices 0 and 4, so they rely on the list holding exactly five frames.
        binding.tvPlayStart.text = formatTime(playTimes[0])
        binding.tvPlayEnd.text = formatTime(playTimes[4])
        loadTileOverlay(lastTimestamp)
    }

    private fun loadTileOverlay(timestamp: Long) {
        // The previous overlay is removed first so only one frame's tiles are on the map at a
        // time.
        tileOverlay?.remove()
        val tileProvider: TileProvider = object : UrlTileProvider(256, 256) {
            // The timestamp is captured per provider, so every tile of this overlay asks for the
            // same frame; returning null on a bad URL leaves that tile empty.
            override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
                return try {
                    val urlStr = buildTileUrl(zoom, x, y, timestamp)
                    URL(urlStr)
                } catch (_: Exception) {
                    null
                }
            }
        }

        tileOverlay = map?.addTileOverlay(
            TileOverlayOptions()
                .tileProvider(tileProvider)
                .transparency(0.3f)
                .zIndex(4f)
                .fadeIn(true)
        )
    }

    private fun buildTileUrl(zoom: Int, x: Int, y: Int, timestamp: Long): String {
        // The API takes seconds, so milliseconds are divided by 1000; for example 7,200,000 ms
        // becomes 7200.
        val timeSeconds = timestamp / 1000
        return WeatherApi.buildResourceUrl(zoom, x, y, timeSeconds)
    }

    // Maps the seek bar progress (0..100) to a 1-based timeline position.
    private fun framePositionFor(progress: Int): Int = when {
        progress < 25 -> 1
        progress < 40 -> 2
        progress < 60 -> 3
        progress < 80 -> 4
        else -> 5
    }

    private fun startPlayback() {
        if (playTimes.isEmpty()) return
        binding.ivPlay.setImageResource(R.drawable.J)
        startProgressAnimation()
        // The loop runs on the IO dispatcher and only waits there; the overlay and playIndex are
        // touched on the main thread.
        playbackJob = lifecycleScope.launch(Dispatchers.IO) {
            // A finished run starts again from index 0.
            if (playIndex >= playTimes.size) {
                playIndex = 0
            }

            while (playIndex < playTimes.size) {
                if (!isActive) return@launch
                withContext(Dispatchers.Main) {
                    // If the fragment is not added, the index is not advanced, so the loop keeps
                    // waiting until it is added or the job is cancelled.
                    if (isAdded && !isDetached) {
                        loadTileOverlay(playTimes[playIndex])
                        playIndex += 1
                    }
                }
                // Four seconds per frame, the same per-frame time startProgressAnimation uses for
                // its duration.
                delay(4_000L)
            }
            withContext(Dispatchers.Main) {
                // After the last frame the job stops itself, which also sets the bar to 100.
                stopPlayback()
            }
        }
    }

    private fun stopPlayback() {
        binding.ivPlay.setImageResource(R.drawable.K)
        playbackJob?.cancel()
        playbackJob = null
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        // Only a completed run pins the bar at 100; stopping midway leaves the bar where the
        // animation left it.
        if (playIndex >= playTimes.size) {
            progress = 100
            binding.progressBar.progress = 100
        }
    }

    private fun startProgressAnimation() {
        // A full bar restarts the animation from zero.
        if (progress >= 100) progress = 0
        // The remaining share of the full run sets the duration; for example with progress 50 and
        // five frames, 0.5 times 20,000 ms gives 10,000 ms animating from 0.5 to 1.
        val duration = (100 - progress).toDouble() * 0.01 * (playTimes.size * 4_000L)
        animator = ValueAnimator.ofFloat(progress * 0.01f, 1f).apply {
            setDuration(duration.toLong())
            setInterpolator(LinearInterpolator())
            addUpdateListener { onAnimationUpdate(it) }
        }
        animator?.start()
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        // The animated fraction from 0 to 1 is scaled back to the bar's 0 to 100 range; for
        // example 0.734 becomes 73 after truncation.
        val animatedValue = (animation.animatedValue as Float) * 100
        val intValue = animatedValue.toInt()
        binding.progressBar.progress = intValue
        progress = intValue
    }
}
