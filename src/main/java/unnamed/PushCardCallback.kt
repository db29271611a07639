package unnamed

import app.beans.push_infos.PushInfo2

/**
 * Shows a built push: [show] when its conditions allow it (true when shown),
 * [showIgnoringCondition] whatever they are (true when shown).
 */
interface PushCardCallback {
    fun show(pushInfo: PushInfo2): Boolean

    fun showIgnoringCondition(pushInfo: PushInfo2): Boolean
}
