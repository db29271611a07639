/*
 * Shows the saved address list, the current location and a recommended recent address, and turns
 * taps on them into a city change. onFirstResume wires the RecyclerView, fills the views from
 * AddressRepository, then binds the click handlers. The current-location, list-item and refresh
 * paths save coordinates through LocationHelper, post the chosen bean on WeatherEventBus and pop
 * to root. With no known current location, a tap posts event 1 to locationManager, whose observer
 * calls refreshLocation to request a fix while the refresh icon spins. A deleted address can be
 * restored from a custom Snackbar that saves it again.
 */
package app.address.ui.fragments

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.snackbar.Snackbar
import com.belsaren.lib_fragments.fms.BaseLazyFragment
import app.address.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreFragmentMyAddressBinding
import app.location.manager.AddressRepository
import unnamed.AddressBean
import unnamed.AddressListAdapter
import unnamed.Analytics
import unnamed.DialogUtils
import unnamed.LocationHelper
import unnamed.LocationCache
import unnamed.LocationManager2
import unnamed.LocationRequester
import unnamed.NetworkMonitor2
import unnamed.StringIds
import unnamed.UpdateAnimator
import unnamed.ViewClickUtils
import unnamed.WeatherCache
import unnamed.WeatherEventBus

class MyAddressFragment : BaseLazyFragment() {

    /**
     * Assigned in onCreateView, so every method that touches views must run after the view exists.
     */
    private lateinit var binding: CoreFragmentMyAddressBinding
    /**
     * Non-null while a location request is in flight; the current-location click checks it so
     * repeated taps do not start a second request.
     */
    private var refreshAnimator: ObjectAnimator? = null
    val adapter by lazy {
        AddressListAdapter()
    }
    /**
     * Recommended address shown in groupRecent; while it is null the add button does nothing.
     */
    private var recentItem: AddressBean? = null
    /**
     * Set only when the repository returns a current address and never reset to null here, so once
     * set the current-location tap always takes the city-change branch.
     */
    private var currentLocation: AddressBean? = null
    private val locationManager by lazy {
        LocationManager2()
    }

    override fun onFirstResume() {
        super.onFirstResume()
        setupRecycler()
        initData()
        bindListeners()
    }

    override fun onResumeLazy() {
        super.onResumeLazy()
    }

    private fun bindListeners() {
        ViewClickUtils.setDebouncedClickListener(binding.bgCurLocation) {
            currentLocation?.let { location ->
                Analytics.logEvent("c_currentlocation", 1)
                location.isCurrent = false
                LocationHelper.saveLocation(location.latitude(), location.longitude())
                WeatherEventBus.postCityChange(location)
                popToRoot()
            } ?: run {
                Analytics.logEvent("c_currentlocation", 2)
                // Event 1 reaches refreshLocation through the observer registered in
                // onViewCreated.
                if (refreshAnimator == null) locationManager.postEvent(1)
            }
        }
        ViewClickUtils.setDebouncedClickListener(binding.ivAddAddress) {
            recentItem?.let {
                Analytics.logEvent("recent_search_item_click")
                // Only a true result from saveAddress hides the recent row and refreshes both the
                // list and the recommendation, which may show a new recent item; on false nothing
                // changes.
                if (AddressRepository.saveAddress(
                        it,
                        true,
                        requireContext()
                    )
                ) {
                    // 保存成功后更新UI（隐藏最近位置）
                    ViewClickUtils.hide(binding.groupRecent)
                    recentItem = null
                    refreshList()
                    updateRecentView()
                }
            }
        }
        adapter.addOnItemChildClickListener(R.id.i0) { adapter, _, position ->
            Analytics.logEvent("my_location_item_click")
            // The cast assumes the adapter holds only AddressBean items.
            val item = adapter.items[position] as AddressBean
            item.isCurrent = false
            item.isSelected = false
            // The tapped item is saved again with isCurrent and isSelected cleared before its
            // coordinates and city name become the active ones.
            AddressRepository.saveAddress(
                item,
                context = requireContext()
            )
            LocationHelper.saveLocation(item.latitude(), item.longitude())
            WeatherCache.curCityName = item.cityName()
            WeatherEventBus.postCityChange(item)
            popToRoot()
        }
        adapter.addOnItemChildClickListener(R.id.H1) { adapter, _, position ->
            val item = adapter.items[position] as AddressBean
            // The deleted bean is kept by the Snackbar's undo handler, so it can be saved again
            // later.
            AddressRepository.deleteAddress(item)
            // 刷新列表
            refreshList()
            Analytics.logEvent("location_delete")
            showDeleteSnackbar(item)
        }
        ViewClickUtils.setDebouncedClickListener(binding.bgEmptyAdd) {
            val parent = parentFragment
            // The empty-state button only acts when this fragment sits inside
            // AddressSearchFragment; anywhere else the tap is ignored.
            if (parent is AddressSearchFragment) {
                Analytics.logEvent("my_location_emty_add")
                parent.openSearch()
            }
        }
    }

    private fun setupRecycler() {
        binding.rvMyAddress.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@MyAddressFragment.adapter
        }
    }

    private fun initData() {
        updateCurrentLocationView()
        refreshList()
        updateRecentView()
    }

    private fun refreshList() {
        val addressList = AddressRepository.getMyAddressList()
        adapter.submitList(addressList)
        // An empty list swaps the RecyclerView for the add prompt; any items swap them back.
        if (addressList.isEmpty()) {
            ViewClickUtils.hide(binding.rvMyAddress)
            ViewClickUtils.show(binding.bgEmptyAdd)
            ViewClickUtils.show(binding.tvEmptyAdd)
        } else {
            ViewClickUtils.show(binding.rvMyAddress)
            ViewClickUtils.hide(binding.bgEmptyAdd)
            ViewClickUtils.hide(binding.tvEmptyAdd)
        }
    }

    fun updateRecentView() {
        // Refreshes recentItem itself, so the add button always acts on the item currently
        // displayed.
        recentItem = AddressRepository.getRecommendedAddress()
        if (recentItem == null) {
            ViewClickUtils.hide(binding.groupRecent)
        } else {
            ViewClickUtils.show(binding.groupRecent)
            binding.tvRecentCity.text = recentItem?.cityName()
            binding.tvRecentLocation.text = recentItem?.address()
        }
    }

    fun updateCurrentLocationView() {
        val current = AddressRepository.getCurrentAddress()
        if (current != null) {
            currentLocation = current
            binding.tvCurLocation.text = current.cityName()
            ViewClickUtils.hide(binding.ivRefreshLocation)
        } else {
            binding.tvCurLocation.text = getString(StringIds.noLocationStringId())
            ViewClickUtils.show(binding.ivRefreshLocation)
            reportLocationFailure()
        }
    }

    fun refreshLocation() {
        // A detached fragment has no usable binding or context.
        if (isAdded == false) return
        // The request gives up after 8000 ms; the animator is cleared in stopRefreshAnimation when
        // the callback arrives.
        refreshAnimator = UpdateAnimator.rotate(binding.ivRefreshLocation, 800L)
        LocationRequester.requestLocation(timeoutMillis = 8000L) { location ->
            if (!isAdded) return@requestLocation
            stopRefreshAnimation()
            if (location == null) {
                showFailToast()
                return@requestLocation
            }
            LocationHelper.saveLocation(location.latitude.toString(), location.longitude.toString())
            showSuccessToast()
            val latitude = location.latitude.toString()
            val longitude = location.longitude.toString()
            // Unlike the list and current-location paths, this bean is marked isCurrent = true and
            // cached via LocationCache before the city change is posted.
            val current = AddressBean(latitude = latitude, longitude = longitude, isSelected = false, isCurrent = true)
            LocationCache.keepCurLocation(current)
            WeatherEventBus.postCityChange(current)
            popToRoot()
        }
    }

    /**
     * 停止定位按钮旋转动画
     */
    fun stopRefreshAnimation() {
        // Clearing the animator lets a later tap start a new request; this also runs from
        // onDestroyView.
        refreshAnimator = null
        binding.ivRefreshLocation.let {
                UpdateAnimator.stop(it)
                it.clearAnimation()
                refreshAnimator = null
        }
    }

    /**
     * 汇报定位失败
     */
    fun reportLocationFailure() {
        val context = this.context ?: return
        // Permission off and GPS off gives 3, permission on with GPS off gives 1, GPS on without
        // permission gives 2, and both available gives null.
        val reportId = when {
            LocationHelper.hasLocationPermission() == false &&
                LocationHelper.isGpsEnabled(context) == false -> 3
            LocationHelper.hasLocationPermission() == true &&
                LocationHelper.isGpsEnabled(context) == false -> 1
            LocationHelper.isGpsEnabled(context) == true &&
                LocationHelper.hasLocationPermission() == false -> 2
            else -> null
        }
        Analytics.logEvent(
            "location_fetch_fail",
            if (NetworkMonitor2.instance.isConnected() != true) 4 else reportId
        )
    }

    fun showSuccessToast() {
        // The event is logged even when detached; only the toast needs the fragment added.
        Analytics.logEvent("s_toast_success")
        if (!isAdded) return
        DialogUtils.showToast(
            getString(StringIds.successToastStringId()),
            requireContext()
        )
    }

    fun showDeleteSnackbar(item: AddressBean) {
        val rootView = requireActivity().window.decorView
        // The Snackbar text is empty and its background transparent with zero padding, so only the
        // inflated custom layout is visible.
        val snackbar = Snackbar.make(rootView.findViewById<View>(android.R.id.content)!!, "", Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        snackbarView.setPadding(0, 0, 0, 0)
        snackbarView.setBackgroundColor(Color.TRANSPARENT)
        val layout = snackbarView as ViewGroup
        val customView = LayoutInflater.from(layout.context).inflate(R.layout.layout_delete_snackbar, null)
        // City name in yellow, followed by the delete message in white.
        SpanUtils.with(customView.findViewById<TextView>(R.id.tvSnackbarContent))
            .append("${item.cityName()} ").setForegroundColor(Color.parseColor("#FFDE5B"))
            .append(getString(StringIds.deleteStringId())).setForegroundColor(Color.parseColor("#ffffff"))
            .create()
        val btnUndo = customView.findViewById<View>(R.id.tvUndo)
        // Undo dismisses the Snackbar, saves the same bean back and redraws the list.
        ViewClickUtils.setDebouncedClickListener(btnUndo) {
            snackbar.dismiss()
            AddressRepository.saveAddress(item, context = requireContext())
            refreshList()
        }
        layout.addView(customView)
        snackbar.show()
    }

    fun showFailToast() {
        Analytics.logEvent("s_toast_fail")
        if (!isAdded) return
        DialogUtils.showToast(
            getString(StringIds.failToastStringId()),
            requireContext()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CoreFragmentMyAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops the spinning icon before its view is torn down.
        stopRefreshAnimation()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events 0 and 2 show the failure toast, 1 starts a location refresh, and any other value
        // is ignored.
        locationManager.observeEvent(this) { event ->
            when (event) {
                0 -> {
                    showFailToast()
                }

                1 -> refreshLocation()
                2 -> {
                    showFailToast()
                }
            }
        }
    }
}
