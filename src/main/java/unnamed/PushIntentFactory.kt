/*
 * Builds intents that open the app for a PushInfo2. resolveIntent picks a launch intent, and
 * createPushExtras has PushExtrasWriter fill a temporary Intent whose extras are then copied onto
 * the target. startPushActivity launches the result, and buildIntent returns it. mergeIntent
 * applies the push extras first and then an existing intent's extras, so the existing values win
 * on duplicate keys.
 */
package unnamed

import android.content.Context
import android.content.Intent
import app.beans.push_infos.PushInfo2

object PushIntentFactory {
    val instance: PushIntentFactory get() = this

    fun startPushActivity(context: Context, pushBean: PushInfo2, fromNotification: Boolean = false) {
        val intent = resolveIntent(context, fromNotification)
        intent.putExtras(createPushExtras(context, pushBean))
        context.startActivity(intent)
    }

    fun buildIntent(context: Context, pushBean: PushInfo2, fromNotification: Boolean = false): Intent {
        val intent = resolveIntent(context, fromNotification)
        intent.putExtras(createPushExtras(context, pushBean))
        return intent
    }

    fun createPushExtras(context: Context, pushBean: PushInfo2): Intent {
        // This Intent only carries extras for putExtras; context is not used.
        val pushIntent = Intent()
        PushExtrasWriter.instance.writeExtras(pushIntent, pushBean)
        return pushIntent
    }

    fun mergeIntent(context: Context, pushBean: PushInfo2, targetIntent: Intent, existingIntent: Intent?): Intent {
        targetIntent.putExtras(createPushExtras(context, pushBean))
        if (existingIntent != null) {
            // Applied after the push extras, so its keys override them.
            targetIntent.putExtras(existingIntent)
        }
        return targetIntent
    }

    fun resolveIntent(context: Context, fromNotification: Boolean): Intent {
        try {
            // The app's launch intent, marked when a notification opens it.
            return IntentFactory.createLaunchIntent(context)
                .also { NotificationHelper.setFromNotification(it, fromNotification) }
        } catch (e: Exception) {
            // Fall back to the app's launch intent.
        }
        // Reached only if createLaunchIntent throws; the fromNotification flag is not applied
        // here, and !! throws if the package has no launch activity.
        return getLaunchIntent(context)!!
    }

    fun getLaunchIntent(context: Context): Intent? {
        return context.packageManager.getLaunchIntentForPackage(context.packageName)
    }
}
