package unnamed

import app.beans.push_infos.PushInfo2
import app.beans.push_infos.PushSettings

/**
 * Base of the card builders: [enabled] picks a builder's highlighted art (the flagged listeners'
 * full-screen state), [cache] holds the push switches of the config, and [fillPushInfos] gives a
 * built card its copy of them as its tracking info.
 */
abstract class BasePushHandler {
    var enabled = false

    val cache: CacheMgr get() = CacheMgr.instance

    fun isEnabled(): Boolean = enabled

    fun fillPushInfos(pushInfo: PushInfo2, settings: PushSettings) {
        pushInfo.pushCommonInfo?.pushTrackBean = settings.copy()
    }
}
