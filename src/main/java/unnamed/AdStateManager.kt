package unnamed

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * The ad layer's process state, attached to the application at start: it hands blankj's Utils the
 * application and starts the app's background parts (AppInitializer); reset() and clearProcess()
 * end a flow's cold-start ad state.
 */
object AdStateManager {
    fun attach(application: Application) {
        Utils.init(application)
        AppInitializer.initialize()
    }

    fun instance(): AdStateManager = this

    fun reset() = AppState.reset()

    fun clearProcess() {
        processType = ProcessTypes.ProcessType.NONE
        AppState.reset()
    }

    /** The flow the user is in while away on a system page (the auth guide's home settings). */
    private var processType = ProcessTypes.ProcessType.NONE

    fun setProcessType(type: ProcessTypes.ProcessType) {
        processType = type
    }
}
