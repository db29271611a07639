/*
 * Reports launcher analytics events for a component: a drawer-app open, an uninstall, or an edit.
 * The Application comes from Utils.getApp() through a lazy that is initialised once, and each
 * tracker returns early on a null component before checking the app tag or type.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Application
import android.content.ComponentName

import com.blankj.utilcode.util.Utils

@SuppressLint("StaticFieldLeak")
object AppEventTracker2 {


    fun getApp(): Application {
        return Utils.getApp()
    }

    val appLazy = lazy(::getApp)


    fun getApplication() :Application{
        return appLazy.value
    }





    /**
     * Returns true only when an event was logged, which needs a non-null component, an empty app
     * tag and a drawer-app package.
     */
    fun trackDrawerAppOpen(componentName: ComponentName?): Boolean {
        return if (null == componentName) false
        else if (componentName.getAppTag().isEmpty() && getApplication().isDrawerApp(componentName.packageName)) {
            Analytics.logEvent("c_drawerapp", null, null, null, null, null)
            true
        } else false
    }



    fun trackUninstall(componentName: ComponentName?) {
        if (null == componentName) {
            return
        }
        val pkg = componentName.packageName
        if (getApplication().isUninstallable(pkg)) {
            val appType = componentName.getAppType()
            AppStatLogger.log("appscreen_uninstall", appType, null, null, null, null)
        }
    }

    fun trackBibleAppEdit(componentName: ComponentName?) {
        if (null == componentName) {
            return
        }
        val appType = componentName.getAppType()
        if (appType != -1) {
            AppStatLogger.log("s_bibleapp_edit", appType, null, null, null, null)
        }
    }


}
