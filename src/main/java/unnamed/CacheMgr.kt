package unnamed

import app.beans.push_infos.PushSettings

/**
 * The push switches of the config as the builders read them (night pushes, page and notification
 * ways), and the text shown on a card that has no data.
 */
object CacheMgr {
    val instance: CacheMgr get() = this

    fun current(): PushSettings = PushSettings(
        isNight = true,
        canPushActivity = PushConfig.isSwitchOpen,
        canPushNotification = FeatureFlags.isPushSwitchOn()
    )

    fun stringIdentifier(): Int = app.main.R.string.push_no_data
}
