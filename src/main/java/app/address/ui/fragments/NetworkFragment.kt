/*
 * Shows a no-network screen whose reload button returns to the home fragment only after the
 * network monitor has reported a connection; the observer is registered in onCreate, before the
 * button is wired in onFirstResume.
 */
package app.address.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsaren.lib_fragments.fms.BaseLazyFragment
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreFragmentNetworkBinding
import app.ui.activity.MainActivity
import unnamed.Analytics
import unnamed.NetworkMonitor2
import unnamed.setThrottledClickListener

class NetworkFragment : BaseLazyFragment() {

    private lateinit var binding: CoreFragmentNetworkBinding

    override fun onFirstResume() {
        super.onFirstResume()
        Analytics.logEvent("s_No network")
        binding.stvReload.setThrottledClickListener {
            // Taps while offline do nothing, and the home switch only happens when the host is
            // MainActivity.
            if (isConnected) {
                activity?.let {
                    if (it is MainActivity) it.showHomeFragment(this)
                }
            }
        }
    }

    /**
     * Starts false, so reload stays inactive until the monitor first reports a connection.
     */
    private var isConnected = false

    fun registerNetworkCallback() {
        NetworkMonitor2.instance.observe(this) { connected ->
            isConnected = connected
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerNetworkCallback()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CoreFragmentNetworkBinding.inflate(inflater, container, false)
        return binding.root
    }
}
