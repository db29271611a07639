/*
 * Connects launcher-side hooks to this app. start registers one anonymous HomeBottomViewCallback
 * through TorritorApp.f, and its methods receive Launcher activities and launcher item types. Most
 * hooks only log or send analytics events. The bottom area is filled with a new WeatherFragment.
 * Item clicks that AppEventTracker2.trackDrawerAppOpen accepts are redirected to an in-app screen
 * and return true; otherwise the click hooks return false.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.torritor.TorritorApp
import app.ui.activity.MainActivity
import com.android.launcher3.Launcher
import com.android.launcher3.allapps.BaseAllAppsAdapter
import com.android.launcher3.model.data.AppInfo
import com.android.launcher3.model.data.WorkspaceItemInfo
import com.blankj.utilcode.util.ActivityUtils
import com.zalriren.SplashActivity
import com.ralrodex.fragment.WeatherFragment
import com.gyf.immersionbar.ImmersionBar

/**
 * Holds no state. Each start call hands a new callback object to TorritorApp.f.
 */
class HomeBottomViewRegistrar {
    fun start() {
        registerHomeBottomViewCallback()
    }


    fun registerHomeBottomViewCallback() {
        TorritorApp.f(object : HomeBottomViewCallback {
            override fun isEnabled(): Boolean {
                return false
            }

            override fun onHomeSlide(activity: Launcher, toShow: Boolean) {
                // Only slides that show the home view are counted; hiding sends nothing.
                if (toShow) Analytics.onEvent("s_slidehome")
            }

            override fun onMountHomeBottomView(parent: FrameLayout) {

                parent.let {
                    Log.e("dev_test909d", "onMountHomeBottomView = $it")
                }
            }

            override fun onAllAppsItemClick(
                context: Context,
                adapterItem: BaseAllAppsAdapter.AdapterItem,
            ): Boolean {
                // res becomes true only once the tracker accepts the component. If the router
                // throws after that, the catch still falls through to return true, so the click
                // stays handled.
                var res = false
                try {
                    if (AppEventTracker2.trackDrawerAppOpen(adapterItem.itemInfo.getTargetComponent())) {
                        res = true
                        val activityStack: List<Activity> = ActivityUtils.getActivityList()
                        // The class must match exactly, so subclasses are not matched. Only the
                        // first live MainActivity or SplashActivity found is finished; any others
                        // stay open.
                        for (activity in activityStack) {
                            if (activity.javaClass == MainActivity::class.java || activity.javaClass == SplashActivity::class.java) {
                                if (ActivityUtils.isActivityAlive(
                                        activity
                                    )
                                ) {
                                    activity.finish()
                                    break
                                }
                            }
                        }
                        AppLaunchInspector.router()
                            .open(context, 14, null)
                        return res
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return res
            }

            override fun onStateChanged(activity: Launcher, state: Int) {
              // For state value 0 only, the status bar gets color int 0 (fully transparent) with
              // non-dark font and keyboard handling off. Other states leave the bar unchanged.
              if (state==0){
                  ImmersionBar.with(activity)
                      .statusBarColorInt(0)
                      .statusBarDarkFont(false)
                      .keyboardEnable(false)
                      .init()
              }
            }

            override fun onMountHomeBottomViewVisible(isFirst: Boolean, toShow: Boolean) {
                Log.e("dev_test909d", "onMountHomeBottomViewVisible = isFirst=$isFirst = $toShow")

            }

            override fun onAppInfoClick(context: Context, itemInfo: AppInfo): Boolean {
                return false
            }

            override fun onPageSelected(activity: Launcher, key: String) {
                // Any other page key is ignored. For "core_main" the quick-enter event is logged
                // before the screen opens.
                if (key == "core_main") {
                    AnalyticsEvents.logQuickEnter()
                    IntentFactory.open(activity, 6, null)
                }
            }


            override fun onMountHomeBottomViewDetached() {
                Log.e("dev_test909d", "onMountHomeBottomViewDetached 销毁")
            }

            override fun onAppDrawerVisibilityChanged(activity: Launcher, toShow: Boolean) {
                if (!toShow) Analytics.onEvent("b_appdrawer")
            }

            // Builds a fresh fragment on each call, so no fragment instance is shared between
            // calls.
            override fun createHomeBottomFragment(activity: Launcher): Fragment {
                return WeatherFragment()
            }

            override fun onWorkspaceItemClick(
                context: Context,
                itemInfo: WorkspaceItemInfo,
            ): Boolean {
                // A tracked component short-circuits: the screen opens and no icon analytics are
                // sent.
                if (AppEventTracker2.trackDrawerAppOpen(itemInfo.getTargetComponent())) {
                    IntentFactory.open(
                        context,
                        14,
                        null
                    )
                    return true
                }
                // The first-screen check comes before the exclusion check, so a first-screen app
                // logs c_firstscreen_bible even if its package is excluded. c_icon is sent only
                // for non-first-screen, non-excluded packages.
                if (ComponentChecker.isFirstScreenApp(itemInfo.getTargetComponent())) {
                    Analytics.logEvent("c_firstscreen_bible", null, null, null, null, null)
                } else {
                    if (!ComponentChecker.isExcludedPackage(
                            context,
                            itemInfo.getTargetPackage()
                        )
                    ) {
                        Analytics.logEvent(
                            "c_icon",
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                    }
                }

                return false
            }

        })
    }
}
