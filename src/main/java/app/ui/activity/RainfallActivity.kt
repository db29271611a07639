/*
 * Shows the hourly rain forecast. WeatherDataManager.buildRainSummary supplies the hourly values,
 * which TemperatureChartBuilder draws as a bar chart, and a good or bad weather tip. The radar
 * banner posts "2" on WeatherEventBus and closes the screen, so the choice is handled wherever
 * that bus is observed. When the summary has no hourly rain, the chart, the tip and the success
 * event are all left out.
 */
package app.ui.activity

import android.graphics.Color
import android.os.Bundle
import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreActivityRainfallBinding
import app.location.manager.WeatherDataManager
import com.gyf.immersionbar.ImmersionBar
import app.client.main.base.ui.BaseBindingActivity
import unnamed.Analytics
import unnamed.HourlyRain
import unnamed.StatusBarHelper
import unnamed.TemperatureChartBuilder
import unnamed.WeatherEventBus
import unnamed.setDebouncedClickListener

class RainfallActivity : BaseBindingActivity<CoreActivityRainfallBinding>() {

    override fun setupImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar()
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .init()
    }

    override fun initBinding() = CoreActivityRainfallBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the window with the binding's root view before the status bar helper adjusts the
        // back button.
        setContentView(binding.root)
        StatusBarHelper.setupStatusBar(this, binding.ivBack)

        trackView()
        bindClicks()
        loadRainfallData()
    }

    private fun trackView() {
        Analytics.track("view_rain")
    }

    private fun bindClicks() {
        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        binding.ivBgRainfallRadar.setDebouncedClickListener {
            Analytics.track("click_entry_radar")
            // The screen finishes right after posting, so the event must be handled outside this
            // activity.
            WeatherEventBus.postWeatherText("2")
            finish()
        }
    }

    private fun loadRainfallData() {
        val rainfallData = WeatherDataManager.buildRainSummary()
        val rainfalls = rainfallData.hourlyRains().toMutableList()
        // With no hours, the chart, the tip and the rain_data_sussesss event are all skipped.
        if (rainfalls.isNotEmpty()) {
            // Appends one zero-rain entry with timestamp 0 and an empty label after the real
            // hours, so the chart gets one more bar than the data.
            rainfalls.add(HourlyRain(timestamp = 0, hourStr = "", rain = 0f))
            with(TemperatureChartBuilder) {
                setupHourlyRainChart(rainfalls, binding.barChart)
            }
            Analytics.track("rain_data_sussesss")

            // isGoodWeather picks one tip text, icon and background color; each branch sets all
            // three, so none keeps a stale value.
            if (rainfallData.isGoodWeather()) {
                binding.tvTipContent.text = rainfallData.goodTip()
                binding.ivTip.setImageResource(R.drawable.ic_tip_good)
                binding.stvBgTips.setSolidColor(Color.parseColor("#EAF3FF"))
            } else {
                binding.tvTipContent.text = rainfallData.badTip()
                binding.ivTip.setImageResource(R.drawable.ic_tip_bad)
                binding.stvBgTips.setSolidColor(Color.parseColor("#FFF3DC"))
            }

        }
    }
}
