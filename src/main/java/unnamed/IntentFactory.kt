package unnamed

import android.content.Context
import android.content.Intent

/**
 * Intents into the app from outside its screens (launcher pages, alarm pages, pushes): the app's
 * launch intent (SplashActivity, so the cold-start path runs), with the entry's scene code that
 * the splash and MainActivity's router read back (getPushCode): 1 system icon, 3 notification,
 * 4 activity push, 5 resident notification, 6 quick entry, 8 first-screen icon, 10 home guide end,
 * 11 screen-on push, 14 drawer icon, 15 minus-one screen (the page rides as feed_back_action).
 */
object IntentFactory {
    const val KEY_PUSH_CODE = "key_push_code"

    fun createLaunchIntent(context: Context): Intent =
        context.packageManager.getLaunchIntentForPackage(context.packageName)!!

    fun getPushCode(intent: Intent?): Int = intent?.getIntExtra(KEY_PUSH_CODE, 1) ?: 1

    fun open(context: Context, code: Int, extras: Intent?) {
        val intent = createLaunchIntent(context)
        extras?.let { intent.putExtras(it) }
        intent.putExtra(KEY_PUSH_CODE, code)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun startPage(context: Context, code: Int, extras: Intent?) = open(context, code, extras)

    /** An intent for one of the app's activities (BidMachine's expanded ad page, [startExpandActivity]). */
    fun create(context: Context, cls: Class<*>): Intent = Intent(context, cls)
}
