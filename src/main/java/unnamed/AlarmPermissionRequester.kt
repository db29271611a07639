package unnamed

import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Asks for the exact-alarm permission that AlarmScheduler needs (Android 12+: the system's
 * "Alarms & reminders" page) when the app lacks it, and calls back once the app has it (at once
 * when it already has it, or below Android 12). cancel stops the waiting.
 */
class AlarmPermissionRequester {
    private var job: Job? = null

    fun request(scope: CoroutineScope, onReady: () -> Unit) {
        val app = Utils.getApp()
        val manager = app.getSystemService(AlarmManager::class.java)!!
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || manager.canScheduleExactAlarms()) {
            onReady()
            return
        }
        app.startActivity(
            Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + app.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        job?.cancel()
        job = scope.launch {
            while (!manager.canScheduleExactAlarms()) delay(1000)
            onReady()
        }
    }

    fun cancel(scope: CoroutineScope) {
        job?.cancel()
        job = null
    }
}
