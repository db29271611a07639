package unnamed

import android.content.Context
import android.content.Intent

/**
 * Packages of the other installed apps that answer an intent category (for example the home apps
 * for CATEGORY_HOME); this app is left out.
 */
object PackageQueries {

    fun getHomePackages(context: Context, category: String): List<String> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(category)
        return context.packageManager.queryIntentActivities(intent, 0)
            .map { it.activityInfo.packageName }
            .filter { it != context.packageName }
            .distinct()
    }
}
