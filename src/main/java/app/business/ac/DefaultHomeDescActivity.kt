/*
 * Shows a portrait screen that explains how to set the home app, with a multi-colored description
 * and one settings button. onCreate records a view event and wires the button to openHomeSettings.
 * The description is built with SpanUtils, where each setForegroundColor colors only the segment
 * appended just before it, so the shared string and the punctuation keep the default color.
 * openHomeSettings uses isDefaultHome to choose between the general Settings screen and the
 * home-app settings screen, then records a second event.
 */
package app.business.ac

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.android.launcher3.R
import com.blankj.utilcode.util.SpanUtils
import common.res.strings.R as StringR
import unnamed.Analytics
import unnamed.ConfigHolder
import unnamed.RiskControlManager
import unnamed.ViewUtils
import unnamed.WindowHelper
import unnamed.setDebouncedClickListener

/**
 * Purpose: 设置默认桌面页面
 */
class DefaultHomeDescActivity : FragmentActivity() {


    /**
     * Any exception from the orientation request is swallowed, so the screen keeps its default
     * orientation instead of crashing.
     */
    private fun setPortrait() {
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, so the portrait request is already in
        // place when the layout is first inflated.
        setPortrait()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.module_launcher_activity_default_home_desc)

        Analytics.track("s_changehs")

        // The !! makes a layout without btn_setting fail at creation, and the click records its
        // event before opening settings.
        findViewById<View>(R.id.btn_setting)!!.setDebouncedClickListener {
            Analytics.track("c_changehs")
            openHomeSettings()
        }

        // These calls need the views and window that setContentView has just created.
        WindowHelper.applyTopImage(findViewById<ImageView>(R.id.iv_top_img))
        WindowHelper.setImmersive(window)

        //设置文本
        SpanUtils.with(findViewById<TextView>(R.id.tv_des))
            .append(getString(StringR.string.default_home_desc_start))
            .append(" ")
            .append(getString(StringR.string.default_home_desc_shared))
            .append(", ")
            .append(getString(StringR.string.default_home_desc_middle)).setForegroundColor(getColor(R.color.color_666))
            .append(". ")
            .append(getString(StringR.string.default_home_desc_highlight)).setForegroundColor(getColor(R.color.color_0DB326))
            .append(" ")
            .append(getString(StringR.string.default_home_desc_detail)).setForegroundColor(getColor(R.color.color_666))
            .append(" ")
            .append(getString(StringR.string.default_home_desc_shared))
            .append(", ")
            .append(getString(StringR.string.default_home_desc_warning)).setForegroundColor(getColor(R.color.color_FF461C))
            .append(". ")
            .append(getString(StringR.string.default_home_desc_end)).setForegroundColor(getColor(R.color.color_666))
            .create()
    }

    /**
     * 打开桌面设置，条件不满足时打开系统设置
     */
    fun openHomeSettings() {
        // When isDefaultHome is false, the general Settings screen opens in a new task; otherwise
        // the home settings screen opens. If startActivity throws, for example when nothing
        // handles the intent, the final event is not recorded.
        if (!isDefaultHome()) {
            val intent = Intent(Settings.ACTION_SETTINGS)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } else {

            val settingsIntent = Intent(Settings.ACTION_HOME_SETTINGS)
            startActivity(settingsIntent)
        }

        Analytics.track("changehs_set")
    }

    /**
     * A named companion, so isDefaultHome can be called without an activity instance.
     */
    companion object HomeSettingsHelper {

        fun isDefaultHome(): Boolean {
            // Because of short-circuiting, checkResetHome runs only when the config flag fails the
            // isOne check.
            return ViewUtils.isOne(ConfigHolder.get().isHomeConfigEnabled) || RiskControlManager.checkResetHome()
        }
    }
}
