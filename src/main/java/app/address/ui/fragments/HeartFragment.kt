/*
 * Hosts a heart-health home page with two tracker lists, a menu button and one native ad slot. On
 * first resume it builds the lists from OnboardingViewModel, shows the ad and binds the menu. Each
 * list row maps to a numeric target id; PageAdManager.runWithAd wraps the navigation, and
 * navigateToFeature routes the id to an activity. The adShown flag is shared by showNativeAd,
 * refreshNativeAd and scheduleNativeAd across pause and resume, and decides whether the ad slot is
 * reset or requested again.
 */
package app.address.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreFragmentHeartBinding
import app.ui.activity.BloodAnalysisActivity
import app.ui.activity.BloodPressureRecordActivity
import app.ui.activity.HeartAnalysisActivity
import app.ui.activity.HeartRateMeasureActivity
import app.ui.activity.MeasureExplainActivity
import app.ui.activity.PermissionGuideActivity
import app.ui.dialog.MenuDialog
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.permissions.XXPermissions
import com.belsaren.lib_fragments.fms.BaseLazyFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdSwitchConfig
import unnamed.Advertise
import unnamed.Analytics
import unnamed.FeatureFlags
import unnamed.Logger3 as LogUtil
import unnamed.MainViewModel
import unnamed.MediationError
import unnamed.NativeAdListener
import unnamed.OnboardingViewModel
import unnamed.PageAdManager
import unnamed.PrefStore
import unnamed.StatusBarHelper
import unnamed.TrackerAdapter
import unnamed.click
import unnamed.destroyHeartNativeIfExpired
import unnamed.heartNativeAd
import unnamed.show

class HeartFragment: BaseLazyFragment() {

    /**
     * Fragment-scoped view model that supplies primaryItems and secondaryItems, which are only
     * read after loadItems runs in setupViews.
     */
    private val heartViewModel by viewModels<OnboardingViewModel>()

    private lateinit var binding: CoreFragmentHeartBinding

    /**
     * Set false when an ad request starts and true only in the listener's d callback, so it tells
     * pause and resume whether an ad is currently displayed.
     */
    private var adShown = false

    private val trackerAdapter by lazy {
        TrackerAdapter()
    }

    private val analysisAdapter by lazy {
        TrackerAdapter(dark = true)
    }

    /**
     * Resolved lazily from the host activity, so menu selections reach the activity-wide
     * MainViewModel and not a fragment-local one.
     */
    private val trackViewModel by lazy {
        requireActivity().viewModels<MainViewModel>().value
    }

    /**
     * Runs once; setupViews must come before bindMenuClick and before the ad is shown, because it
     * fills the lists and may reveal ivMenuMore.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        setupViews()
        trackPageView()
        bindMenuClick()
    }

    private fun trackPageView() {
        reportPageEnter()
        showNativeAd()
        Analytics.logEvent("s_homepage")
    }

    /**
     * On pause the ad slot is torn down only if no ad was displayed, so a shown ad survives going
     * to the background.
     */
    override fun onPauseLazy() {
        super.onPauseLazy()
        refreshNativeAd()
    }

    override fun onResumeLazy() {
        super.onResumeLazy()
        scheduleNativeAd()
    }


    private fun reportPageEnter() {
        PageAdManager.onPageEnter("fl_page_heart")
    }

    /**
     * With the default destroy = false, a displayed ad is kept; passing true forces heartNativeAd
     * to be destroyed and the loading animation restored even after a successful show.
     */
    fun refreshNativeAd(destroy: Boolean = false) {
        if (destroy || !adShown) {
            LogUtil.logDebug("dev", "--广告未展示成功，或强制释放广告")
            heartNativeAd.destroy()
            binding.flNative.addLoadingAnimation()
        }
    }

    private fun setupViews() {

        if (FeatureFlags.isMenuEnabled()) {
            binding.ivMenuMore.show()
        }

        heartViewModel.loadItems(requireContext())
        setupTrackerList()
        setupAnalysisList()
    }

    private fun bindMenuClick() {
        binding.ivMenuMore.click(action = {
            showMenu(it)
        })
    }

    /**
     * The dialog is anchored to ivMenuMore, and the chosen item is forwarded to the
     * activity-scoped view model.
     */
    private fun showMenu(anchorView: View) {
        MenuDialog.show(requireContext(), binding.ivMenuMore, {
            trackViewModel.onMenuItemSelected(it)
        })
    }

    private fun setupTrackerList() {
        binding.rvTracker.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTracker.adapter = trackerAdapter
        trackerAdapter.submitList(heartViewModel.primaryItems)
        // Only positions 0 and 1 are handled; any other row does nothing. For example, tapping row
        // 1 calls trackEvent with id 10, which leads to BloodPressureRecordActivity.
        trackerAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    trackEvent("fl_page_heart", 9)
                    Analytics.logEvent("c_track", 1)
                }

                1 -> {
                    trackEvent("fl_page_heart", 10)
                    Analytics.logEvent("c_track", 2)
                }
            }
        }
    }


    private fun setupAnalysisList() {
        binding.rvHealthAnalysis.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHealthAnalysis.adapter = analysisAdapter
        analysisAdapter.submitList(heartViewModel.secondaryItems)
        // Uses ids 11 and 12, so both lists share one id space in navigateToFeature.
        analysisAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    trackEvent("fl_page_heart", 11)
                    Analytics.logEvent("c_analysis", 1)
                }

                1 -> {
                    trackEvent("fl_page_heart", 12)
                    Analytics.logEvent("c_analysis", 2)
                }
            }
        }

    }

    /**
     * The id is passed to runWithAd and also captured for the action, which receives a Boolean
     * that navigateToFeature accepts as needShowAd.
     */
    private fun trackEvent(eventFrom: String, targetId: Int) {
        PageAdManager.runWithAd(eventFrom, action = {
            navigateToFeature(targetId, it)
        }, id = targetId)
    }


    /**
     * Ids outside 9 to 12 fall through with no navigation.
     */
    private fun navigateToFeature(targetId: Int, needShowAd: Boolean) {
        when (targetId) {
            9 -> {
                // Heart-rate measuring needs the camera permission; without it the user is sent to
                // the guide screen and measuring is not started.
                if (!XXPermissions.isGranted(requireContext(), "android.permission.CAMERA")) {
                    PermissionGuideActivity.start(requireContext())
                    return
                }
                // Until the stored explain flag becomes true, the explanation screen opens
                // instead, with "EXT_KET_2" set to "1".
                if (!PrefStore.getBoolean("KEY_HEART_RATE_MEASURE_EXPLAIN", false)) {
                    val bundle = Bundle()
                    bundle.putString("EXT_KET_2", "1")
                    MeasureExplainActivity.start(requireContext(), bundle)
                    return
                }
                HeartRateMeasureActivity.start(requireContext())
            }
            10 -> BloodPressureRecordActivity.launch(requireContext())
            11 -> HeartAnalysisActivity.start(requireContext())
            12 -> BloodAnalysisActivity.start(requireContext())
        }
    }

    private fun showNativeAd(fromResume: Boolean = false) {
        // The card is hidden when native ads are disabled, and no request is made in that case.
        binding.cardNative.isVisible = AdSwitchConfig.isNativeAdEnabled()
        if (AdSwitchConfig.isNativeAdEnabled()) {
            binding.flNative.addLoadingAnimation()
            // Reset before the request so a failed load leaves adShown false, which lets pause
            // clear the slot and resume try again.
            adShown = false
            heartNativeAd.preload("heart_native", null)
            heartNativeAd.showNative(
                binding.flNative,
                "native_core_app_heart",
                "heart_native",
                null,
                null,
                null,
                object : NativeAdListener() {
                    // Success callback: it stops the loading animation and marks the ad as shown.
                    override fun d(advertise: Advertise) {
                        binding.flNative.removeLoadingAnimation()
                        adShown = true
                    }

                    override fun b(advertise: Advertise, error: MediationError) {
                    }

                    // Returns true once the host activity is no longer alive.
                    override fun h(): Boolean {
                        return ActivityUtils.isActivityAlive(requireActivity()).not()
                    }

                    override fun g(advertise: Advertise) {
                        super.g(advertise)
                    }
                },
                null)
        }
    }

    // Reload the native ad after a short delay, or show it if it has not been shown yet
    private fun scheduleNativeAd() {
        // When this returns true, the reload waits one second inside lifecycleScope, so it is
        // cancelled if the fragment's lifecycle ends first.
        if (destroyHeartNativeIfExpired()) {
            lifecycleScope.launch {
                delay(1000)
                showNativeAd(true)
            }
        } else {
            if (!adShown) {
                showNativeAd(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, and binding is lateinit, so every method that touches
        // binding must run after this point.
        binding = CoreFragmentHeartBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The ad is released with the view because it was shown inside flNative, which belongs to
        // that view.
        heartNativeAd.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the status-bar adjustment to the title view once the view exists.
        StatusBarHelper.fitStatusBar(requireContext(), binding.tvTitle)
    }

}
