package app.address.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.belsaren.lib_fragments.fms.BaseLazyFragment
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.adapter.LocationTypeBean
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreFragmentAddAddressBinding
import app.location.manager.AddressRepository
import app.ui.activity.LocationAuthActivity
import app.ui.activity.LocationSearchActivity
import app.ui.activity.MainActivity
import unnamed.AddressBean
import unnamed.AddressFormatter
import unnamed.AddressListAdapter2
import unnamed.AddressSearchAdapter
import unnamed.AddressViewModel
import unnamed.LocationHelper
import unnamed.OnboardingFlags
import unnamed.PrefStore
import unnamed.WeatherCache
import unnamed.WeatherEventBus
import unnamed.deepCopy
import unnamed.hide
import unnamed.trackEvent

/**
 * Lets the user pick a location, either from a recent and suggested grid or from live search
 * results, then applies the choice in a way that depends on which activity hosts the fragment.
 */
class AddAddressFragment : BaseLazyFragment() {

    private lateinit var binding: CoreFragmentAddAddressBinding
    private val viewModel: AddressViewModel by viewModels()
    /**
     * Set to 1 when the first search results arrive and never reset to 0 in this class, so every
     * later pick is tracked as a search click.
     */
    private var mode = 0 // 0: default 1: search
    private val locationAdapter: AddressSearchAdapter by lazy {
        AddressSearchAdapter()
    }
    private val recentAdapter: AddressListAdapter2 by lazy {
        AddressListAdapter2()
    }
    /**
     * Cleared and refilled with each emission of the recent list.
     */
    private val cachedResults = mutableListOf<LocationTypeBean>()
    private val isFromHostActivity by lazy {
        // Lazy, so it is read only once the fragment is attached and then stays fixed for its
        // lifetime.
        requireActivity() is LocationSearchActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CoreFragmentAddAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The adapters are attached to their lists before the observers start feeding them, and the
     * click listeners are set last.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        setupRecyclerViews()
        observeViewModel()
        setupItemClickListeners()
    }

    private fun setupItemClickListeners() {
        locationAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.items[position] as AddressBean
            // Only picks from search results are added to the search history; picks from the
            // recent grid are not.
            AddressRepository.addSearchHistory(item)
            onLocationSelected(item)
        }

        recentAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.items[position] as LocationTypeBean
            // Only type 4 items send the hot-city event; items of other types still go on to the
            // selection check below.
            if (item.itemType == 4) {
                trackEvent(
                    "c_hotcity_location_add_new",
                    if (OnboardingFlags.isFirstShowLocation) 1 else 2
                )
            }
            // Items of types other than 2 and 4 do nothing when clicked.
            if (item.itemType == 2 || item.itemType == 4) {
                WeatherCache.chooseLocationData = true
                onLocationSelected(item.locationBean)
            }
        }
    }


    private fun observeViewModel() {
        viewModel.locationResults.observe(this, Observer { locations ->
            mode = 1
            locationAdapter.submitList(locations)
            updateEmptyState(locations.isEmpty())
        })
        viewModel.recentResults.observe(this, Observer { recent ->
            cachedResults.clear()
            cachedResults.addAll(recent!!)
            recentAdapter.submitList(recent)
        })

        // Loading starts only after both observers are registered.
        viewModel.loadData(requireContext())
    }

    private fun setupRecyclerViews() {
        setupRecentRecycler()
        setupLocationRecycler()
    }

    fun onLocationSelected(address: AddressBean) {
        // The flags below are set on the copy, while the saved check still looks at the original
        // address.
        val addressNew = address.deepCopy()
        addressNew.notSaved = AddressRepository.isAddressNotSaved(address)
        addressNew.recent = false
        LocationHelper.saveLocation(addressNew.lat, addressNew.lng)
        if (isFromHostActivity) {
            WeatherCache.chooseLocationData = true
            trackEvent(
                "search_result_item_click",
                if (OnboardingFlags.isFirstShowLocation) 1 else 2
            )
            // Closes the first LocationAuthActivity found among the running activities, if there
            // is one.
            ActivityUtils.getActivityList()
                .firstOrNull { it is LocationAuthActivity }
                ?.let {
                    it.finish()
                }
            PrefStore.put("KEY_IS_SHOW_LOCATION_PER_PAGE", false)
            val s = if (OnboardingFlags.isFirstTrackSuccessMessage)
                "success_message_first"
            else
                "success_message"
            trackEvent(
                s,
                3,
                AddressFormatter.format(requireContext())
            )
            // Cleared after the first send, so every later pick records "success_message" instead.
            OnboardingFlags.isFirstTrackSuccessMessage = false
            (requireActivity() as LocationSearchActivity).apply {
                MainActivity.start(this, intent)
                finish()
            }
        } else {
            // Mode 0 means no search results have arrived yet, so the pick came from the recent
            // grid.
            if (mode == 0) {
                trackEvent("c_recent_search")
            } else {
                trackEvent("search_result_item_click", "${address.lat},${address.lng}")
            }
            WeatherCache.curCityName = addressNew.name
            WeatherEventBus.postCityChange(addressNew)
            // Outside the search activity, the choice is broadcast as a city change and the
            // fragment stack is popped instead of starting a new screen.
            popToRoot()
        }
    }

    private fun setupRecentRecycler() {
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // Items of view type 4 take half a row, all others the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (recentAdapter.getItemViewType(position)) {
                    // With 2 spans per row, two type 4 items share one row, while any other item
                    // fills a whole row by itself.
                    4 -> 1
                    else -> 2
                }
            }
        }
        binding.rvRecentlyLocation.layoutManager = layoutManager
        binding.rvRecentlyLocation.adapter = recentAdapter
    }

    private fun setupLocationRecycler() {
        binding.rvLocation.layoutManager = LinearLayoutManager(requireContext())
        binding.rvLocation.adapter = locationAdapter
    }

    /**
     * Calls made while the fragment is detached are dropped. Results come back through the
     * locationResults observer.
     */
    fun search(key: String) {
        if (isAdded) {
            viewModel.searchLocations(key)
        }
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        if (isFromHostActivity) {
            trackEvent(
                if (isEmpty) "no_result_page_view_new" else "search_result_page_view_new",
                if (OnboardingFlags.isFirstShowLocation) 1 else 2
            )
        } else {
            trackEvent(if (isEmpty) "no_result_page_view" else "search_result_page_view")
        }
        // The empty group and the result list are shown in turn: exactly one of them is visible.
        binding.groupEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.rvLocation.visibility = if (isEmpty) View.GONE else View.VISIBLE
        if (mode == 0) {
            binding.rvRecentlyLocation.visibility = if (isEmpty) View.GONE else View.VISIBLE

        } else {
            // Once search results are on screen, the recent grid stays hidden.
            binding.rvRecentlyLocation.hide()
        }
    }
}
