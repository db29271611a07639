/*
 * Shows a settings screen for switching the temperature unit, opening web pages, setting the
 * launcher and signing in. onCreate logs page events and wires listeners in setupViews. Once the
 * thumb view is posted, it syncs the slider from the stored unit mode. Both unit taps go through
 * toggleUnit, which flips toggled, stores mode 1 or 2 in AppPreferences2, recolors the labels from
 * that stored value and slides the thumb. In onDestroy, initialUnit and pendingUnit are compared
 * to decide whether an event is posted on WeatherEventBus.
 */
package app.ui.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.CompoundButton
import com.gyf.immersionbar.ImmersionBar
import app.client.main.base.ui.BaseBindingActivity
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ModuleCoreAppActiivtySettingsBinding
import app.auth_progress.activity.SplashActivity
import app.ui.dialog.SetLauncherDialog
import poc.nlc.app.client.android.gp_login.GoogleLoginActivity
import unnamed.AccountManager
import unnamed.Analytics
import unnamed.AppPreferences2
import unnamed.DebugLog3
import unnamed.LaunchChecker
import unnamed.PushPrefs
import unnamed.StatusBarHelper
import unnamed.StringIds
import unnamed.WebNavigator
import unnamed.WeatherEventBus
import unnamed.debounceClick
import unnamed.hide
import unnamed.show

class SettingsActivity : BaseBindingActivity<ModuleCoreAppActiivtySettingsBinding>() {

    // 控制动画状态
    private var toggled = false
    /**
     * Kept so onDestroy can cancel the latest slide; each toggle replaces it.
     */
    private var thumbAnimator: ObjectAnimator? = null

    // 温度单位：1 = 摄氏度，2 = 华氏度
    private var initialUnit = 2  // 初始值（onCreate时记录）
    private var pendingUnit = 2  // 本次用户选择的值

    companion object {
        /**
         * Extras of the optional intent are copied onto a new explicit intent; the passed intent's
         * own target is ignored.
         */
        fun start(context: Context, intent: Intent? = null) {
            val starter = Intent(context, SettingsActivity::class.java)
            intent?.let { starter.putExtras(it) }
            context.startActivity(starter)
        }

        @JvmStatic
        fun onCelsiusClick(activity: SettingsActivity, view: View) {
            // Toggling only when not yet toggled keeps a repeated tap on the active unit from
            // flipping it back.
            if (!activity.toggled) activity.toggleUnit()
            activity.pendingUnit = 1
        }

        @JvmStatic
        fun onFahrenheitClick(activity: SettingsActivity, view: View) {
            if (activity.toggled) activity.toggleUnit()
            activity.pendingUnit = 2
        }

        @JvmStatic
        fun onMenuClick(activity: SettingsActivity, view: View) {
            // The clicked view is compared against the binding's views; a view matching none of
            // them does nothing.
            when (view) {
                activity.binding.btnBack -> {
                    activity.finish()
                }
                activity.binding.btnPrivacy -> {
                    WebNavigator.open(activity, "https://www.weatherapp.example/local.html")
                }
                activity.binding.btnTermsService -> {
                    WebNavigator.open(activity, "https://www.weatherapp.example/celery.html")
                }
                activity.binding.tvFaq -> {
                    WebNavigator.open(activity, "https://www.weatherapp.example/#FAQ")
                }
                activity.binding.tvManagerCity -> {
                    // The screen closes before the event is posted.
                    activity.finish()
                    WeatherEventBus.postWeatherText("4")
                }
                activity.binding.tvSettingLaunch -> {
                    val isDefault = LaunchChecker.isDefaultLauncher()
                    if (!isDefault) {
                        // Shown only when LaunchChecker reports the app is not the default
                        // launcher; of the three callbacks only the second also starts
                        // SplashActivity, the others just log.
                        SetLauncherDialog.show(activity, {
                            Analytics.logEvent("setting_confirm_s")
                        }, {
                            Analytics.logEvent("setting_confirm_c")
                            SplashActivity.start(activity)
                        }, {
                            Analytics.logEvent("setting_confirm_close")
                        })
                    } else {
                        SplashActivity.start(activity)
                    }
                }
            }
        }


        fun onTestButtonClick(activity: SettingsActivity, view: View) {

            val inputText = activity.binding.etTest.text.toString()

            PushPrefs.setTestConditionScene(inputText)
        }

        fun onTestPushChanged(buttonView: CompoundButton, isChecked: Boolean) {
            PushPrefs.setTestPushDefaultStyle(isChecked)
        }


        @JvmStatic
        fun onSignClick(activity: SettingsActivity, view: View) {
            // The login screen opens whatever the state; the logged event is chosen from the
            // sign-in state at click time, and onResume refreshes the label on return.
            activity.startActivity(Intent(activity, GoogleLoginActivity::class.java))
            val ev = if (AccountManager.isSignedIn()) "c_google_sign_out" else "c_google_sign_in"
            Analytics.logEvent(ev)
        }

        fun SettingsActivity.syncUnitFromPrefs() {
            val mode = AppPreferences2.getUnitMode()
            // A stored mode of 1 moves the thumb with a short 50 ms slide, and toggleUnit writes
            // mode 1 back and logs the setting event while doing so.
            if (mode == 1) {
                toggleUnit(50)
            }
            // Read after any toggle, so it holds the mode stored when the screen opened, for the
            // comparison in onDestroy.
            initialUnit = AppPreferences2.getUnitMode()
        }

    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun inflateBinding(): ModuleCoreAppActiivtySettingsBinding {
        return ModuleCoreAppActiivtySettingsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initThumbAndLog()
        setupViews()
        StatusBarHelper.setup(this, binding.clTitleBar)
    }

    private fun setupViews() {
        binding.tvUnitCe.debounceClick { onCelsiusClick(this, it) }
        binding.tvUnitFa.debounceClick { onFahrenheitClick(this, it) }

        binding.btnBack.setOnClickListener { onMenuClick(this, it) }
        binding.btnPrivacy.setOnClickListener { onMenuClick(this, it) }
        binding.btnTermsService.setOnClickListener { onMenuClick(this, it) }
        binding.tvManagerCity.setOnClickListener { onMenuClick(this, it) }
        binding.tvFaq.setOnClickListener { onMenuClick(this, it) }
        binding.tvSettingLaunch.setOnClickListener { onMenuClick(this, it) }

        // The test panel, with the push scene input and style switch, is shown only when DebugLog3
        // logging is enabled.
        if (DebugLog3.isLoggingEnabled()) {
            binding.clTestParent.show()

            binding.btnTest.debounceClick { onTestButtonClick(this, it) }
            binding.etTest.setText(PushPrefs.getTestConditionScene())


            // Detaching the listener first stops the isChecked assignment from firing
            // onTestPushChanged and rewriting the same preference.
            binding.sbTestPush.setOnCheckedChangeListener(null)
            binding.sbTestPush.isChecked = PushPrefs.getTestPushDefaultStyle()
            binding.sbTestPush.setOnCheckedChangeListener { buttonView, isChecked ->
                onTestPushChanged(buttonView, isChecked)
            }
        } else {
            binding.clTestParent.hide()
        }


        binding.stvSign.debounceClick { onSignClick(this, it) }
    }

    private fun initThumbAndLog() {
        // Posting defers the sync until the thumb view has normally been laid out, so toggleUnit
        // reads its real width instead of zero.
        binding.bgThumbUnit.post {
            syncUnitFromPrefs()
        }
        Analytics.logEvent("s_setting_page")
        Analytics.logEvent("s_set_launcher")
    }

    private fun toggleUnit(time: Long = 200) {
        // Despite the name this is the full width; for a 120 px thumb, toggling on slides from 0
        // to -120 and toggling off from -120 back to 0.
        val xToolHalf = binding.bgThumbUnit.width.toFloat()
        val from = if (!toggled) 0f else -xToolHalf
        val to = if (!toggled) -xToolHalf else 0f
        toggled = !toggled

        // Must be stored before updateUnitColors, because that method reads the preference rather
        // than toggled.
        AppPreferences2.setUnitMode(if (toggled) 1 else 2)
        Analytics.logEvent("c__temperature_setting", if (toggled) 1 else 2)
        updateUnitColors()
        thumbAnimator = ObjectAnimator.ofFloat(binding.bgThumbUnit, "translationX", from, to).apply {
            duration = time
            interpolator = LinearInterpolator()
            start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.bgThumbUnit.clearAnimation()
        thumbAnimator?.cancel()

        // pendingUnit changes only through unit taps, so the event is posted when the last tapped
        // unit differs from the mode stored at open.
        if (initialUnit != pendingUnit) {
            WeatherEventBus.postWeatherText("3")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including after GoogleLoginActivity, so the label
        // follows the current sign-in state.
        if (AccountManager.isSignedIn()) {
            binding.stvSign.text = StringIds.signedInText
            binding.stvSign.setTextColor(Color.parseColor("#F31C1C"))
        } else {
            binding.stvSign.text = StringIds.signedOutText
            binding.stvSign.setTextColor(Color.parseColor("#333333"))
        }
    }

    private fun updateUnitColors() {
        // Colors follow the stored mode, not toggled, so they are right only once setUnitMode has
        // run.
        if (AppPreferences2.getUnitMode() == 1) {
            binding.tvUnitCe.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvUnitFa.setTextColor(Color.parseColor("#8A8E98"))
        } else {
            binding.tvUnitCe.setTextColor(Color.parseColor("#8A8E98"))
            binding.tvUnitFa.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    override fun setupStatusBar() {
        ImmersionBar.with(this).statusBarColorInt(Color.WHITE).statusBarDarkFont(true).fitsSystemWindows(true).init()
    }
}
