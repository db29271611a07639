/*
 * Mutable holder of push-related flags; pushTimeStr starts as an empty string.
 */
package app.beans.push_infos

data class PushSettings(
    var isNight: Boolean = true,
    var webLoadSus: Boolean = false,
    var canPushActivity: Boolean = false,
    var canPushNotification: Boolean = false,
    var pushTimeStr: String = ""
)
