package unnamed

import android.content.Intent
import app.beans.push_infos.PushInfo2

/**
 * Reads what a tapped push put in the launch intent (PushIntentFactory, BaseNotification): the
 * push card, the entry's scene code and the resident-notification flag.
 */
object PushIntentParser {
    fun extractPushInfo(intent: Intent?): PushInfo2? = PushExtrasWriter.read(intent)
}

/** The entry's scene code (IntentFactory's key_push_code; 1, the system icon, when absent). */
fun getSceneFromIntent(intent: Intent?): Int = IntentFactory.getPushCode(intent)

/** Whether the intent comes from the resident (ongoing) notification. */
fun isResident(intent: Intent): Boolean = NotificationHelper.isResident(intent)
