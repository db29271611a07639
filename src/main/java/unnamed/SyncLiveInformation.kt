/*
 * A composable that reads an enabled flag from the controller's preference and, each time the flag
 * turns true, fetches live information on IO.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * 开启时获取实时信息并交给处理器
 */
@Composable
fun SyncLiveInformation(
    controller: LiveInfoController = LiveInfoControllerFactory.create()
) {
    val enabled by
        PreferenceStates.asState(controller.liveInfo())
    LaunchedEffect(enabled) {
        if (enabled) {
            // This new scope is not tied to the effect, so the fetch is not cancelled if enabled
            // changes.
            CoroutineScope(Dispatchers.IO).launch {
                val info = LiveInfoSource.fetch()
                if (info != null) {
                    controller.handler().handle(info)
                }
            }
        }
    }
}
