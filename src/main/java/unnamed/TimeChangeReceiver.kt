/*
 * Keeps loaded data fresh by running LoadingCoordinator.loadAll on an IO coroutine at start. It
 * runs it again when a time broadcast finds the weather cache time too far from now. Each new load
 * cancels the one before it.
 */
package unnamed

import android.app.Application
import android.content.IntentFilter
import com.blankj.utilcode.util.TimeUtils
import lifecycle.receivers.util.LifecycleBroadcastReceiver
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object TimeChangeReceiver {
    private var refreshJob: Job? = null
    /**
     * Registration comes before the first load, which runs with real set to true; later loads
     * triggered by broadcasts pass false.
     */
    fun initialize(application: Application, getLauncherAc: () -> Any?, track: EventTracker) {
        register(application)
        launchSync(true)
    }
    fun register(app: Application) {
        LifecycleBroadcastReceiver()
                .configureFilter { intentFilter -> intentFilter.addTimeFilters() }
                .setCallback { context, intent -> checkTimeDrift() }
                .attachToApplication(app)
    }
    private fun IntentFilter.addTimeFilters() {
        addAction("android.intent.action.TIME_TICK")
        addAction("android.intent.action.TIME_SET")
    }
    private fun checkTimeDrift() {
        // Resync once the cached request time has drifted too far from now.
        if (abs(TimeUtils.getTimeSpanByNow(WeatherCache.lastRequestCacheTime, 1)) > 1800000) {
            launchSync(false)
        }
    }
    private fun launchSync(real: Boolean) {
        // Cancelling first means at most one load is tracked at a time; a cancelled load stops
        // only at its next suspension point.
        refreshJob?.cancel(CancellationException())
        refreshJob =
                AppScope.launch(Dispatchers.IO) { LoadingCoordinator.loadAll(real) }
    }
}
