/*
 * Shows hourly weather detail: the city name, a rain summary, a temperature line chart and a panel
 * with the figures of one chosen hour. onCreate sets the binding as content, logs the page view,
 * then binds the back button and the weather data. Selecting a chart point moves the highlight
 * view under it and refills the panel through showCurrentHour, which reads from the same
 * temperature list the chart was built from.
 */
package app.ui.activity

import android.os.Bundle
import android.view.View

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.gyf.immersionbar.ImmersionBar

import app.client.main.base.ui.BaseBindingActivity

import app.location.manager.WeatherDataManager
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreActivityHourDetailBinding

import unnamed.Analytics
import unnamed.HourWeather
import unnamed.StatusBarHelper
import unnamed.TemperatureChartBuilder
import unnamed.setDebouncedClickListener

class HourDetailActivity : BaseBindingActivity<CoreActivityHourDetailBinding>() {

    /**
     * Set on the first scroll of the hourly strip, so the slide event is logged at most once per
     * activity instance.
     */
    private var hasReportedScroll = false

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .init()
    }

    override fun getLayoutId(): Int {
        // Returns 0 because the content comes from the binding that initBinding inflates and
        // onCreate sets.
        return 0
    }

    override fun initBinding(): CoreActivityHourDetailBinding {
        return CoreActivityHourDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarHelper.fitStatusBar(this, binding.ivBack)
        trackPageView()
        initBackButton()
        bindWeatherData()
    }

    private fun trackPageView() {
        Analytics.logEvent("view_hour_page")
    }

    private fun initBackButton() {
        binding.ivBack.setDebouncedClickListener {
            Analytics.logEvent("back_hour")
            finish()
        }
    }

    private fun bindWeatherData() {
        val tvAddressName = binding.tvAddressName
        tvAddressName.text = WeatherDataManager.getCityName()

        val hourItem = WeatherDataManager.buildDailyForecast()

        // When no forecast is built, the rain summary, panel and chart stay unfilled and only the
        // scroll listener below is set.
        if (hourItem != null) {
            binding.tvRainingContent.text = hourItem.getRainState().getText()
            binding.ivHourTip.setImageResource(hourItem.getRainState().getIconRes())
            // The panel starts on the first hour; the listener below treats each chart entry's x
            // value as a position in this same list.
            showCurrentHour(hourItem.getTemperatures().get(0))
            val highlightView = binding.viewHighlight
            val hours = hourItem.getTemperatures()

            val lineChart = binding.lineChart

            // Setup chart với helper
            val chart = TemperatureChartBuilder.setupHourlyTemperatureChart(hours, lineChart)

            // Add listener
            chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(entry: Entry?, h: Highlight?) {
                    Analytics.logEvent("click_card_hour")
                    // A null entry falls back to position 0, the first hour.
                    val index = entry?.x ?: 0f
                    showCurrentHour(hourItem.getTemperatures()[index.toInt()])
                    // Converts the selected x value to a chart pixel; subtracting the chart's left
                    // offset and half the highlight width centres the highlight on that point,
                    // e.g. pixel 300, left 20, width 40 gives x = 260. Integer division makes an
                    // odd width such as 41 use 20.
                    val pixelX = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(index, 0f).x
                    val left = chart.left
                    val halfWidth = binding.viewHighlight.width.div(2)
                    highlightView.setX((pixelX - left - halfWidth).toFloat())
                }

                override fun onNothingSelected() {}
            })
        }

        binding.hsHourForecast.setOnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (!hasReportedScroll) {
                Analytics.logEvent("slide_chart_hour")
                hasReportedScroll = true
            }
        }
    }

    /**
     * Fills the current-hour panel from one hour: the icon is the day icon looked up by the hour's
     * icon code, and the other views take its text fields unchanged.
     */
    fun showCurrentHour(hour: HourWeather) {
        // update current UI
        val weatherIcon = WeatherDataManager.getDayIconRes(hour.iconCode)
        binding.ivCurWeather.setImageResource(weatherIcon)
        binding.tvCurTem.setText(hour.temperatureText)
        binding.tvCurDesc.setText(hour.description)
        binding.tvCurTime.setText(hour.time)
        binding.tvFells.setText(hour.feelsLike)
        binding.tvRain.setText(hour.rain)
        binding.tvWind.setText(hour.wind)
        binding.tvHumidity.setText(hour.humidity)
    }
}
