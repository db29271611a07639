/*
 * Sets up the application at process start. The static app reference and Sentry are set up in
 * every process. WorkManager, the context holders and launcher manager, the purchase listener and
 * AdStateManager are set up only in the main process. getApp and isDebugMode give static access to
 * the instance and its debuggable flag.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc

import android.app.Application
import android.content.pm.ApplicationInfo

import androidx.work.Configuration
import androidx.work.WorkManager

import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions

import unnamed.AdStateManager
import unnamed.AppContextHolder
import unnamed.AppContextHolder2
import unnamed.AppLauncherManager
import unnamed.ConsentListener
import unnamed.DebugLog
import unnamed.JsonResourceLoader
import unnamed.ProcessUtil
import unnamed.SearchProviderPrefs
import unnamed.WeatherManager

class MainApp : Application() {
  override fun onCreate() {
    super.onCreate()
    // Must be set first: initLogging calls isDebugMode, which reads getApp and would throw if this
    // were still null.
    app = this
    initSentry()
    if (ProcessUtil.isMainProcess()) {
      initWorkManager()
      initLogging()
      registerPurchaseCallback()
      initPlaceholder()
      AdStateManager.attach(this)
    }
  }

  fun initWorkManager() {
    val config = Configuration.Builder()
      .setMinimumLoggingLevel(android.util.Log.INFO)
      .build()
    // WorkManager.initialize throws if the process already has an instance, so it runs once, from
    // onCreate.
    WorkManager.initialize(this, config)
  }

  fun initLogging() {
    AppContextHolder.init(this)
    AppContextHolder2.init(this, null)
    AppLauncherManager.initialize(this)
    // The "log" and "usb" entries are enabled only in debuggable builds.
    if (isDebugMode()) {
      SearchProviderPrefs(this).enable("log")
      SearchProviderPrefs(this).enable("usb")
    }
  }

  fun initPlaceholder() {
  }

  fun initSentry() {
    val itemsJson = JsonResourceLoader.loadConfig(this)
    val dsn = itemsJson?.optString("sentry_dns")
    // A missing config or an absent or empty key skips Sentry; optString returns an empty string
    // for a missing key.
    if (dsn.isNullOrEmpty()) return
    SentryAndroid.init(this) { options: SentryAndroidOptions ->
      options.dsn = dsn
    }
  }

  fun registerPurchaseCallback() {
    WeatherManager.addListener(object : ConsentListener {
      override fun onPurchaseReady() {
        DebugLog.logTest {
          it.append("ChannelAPI 已经拿到买量")
        }
      }
    })
  }

  companion object {
    private var app: MainApp? = null
    fun getApp(): Application {
      // Throws if called before onCreate has run.
      if (null === app) {
        throw Exception("app is not allowed to be empty!")
      }
      return app!!
    }

    fun isDebugMode() = isInDebugStatus
    /**
     * Worked out once on first access, from the debuggable flag in the manifest's application
     * info.
     */
    private val isInDebugStatus: Boolean by lazy {
      (getApp().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
  }
}
