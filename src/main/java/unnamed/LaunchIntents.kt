package unnamed

import android.content.Context
import android.content.Intent

/**
 * The intent that opens the app at its launcher page, and the request code that says which page
 * opened it (17: the alarm notification and its full-screen page).
 */
object LaunchIntents {

    fun createMainIntent(context: Context): Intent =
        context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)

    fun attachRequestCode(requestCode: Int, intent: Intent): Intent =
        intent.putExtra("key_request_code", requestCode)
}
