package unnamed

import com.blankj.utilcode.util.Utils

/** Log lines built on demand under a tag, written only when logging is on (LogUtil2). */
object AppHolder {
    fun log(tag: String, build: (StringBuilder) -> Unit) = LogUtil2.log(tag, build)

    fun logWithAppender(tag: String, build: (StringBuilder) -> Unit) = log(tag, build)

    fun logWithTag(build: (StringBuilder) -> Unit) = log("AppHolder", build)

    /** The app's own name and launcher icon, read from its package. */
    fun appConfig(): AppInfoConfig = AppInfoConfig

    val instance: AppHolder get() = this

    /** On once the auth guide has been gone through (the user was welcomed). */
    val settings = Settings

    object Settings {
        val isEnabled: Boolean get() = AuthPrefs.isWelcomed
    }

    object AppInfoConfig {
        fun getAppName(): String = Utils.getApp().applicationInfo.loadLabel(Utils.getApp().packageManager).toString()

        fun getAppIcon(): Int = Utils.getApp().applicationInfo.icon
    }
}
