/*
 * Tracks whether the device is online in one LiveData shared through the companion's single
 * instance. init registers a network callback and runs a first check. Every available, lost or
 * unavailable event from the system then reruns checkNetwork, which queries NetworkUtils with
 * Dispatchers.IO and writes the result on the main dispatcher. observe forwards non-null values to
 * a lambda while the lifecycle owner allows it, and isConnected reads the latest stored value.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.NetworkUtils
import kotlinx.coroutines.Dispatchers

class NetworkMonitor2 {

    fun init(application: Application) {
        registerCallback(application)
        checkNetwork()
    }

    fun observe(lifecycleOwner: LifecycleOwner, checkCallback: (Boolean) -> Unit) {
        networkState.observe(lifecycleOwner, CallbackObserver(checkCallback))
    }

    /**
     * Returns false until the first check has stored true, since the LiveData starts with no
     * value.
     */
    fun isConnected(): Boolean = NetworkMonitor2.networkState.value == true

    fun registerCallback(application: Application) {
        // The request is built with no added constraints.
        val request = NetworkRequest.Builder().build()
        connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager?.registerNetworkCallback(request, getCallback())
    }

    private fun createCallback(): ConnectivityCallback {
        return ConnectivityCallback()
    }

    fun getCallback(): ConnectivityCallback {
        return NetworkMonitor2.callback
    }

    fun checkNetwork() {
        CoroutineLauncher.launch(MainDispatcher.instance, Dispatchers.IO) {
            val isConnected = NetworkUtils.isConnected()
            // LiveData is updated on the main dispatcher
            CoroutineLauncher.withContext(Dispatchers.Main) {
                // Setting the value only when it changes keeps observers from being notified again
                // with the same value, since LiveData dispatches every assignment.
                if (networkState.value != isConnected) {
                    networkState.value = isConnected
                }
            }
        }
    }

    private class CallbackObserver(
        private val checkCallback: (Boolean) -> Unit
    ) : Observer<Boolean?> {
        override fun onChanged(value: Boolean?) {
            // A null value is dropped, so the lambda only ever receives true or false.
            value.let { booleanValue ->
                booleanValue?.let { valueChecked ->
                    checkCallback.invoke(valueChecked)
                }
            }
        }
    }

    class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            LogUtil2.logLazy("[network]") { ConnectivityCallback.availableMessage() }
            NetworkMonitor2.instance.checkNetwork()
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            LogUtil2.logLazy("[network]") { ConnectivityCallback.lostMessage() }
            NetworkMonitor2.instance.checkNetwork()
        }

        override fun onUnavailable() {
            super.onUnavailable()
            LogUtil2.logLazy("[network]") { ConnectivityCallback.unavailableMessage() }
            NetworkMonitor2.instance.checkNetwork()
        }

        private companion object {
            fun availableMessage(): String = ""

            fun lostMessage(): String = ""

            fun unavailableMessage(): String = ""
        }
    }

    companion object {
        val instance = NetworkMonitor2()
        /**
         * Created on the first getCallback call and then reused for every registration.
         */
        private val callback: ConnectivityCallback by lazy { instance.createCallback() }
        private val networkState = MutableLiveData<Boolean>()
        private var connectivityManager: ConnectivityManager? = null
    }
}
