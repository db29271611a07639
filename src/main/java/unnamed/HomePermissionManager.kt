/*
 * Decides whether to ask the user to make this app the default home screen, running a series of
 * early exits before either the system home role request (Android 10+ with the role switch on) or
 * a custom guide dialog. The dialog callbacks clear dialogShowing and record a permanent rejection
 * in OnboardingFlags. On confirmation they start the role request that fits the device's Android
 * level.
 */
package unnamed

import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.module.home.permission.guide.ui.dialog.HomePermissionDialog

/**
 * 桌面权限管理器，统一处理桌面设置相关的弹窗与状态
 */
object HomePermissionManager {

    /** 是否正在显示弹窗 */
    var dialogShowing = false
        private set

    /** Android 10+ 是否通过默认桌面授权 */
    var defaultHomeGranted = false

    /**
     * 请求默认桌面权限
     */
    fun requestHomePermission(activity: FragmentActivity) {
        val onboarding = OnboardingFlags
        // The first call only sets this flag and returns, so the prompt can appear from the second
        // home-page visit on.
        if (!onboarding.isEnterHomePageNonFirst) {
            // 首次进入首页时仅记录标志，不直接弹窗
            onboarding.isEnterHomePageNonFirst = true
            return
        }

        val homeStatus = DefaultLauncherHelper
        if (homeStatus.state().isDefault()) {
            return
        }

        val appConfig = ConfigHolder.instance
        if (appConfig.config().homePermissionSwitch != 1) {
            return
        }

        if (!homeStatus.state().isAvailable()) {
            return
        }

        if (onboarding.isPermanentRejection) {
            // After a permanent rejection, the never-pop event is logged at most once, and only
            // when the system role path would not have been taken anyway.
            if (Build.VERSION.SDK_INT < 29 || appConfig.config().systemHomeRoleSwitch != 1) {
                if (!onboarding.isTrackNeverPopHSPermi) {
                    Analytics.logEvent("never_pop_hspermi")
                    onboarding.isTrackNeverPopHSPermi = true
                }
            }
            return
        }

        if (Build.VERSION.SDK_INT >= 29) {
            if (appConfig.config().systemHomeRoleSwitch == 1) {
                Analytics.logEvent("s_system_hspermi", 2, if (Build.VERSION.SDK_INT >= 29) 2 else 1)
                // The request's result is kept both here and as the flag that triggers the home
                // launch dialog process.
                defaultHomeGranted = HomeRoleHelper.startHomeRoleRequest(activity)
                onboarding.isTriggerHomeLaunchDialogProcess = defaultHomeGranted
            } else {
                // 展示自定义引导弹窗（Android 10+）
                showPermissionDialog(activity, true)
            }
        } else {
            // 展示引导弹窗（低于 Android 10）
            showPermissionDialog(activity, false)
        }
    }

    fun showPermissionDialog(activity: FragmentActivity, isAndroid10: Boolean) {
        dialogShowing = true
        HomePermissionDialog.show(activity, {
            onPermissionConfirmed(isAndroid10, activity)
        }, { neverAskAgain ->
            onPermissionDeclined(neverAskAgain)
        })
    }

    private fun onPermissionDeclined(neverAskAgain: Boolean) {
        dialogShowing = false
        // Only a decline with never-ask-again blocks later prompts; a plain decline lets the next
        // call show the dialog again.
        if (neverAskAgain) {
            Analytics.logEvent("noagain_hspermi_nofirst")
            OnboardingFlags.isPermanentRejection = true
        }
    }

    private fun onPermissionConfirmed(isAndroid10: Boolean, activity: FragmentActivity) {
        AppDateSettings.setDefaultHomeSettingType(2)
        OnboardingFlags.isTriggerHomeLaunchDialogProcess = true
        dialogShowing = false
        if (isAndroid10) {
            HomeRoleHelper.startHomeRoleRequest(activity)
        } else {
            HomeRoleHelper.requestHomeRole(activity, "click_default_home_instructions_process ")
        }
    }
}
