package unnamed

import android.content.Intent
import app.beans.push_infos.PushInfo2
import com.google.gson.Gson

/**
 * Carries a push card in an intent's extras, as JSON (showPush is transient and stays behind),
 * for the push pages, the full-screen intents and MainActivity's router.
 */
object PushExtrasWriter {
    val instance: PushExtrasWriter get() = this

    private const val KEY_PUSH_INFO = "push_info"

    private val gson = Gson()

    fun writeExtras(intent: Intent, pushInfo: PushInfo2) {
        intent.putExtra(KEY_PUSH_INFO, gson.toJson(pushInfo))
    }

    fun read(intent: Intent?): PushInfo2? {
        val json = intent?.getStringExtra(KEY_PUSH_INFO) ?: return null
        return try {
            gson.fromJson(json, PushInfo2::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun writePushAction(intent: Intent, pushInfo: PushInfo2) = writeExtras(intent, pushInfo)

    fun readPushAction(intent: Intent?): PushInfo2? = read(intent)

    /** The date and time overlay goes on pages shown over the lock screen (screen on or off). */
    fun shouldShowDate(intent: Intent?): Boolean {
        val info = read(intent)?.pushCommonInfo ?: return false
        return info.isScreenOn || info.isScreenOff
    }
}
