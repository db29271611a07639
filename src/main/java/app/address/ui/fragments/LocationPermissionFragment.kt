/*
 * Shows a location-permission page where the user chooses "current location" or "other location"
 * through two checkboxes that act as a pair. Tapping continue then either asks the location
 * manager for a location or opens the location search screen. The location manager is created
 * lazily. Once the view exists, it reports GPS result codes back to the fragment. Codes 1, 0 and 2
 * end in close, which stops the animation and runs the callback set by the host.
 */
package app.address.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreFragmentAuth2LocationPerBinding
import app.ui.activity.LocationSearchActivity
import unnamed.Analytics
import unnamed.LocationManager2
import unnamed.Logger2
import unnamed.ViewClickUtils

// 位置权限页
class LocationPermissionFragment : Fragment() {

    private lateinit var binding: CoreFragmentAuth2LocationPerBinding

    /**
     * Defaults to a no-op so close() can always invoke it, even when the host never sets a
     * callback.
     */
    private var onCloseCallback: () -> Unit = ::noOp

    /**
     * Built on first access through getLocationManager, which happens in onViewCreated or on a
     * continue tap.
     */
    private val locationManager: Lazy<LocationManager2> = lazy { createLocationManager() }

    private fun noOp() {}

    private fun getLocationManager(): LocationManager2 {
        return locationManager.value
    }

    fun setOnCloseCallback(call: () -> Unit) {
        this.onCloseCallback = call
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CoreFragmentAuth2LocationPerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent("s_location_page_view")
        setupListeners()
        getLocationManager().registerGpsCallback(this) { result ->
            handleGpsResult(result)
        }
    }

    private fun handleGpsResult(result: Int) {
        // Any code other than 1, 0 or 2 is ignored and the page stays open.
        when (result) {
            1 -> {
                LocationManager2.log("GPS已经开启")
                close()
            }

            0 -> {
                // 拒绝
                LocationManager2.log("拒绝开启GPS，上次缓存")
                close()
            }

            2 -> {
                // 拒绝开启
                Logger2.logTest("弹窗拒绝开启GPS")
                close()
            }
        }
    }

    private fun setupListeners() {
        binding.btnContinue.setOnClickListener { onContinueClick(it) }
        ViewClickUtils.setOnSingleClick(binding.stvBg1, callback = this::onCurrentLocationClick)
        ViewClickUtils.setOnSingleClick(binding.stvBg2, callback = this::onOtherLocationClick)
    }

    private fun onContinueClick(v: View) {
        Analytics.logEvent(
            "c_add_button_click", if (binding.checkBox1.isChecked) {
                1
            } else {
                2
            }
        )
        if (binding.checkBox1.isChecked) {
            getLocationManager().requestLocation(requestCode = 1)
        } else {
            // Forwards the host activity's own intent to the search screen.
            LocationSearchActivity.launcher.start(requireActivity(), requireActivity().intent)
        }
    }

    private fun onCurrentLocationClick(v: View) {
        // Checking one option clears the other, so at most one of the two is checked after either
        // click.
        binding.checkBox1.isChecked = true
        binding.checkBox2.isChecked = false
        Analytics.logEvent("c_location_page_current_location")

    }

    private fun onOtherLocationClick(v: View) {
        binding.checkBox2.isChecked = true
        binding.checkBox1.isChecked = false
        Analytics.logEvent("c_location_page_other_location")
    }

    private fun createLocationManager(): LocationManager2 {
        return LocationManager2()
    }

    private fun close() {
        try {
            // The animation is stopped before the state checks, so it halts even when the callback
            // is skipped.
            binding.btnLv.removeAllAnimatorListeners()
            binding.btnLv.cancelAnimation()
            // The callback runs only while the fragment is added and not detached, and only before
            // its state is saved; any exception here is swallowed.
            if (isStateSaved) return
            if (!isAdded || isDetached) return
            onCloseCallback()
        } catch (_: Exception) {
        }
    }
}
