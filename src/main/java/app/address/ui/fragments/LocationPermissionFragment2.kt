/*
 * Shows a location prompt with a continue button and an underlined skip button, and each button
 * logs an analytics event. Continue hands the request to a LocationManager2 that is created lazily
 * on first use. Its results come back to onPermissionResult through observeEvent, which
 * onViewCreated registers with this fragment. Skip and every handled result end in close, which
 * stops the animation on btnLv and then calls the caller-supplied onDismiss.
 */
package app.address.ui.fragments

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreFragmentAuthLocationPerBinding
import unnamed.Analytics
import unnamed.LocationManager2
import unnamed.Logger2

class LocationPermissionFragment2 : Fragment() {

    /**
     * The host replaces this to remove the fragment; the default does nothing.
     */
    var onDismiss: (() -> Unit) = {

    }

    private val helperLazy: Lazy<LocationManager2> = lazy {
        createHelper()
    }
    private lateinit var binding: CoreFragmentAuthLocationPerBinding

    private fun createHelper() = LocationManager2()

    private fun getHelper() = helperLazy.value

    private fun bindClickListeners() {
        val listener = View.OnClickListener(::onButtonClick)
        binding.btnContinue.setOnClickListener(listener)
        binding.btnNotNow.setOnClickListener(listener)
    }

    private fun onButtonClick(view: View) {
        // Both buttons share one listener, which tells them apart by comparing the clicked view
        // with the bound buttons.
        when (view) {
            binding.btnContinue -> {
                Analytics.logEvent("c_page_location_enable")
                getHelper().requestLocation(1)
            }
            binding.btnNotNow -> {
                Analytics.logEvent("c_page_location_skip")
                this.close()
            }
        }
    }

    private fun onPermissionResult(type: Int) {
        // Types 0, 1 and 2 log a message and close; any other value is ignored and the prompt
        // stays open.
        when (type) {
            0 -> {
                LocationManager2.log("\u62d2\u7edd\u5f00\u542fGPS\uff0c\u4e0a\u6b21\u7f13\u5b58")
                this.close()
            }
            1 -> {
                LocationManager2.log("GPS\u5df2\u7ecf\u5f00\u542f")
                this.close()
            }
            2 -> {
                Logger2.logTest("\u5f39\u7a97\u62d2\u7edd\u5f00\u542fGPS")
                this.close()
            }
        }
    }

    private fun close() {
        // Any exception thrown in this block, including one from onDismiss, is caught and dropped.
        try {
            binding.btnLv.removeAllAnimatorListeners()
            binding.btnLv.cancelAnimation()
            // onDismiss runs only while the fragment is added and attached and its state is
            // unsaved; otherwise the animation is still cancelled but nothing is dismissed.
            if (!isStateSaved() && isAdded && !isDetached) {
                onDismiss.invoke()
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CoreFragmentAuthLocationPerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent("s_page_location")
        // ORs in the underline flag so the button's other paint flags are kept.
        binding.btnNotNow.paintFlags = binding.btnNotNow.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        bindClickListeners()
        getHelper().observeEvent(this, ::onPermissionResult)
    }
}
