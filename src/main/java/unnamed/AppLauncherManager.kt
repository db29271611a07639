package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils

/**
 * App-wide launch state: the application, and the answer given in the consent popup, kept in the
 * prefs so that it holds across launches.
 */
object AppLauncherManager {
    private const val KEY_CONSENT = "key_ump_consent"
    private lateinit var app: Application

    val instance: AppLauncherManager get() = this

    fun initialize(application: Application) {
        app = application
    }

    fun getAppContext(): Context = app

    /** The SDK's version code and product key, and the account that Config.setAccount gives the SDK. */
    val version: Int get() = AppContextHolder.sdkCode()
    val productKey: String get() = AppContextHolder.sdkName()
    var accountId: String = ""
    var accountToken: String = ""

    /** The activity on top, where an ad request shows its dialogs; null when none is shown. */
    fun getCurrentActivity(): Activity? = ActivityUtils.getTopActivity()

    /** Records the consent answer (1: accepted). */
    fun addConfigListener(direction: Direction) {
        PrefsStore.getInstance().put(KEY_CONSENT, direction.value, true)
    }

    /** The recorded consent answer, 0 while the popup has not been answered. */
    fun consentStatus(): Int = PrefsStore.getInstance().getInt(KEY_CONSENT, 0)
}
