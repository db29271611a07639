/*
 * Shows a storm's track on a Google Map with a detail panel. onCreate requests the map
 * asynchronously, sets up the info grid, reads the storm ids from the Intent, starts the view
 * model load and picks the cached StormContent whose bashId matches, which supplies the name and
 * status. Each non-empty list the view model emits is drawn as a polyline with small clickable
 * circles tagged by index. Both a circle tap and the default selection go through showStormDetail,
 * which fills the grid, moves the single highlight circle and recenters the camera. Buttons handle
 * back, recentering, zoom steps and sliding the info panel.
 */
package app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.GridLayoutManager
import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.bean.StormContent
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreActivityStormForecastBinding
import app.location.manager.WeatherDataManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.gyf.immersionbar.ImmersionBar
import com.module_dimens.R.dimen
import app.client.main.base.ui.BaseBindingActivity
import unnamed.Analytics
import unnamed.BashViewModel
import unnamed.HurricanePoint
import unnamed.InfoAdapter
import unnamed.LocationHelper
import unnamed.Logger2
import unnamed.StatusBarHelper
import unnamed.StringIds
import unnamed.setDebouncedClickListener

class StormForecastActivity : BaseBindingActivity<CoreActivityStormForecastBinding>(), OnMapReadyCallback {
    private val viewModel: BashViewModel by viewModels()


    private var map: GoogleMap? = null
    /**
     * The last known location, read lazily when the map becomes ready and on each locate tap.
     */
    private val defaultCenter by lazy { LocationHelper.getLastLatLng() }
    private val infoAdapter by lazy { InfoAdapter() }
    private var infoExpanded = false
    // Distance the info panel is pushed down while collapsed
    private val infoTranslation by lazy { topDimen - bottomDimen }
    /**
     * infoTranslation reads these two lazies even though they are declared after it; lazy
     * delegation resolves them on first use in setupViews.
     */
    private val topDimen by lazy { resources.getDimension(dimen.info_panel_height) }
    private val bottomDimen by lazy { resources.getDimension(dimen.info_panel_peek_height) }

    /**
     * A govId of -10000 is the sentinel that stops startLoad from running.
     */
    private var bashId: String = ""
    private var govId: Int = -10000

    // Highlight circle around the currently selected track point
    private var hurricaneCircle: Circle? = null
    /**
     * Stays null when the cache is empty, has no matching bashId or throws, and the storm name and
     * status text are then never set.
     */
    private var storm: StormContent? = null

    /**
     * Sets the initial camera zoom and records the last zoom the buttons requested; the buttons
     * themselves read the live camera zoom.
     */
    private var currentZoom = 4f
    /**
     * Circle radii in metres, for the selection highlight and for the track point markers.
     */
    private val largeRadius = 80_000.0
    private val smallRadius = 36_000.0

    private val minZoom = 2f
    private val maxZoom = 10f

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .init()
    }

    override fun initBinding(): CoreActivityStormForecastBinding {
        return CoreActivityStormForecastBinding.inflate(layoutInflater)
    }

    override fun getLayoutResId(): Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setupTitleBar(this, binding.stvTitle)
        setupViews()
        readIntentExtras()
        observeStorms()
        bindClickListeners()
    }

    override fun onDestroy() {
        // Clears any animation held by the info panel before the activity is torn down.
        binding.clInfo.clearAnimation()
        super.onDestroy()
    }

    private fun setupViews() {
        initMap()
        binding.rvInfo.layoutManager =
            GridLayoutManager(this, INFO_ITEMS_PER_SPAN)
        binding.rvInfo.adapter = infoAdapter
        // The panel starts offset by infoTranslation, its collapsed position.
        binding.clInfo.translationY = infoTranslation
        Analytics.logEvent("view_hurricane")
    }

    /**
     * Reads the storm ids from the Intent and looks up the cached storm.
     */
    private fun readIntentExtras() {
        bashId = intent?.getStringExtra(STORM_BASH_ID) ?: ""
        govId = intent?.getIntExtra(STORM_GOV_ID, -110000) ?: -10000
        // Results of startLoad arrive through viewModel.result, which observeStorms watches.
        if (STORM_BASH_ID.isNotEmpty() && govId != -10000) {
            viewModel.startLoad(bashId, govId)
        }

        // A failing cache read is swallowed and leaves storm null.
        try {
            val cachedList = WeatherDataManager.getCachedStormContents()
            if (cachedList.isNotEmpty()) {
                storm = cachedList.firstOrNull { bashId == it.bashId }
            }
        } catch (e: Exception) {}
    }

    private fun initMap() {
        (supportFragmentManager
            .findFragmentById(R.id.z0) as SupportMapFragment)
            .getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map?.setMinZoomPreference(minZoom)
        map?.setMaxZoomPreference(maxZoom)
        // The camera opens on defaultCenter at zoom 4, inside the 2 to 10 range set just above.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultCenter, currentZoom))
        viewModel.release()
    }

    private fun observeStorms() {
        viewModel.result.observe(this) { stormList ->
            if (stormList.isEmpty()) return@observe
            // Empty emissions are ignored, so drawStormTrack always gets at least one point and
            // hurricanes.last() has something to return.
            drawStormTrack(stormList)
        }
    }

    private fun drawStormTrack(hurricanes: List<HurricanePoint>) {
        Logger2.logDebug("lxx", "\u7ed8\u5236\u98d3\u98ce\u8f68\u8ff9")
        // The points are joined in list order into one polyline.
        val latLngPoints = hurricanes.map { LatLng(it.latitude(), it.longitude()) }
        map?.addPolyline(
            PolylineOptions()
                .addAll(latLngPoints)
                .color("#8420F2".toColorInt())
                .width(5f)
        )

        // For example, the third point's circle gets the tag "2".
        hurricanes.forEachIndexed { index, hurri ->
            val smallCircle: CircleOptions = CircleOptions()
                .center(LatLng(hurri.latitude(), hurri.longitude()))
                .radius(smallRadius)
                .strokeWidth(1f)
                .strokeColor(Color.WHITE)
                .fillColor(0xFFFFEB3B.toInt())
                .clickable(true)
            val circle = map?.addCircle(smallCircle)
            // The tag holds the point's index in the track
            circle?.tag = index.toString()
        }

        map?.setOnCircleClickListener { circle ->
            try {
                // An untagged circle yields -1 and is ignored; a non-numeric tag or an
                // out-of-range index throws and is swallowed by the catch.
                val position = ((circle.tag as? String) ?: "-1").toInt()
                if (position != -1) {
                    Analytics.logEvent("click_icon_hurricane")
                    val selectedPoint = hurricanes[position]
                    showStormDetail(selectedPoint)
                }
            } catch (e: Exception) {
            }
        }

        // Show the last point not flagged by isLandfall, else the last point
        val defaultHurricane = hurricanes.findLast { !it.isLandfall() } ?: hurricanes.last()
        // The first selection is shown without a tap; with isLandfall flags [false, false, true],
        // point 1 is shown.
        showStormDetail(defaultHurricane)
        Analytics.logEvent("hurricane_success")
    }

    /**
     * Fills the header only when storm is set, replaces the grid with six label/value pairs, keeps
     * one highlight circle on the selected point and recenters the camera without changing the
     * zoom.
     */
    private fun showStormDetail(hurricane: HurricanePoint) {
        storm?.let { data ->
            binding.tvStormName.text = data.name
            binding.tvStormDesc.text = "${data.status} ${hurricane.time()}"
        }

        with(StringIds.instance) {
            val items = listOf(
                getString(labelId) to "8",
                getString(labelCategory) to hurricane.category(),
                getString(labelPressure) to hurricane.pressure(),
                getString(labelPosition) to LocationHelper.formatCoordinates(
                    hurricane.latitude(),
                    hurricane.longitude()
                ),
                getString(labelSpeed) to hurricane.speed(),
                getString(labelWind) to hurricane.wind()
            )
            infoAdapter.submitList(items)
        }


        // Removing the previous highlight first keeps at most one large circle on the map.
        hurricaneCircle?.remove()
        hurricaneCircle = null

        hurricaneCircle = map?.addCircle(
            CircleOptions()
                .center(LatLng(hurricane.latitude(), hurricane.longitude()))
                .radius(largeRadius)
                .strokeColor(0x552196F3)
                .fillColor(0x332196F3)
                .strokeWidth(4f)
        )

        map?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(hurricane.latitude(), hurricane.longitude())))
    }

    private fun bindClickListeners() {
        binding.ivBack.setDebouncedClickListener {
            Analytics.logEvent("back_hurricane")
            finish()
        }
        binding.ivLocation.setDebouncedClickListener {
            Analytics.logEvent("click_hurricane_locate")
            map?.moveCamera(CameraUpdateFactory.newLatLng(defaultCenter))
        }

        binding.ivZoomIn.setDebouncedClickListener {
            map?.let { googleMap ->
                Analytics.logEvent("click_hurricane_zoom", 1)
                // The live camera zoom is read, so gesture zooms count; at zoom 4 a tap animates
                // to 5, and once the zoom reaches 10 taps do nothing.
                val currentZoom = googleMap.cameraPosition.zoom
                if (currentZoom < maxZoom) {
                    val newZoom = currentZoom + 1
                    this.currentZoom = newZoom
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(newZoom))
                }
            }
        }

        binding.ivZoomOut.setDebouncedClickListener {
            map?.let { googleMap ->
                Analytics.logEvent("click_hurricane_zoom", 2)
                // The camera only animates while the live zoom is above 2; 3 goes to 2, and
                // further taps do not move the camera.
                val currentZoom = googleMap.cameraPosition.zoom
                val newZoom = currentZoom - 1
                this.currentZoom = newZoom
                if (currentZoom > minZoom)
                    googleMap.animateCamera(CameraUpdateFactory.zoomTo(newZoom))
            }
        }

        binding.ivShowHide.setDebouncedClickListener {
            // The flag's current value is passed before it flips: the first tap animates the panel
            // to translation 0 and logs 1, and the next moves it back by infoTranslation and logs
            // 2.
            animateInfoPanel(infoExpanded)
            Analytics.logEvent(
                "click_button_toggle",
                (if (infoExpanded) 2 else 1)
            )
            infoExpanded = !infoExpanded
        }
    }

    private fun animateInfoPanel(expand: Boolean) {
        // true moves the panel to the collapsed offset and false moves it to 0, over 300 ms at
        // constant speed.
        val targetTranslation = if (expand) infoTranslation else 0f
        binding.clInfo.animate()
            .translationY(targetTranslation)
            .setInterpolator(LinearInterpolator())
            .setDuration(300)
            .start()
    }

    companion object {
        private const val INFO_ITEMS_PER_SPAN = 3
        private const val STORM_BASH_ID = "BASH_ID"
        private const val STORM_GOV_ID = "GOV_ID"
    }
}
