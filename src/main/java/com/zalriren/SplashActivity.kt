/*
 * Shows a splash screen, fills it with launcher content once the window first gains focus, and
 * then moves the user on and closes itself. onCreate and onNewIntent clear the navigated flag and
 * pass the activity to the controller, and onCreate also registers onSplashTimeout as the
 * controller's pending action. The first focus gain while navigated is false calls
 * showLauncherContent, which either puts a launcher fragment into the container or removes the one
 * already there. Each fragment calls controller.notifyReady when its countdown ends.
 * onSplashTimeout picks the next screen through navigateNext and finishes.
 */
package com.zalriren

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.zalriren.fragment.HealthLauncherFragment
import com.zalriren.fragment.LauncherFragment
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ModuleCoreAppActivityCoreSplashBinding
import app.ui.activity.AlarmGuideActivity
import unnamed.AppDateSettings
import unnamed.UmpDialogController
import unnamed.AdManager
import unnamed.FeedbackIntents
import unnamed.ScreenLockChecker
import unnamed.ThreadHelper
import unnamed.ConfigCheck
import unnamed.ConfigHolder
import unnamed.Analytics
import unnamed.ActivityStackKt
import unnamed.OnboardingFlags
import unnamed.ColdStartSplashController
import unnamed.AppConfigHolder
import unnamed.AppPreferences2
import unnamed.DelayOption
import unnamed.LogUtil2
import unnamed.AppState
import unnamed.PackageUtils

class SplashActivity : AppCompatActivity() {
    val binding by lazy {
        ModuleCoreAppActivityCoreSplashBinding.inflate(layoutInflater)
    }

    val controller by lazy {
        ColdStartSplashController(this)
    }

    private val skipTimer = DelayOption(1000)

    /**
     * Makes showLauncherContent run once per create or new intent, although focus can be gained
     * many times; onCreate and onNewIntent reset it to false.
     */
    var navigated = false

    /**
     * Null when there is no intent, and replaceFragment tests it with == true, so a null value
     * picks LauncherFragment.
     */
    val fromHealth by lazy {
        intent?.getBooleanExtra("key_from_health", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        try {
            // 竖屏模式
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }
        startCoreFlow("onCoreCreate", false)
        navigated = false
        controller.onActivityCreate(
            this,
            false
        )
        // The controller calls this later, and onSplashTimeout always finishes the activity.
        controller.setPendingAction { onSplashTimeout() }
        LogUtil2.log("lxx") { it.append("$this(onCreate)") }

        // 启动时一次性上报默认桌面
        if (AppConfigHolder.getConfig().isEnabled()){
            // Each flag is cleared before it is logged, so every trigger is reported only once.
            // Type 1 comes from the date settings and type 2 from onboarding; if both flags are
            // set, only type 1 is reported on this start.
            if (AppDateSettings.isTrackDefaultHomeDialog()) {
                AppDateSettings.setTrackDefaultHomeDialog(false)
                logSystemPermission(1)
            } else if (OnboardingFlags.isTriggerHomeLaunchDialogProcess) {
                OnboardingFlags.isTriggerHomeLaunchDialogProcess = false
                logSystemPermission(2)
            }
        }

        UmpDialogController.prepare()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that navigateNext forwards the extras of the newest
        // launch.
        setIntent(intent)
        navigated = false
        // The true flag marks re-entry through a new intent rather than a fresh create.
        controller.onActivityCreate(
            this,
            true
        )
        LogUtil2.log("lxx") { it.append("$this(onNewIntent)") }
    }

    override fun onResume() {
        super.onResume()
    }

    fun showLauncherContent() {
        navigated = true
        controller.startLoad()
        // 广告就绪时展示加载页，否则移除当前页面
        if (controller.isAdReady()) {
            replaceFragment()
        }else{
            removeFragment()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The scene is tracked as 1/0 for default launcher and 1/0 for locked, and only in the
        // icon scene.
        if (hasFocus && !navigated) {
            val isLocked = ScreenLockChecker.isLocked(this)
            LogUtil2.log("it_log") { it.append("onWindowFocusChanged-isLocked1=$isLocked[$this]}") }
            if (controller.isIconScene()) {
                Analytics.track(
                    "core_windowFocus",
                    if (PackageUtils.isDefaultLauncher()) 1 else 0,
                    if (isLocked) 1 else 0
                )
            }
            showLauncherContent()
        }
    }

    fun removeFragment() {
        // Returns quietly when the container holds no fragment.
        val fragment = supportFragmentManager.findFragmentById(binding.flFragmentContainer.id)
            ?: return
        // An exception from commit, such as one after the state has been saved, is swallowed, and
        // the fragment then stays in place.
        try {
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.remove(fragment)
            beginTransaction.commit()
        } catch (e: Exception) {
        }
    }


    // 替换指定的 Fragment
    fun replaceFragment() {
        val fragment = if (fromHealth == true) {
            HealthLauncherFragment()
        } else {
            LauncherFragment()
        }
        // 替换指定的 Fragment，参数1：容器ID，参数2：要替换的 Fragment
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(binding.flFragmentContainer.id, fragment)
        //事物由此加入
        beginTransaction.commit()

    }

    override fun finish() {
        super.finish()
        // Runs on every finish call, including the one from onSplashTimeout, after super.finish.
        AdManager.getColdStartAd().release()
        LogUtil2.log("lxx") { it.append("$this(finish): ${Log.getStackTraceString(Exception())}") }
    }

    /**
     * The body is empty and super is not called, so Back cannot leave the splash screen.
     */
    override fun onBackPressed() {

    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil2.log("lxx") { it.append("$this(onDestroy)") }
    }

    fun startCoreFlow(from: String, fromResume: Boolean) {
        AppState.updateState(false, 2)
        ActivityStackKt.killActivitiesOnScene(this, from)
    }


    fun onSplashTimeout() {
        LogUtil2.log("it_log") { it.append("$this(goNext)") }
        // For scene types 1 and 10, navigateNext is handed to ThreadHelper.post instead of being
        // called inline. For all other types it runs before finish.
        when (controller.getSceneType()) {
            in listOf(1,10) -> ThreadHelper.post {
                navigateNext()
            }
            else -> navigateNext()
        }
        finish()
    }

    fun navigateNext() {
        when {
            // A first launch skips the permission check and goes straight to FeedbackIntents.
            AppPreferences2.isFirstLaunch() -> {
                FeedbackIntents.launch(this, intent)
            }
            else -> {
                val hasPermission = hasPermissions()
                if (hasPermission) {
                    FeedbackIntents.launch(this, intent)
                } else {
                    // 跳转到权限引导页
                    startActivity(Intent(this, AlarmGuideActivity::class.java).putExtras(intent))
                }
            }
        }
    }

    /**
     * When this is false, navigateNext sends the user to AlarmGuideActivity with the current
     * extras.
     */
    fun hasPermissions(): Boolean =
        ConfigCheck.isNotOne(ConfigHolder.getConfig().getPermissionGuideSwitch())


    /**
     * The third value is 2 on API 29 (Q) and above, and 1 below it.
     */
    fun logSystemPermission(type: Int){
        Analytics.track(
            "yes_system_hspermi",
            type,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 2 else 1
        )
    }

    companion object
}
