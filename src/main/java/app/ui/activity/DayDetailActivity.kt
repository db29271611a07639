/*
 * Shows one day's hourly weather. On creation it sets the city name, binds the header to the first
 * hourly entry and the day state, and builds a temperature line chart from the same
 * WeatherDataManager forecast. Tapping a chart point rebinds the header to that hour and slides a
 * highlight view over the point. Analytics events are logged for the page view, the back tap,
 * point taps and the first horizontal scroll, which is tracked with the chartScrolled flag.
 */
package app.ui.activity

import android.os.Bundle
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreActivityDayDetailBinding
import app.location.manager.WeatherDataManager
import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.gyf.immersionbar.ImmersionBar
import app.client.main.base.ui.BaseBindingActivity
import unnamed.Analytics
import unnamed.DailyTemperature
import unnamed.StatusBarHelper
import unnamed.TemperatureChartBuilder
import unnamed.setDebouncedClickListener

class DayDetailActivity : BaseBindingActivity<CoreActivityDayDetailBinding>() {
    /**
     * Set on the first scroll of the forecast strip, so slide_chart_day is logged at most once per
     * activity instance.
     */
    private var chartScrolled = false

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .init()
    }

    override fun initBinding(): CoreActivityDayDetailBinding {
        return CoreActivityDayDetailBinding.inflate(layoutInflater)
    }

    override fun getLayoutResId(): Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setupTitleBar(this, binding.ivBack)
        trackPageView()
        setupBackButton()
        bindDayDetail()
    }

    private fun setupBackButton() {
        binding.ivBack.setDebouncedClickListener {
            Analytics.logEvent("back_day")
            finish()
        }
    }

    /**
     * When buildHourlyForecast returns null, only the city name and the scroll listener are set:
     * there is no header weather, day state or chart.
     */
    private fun bindDayDetail() {
        with(binding) {
            tvAddressName.text = WeatherDataManager.getCityName()
            WeatherDataManager.buildHourlyForecast()?.let { dailyTem ->
                val curWeather = dailyTem.getTemperatures()[0]
                // The header starts on element 0, so this path expects a non-empty temperature
                // list.
                bindWeather(curWeather)
                tvRainingContent.text = dailyTem.getDayState().getText()
                ivDayTip.setImageResource(dailyTem.getDayState().getIconRes())
                val viewHighlight = this.viewHighlight
                val temperatureData = dailyTem.getTemperatures()
                val chart = lineChart
                // The builder fills lineChart from the same list and returns the chart that gets
                // the selection listener and supplies the pixel transform below.
                val curve = TemperatureChartBuilder.setupDailyTemperatureChart(temperatureData, chart)
                curve.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        Analytics.logEvent("click_card_day")
                        val xValue = e?.x ?: 0f
                        // The chart's x value is truncated to an index into getTemperatures(); for
                        // example, x = 3.0 picks element 3, and a null entry falls back to element
                        // 0.
                        val index = xValue.toInt()
                        showWeather(dailyTem.getTemperatures()[index])
                        // Center the highlight marker over the selected point
                        val pixels = curve.getTransformer(AxisDependency.LEFT)
                            .getPixelForValues(xValue, 0f)
                        val left = curve.left
                        // The chart-space x is turned into a pixel, then the chart's left edge and
                        // half the highlight's width are subtracted; pixel 250, left 16 and width
                        // 40 give x = 214, which centers the view on the point.
                        viewHighlight.x = (pixels.x - left - binding.viewHighlight.width / 2).toFloat()
                    }

                    override fun onNothingSelected() {}
                })
            }
            hsDayForecast.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (chartScrolled.not()) {
                    Analytics.logEvent("slide_chart_day")
                    chartScrolled = true
                }
            }
        }
    }

    private fun trackPageView() {
        Analytics.logEvent("view_day_page")
    }

    private fun showWeather(dailyTemperature: DailyTemperature) {
        bindWeather(dailyTemperature)
    }

    /**
     * Used for the initial bind and, through showWeather, for chart taps; it overwrites every
     * header field from one hourly entry and resolves the icon from iconCode through
     * WeatherDataManager.
     */
    fun bindWeather(dailyTemperature: DailyTemperature) {
        with(binding) {
            ivCurWeather.setImageResource(WeatherDataManager.getDayIconRes(dailyTemperature.iconCode))
            tvCurTem.text = dailyTemperature.temperature
            tvCurDesc.text = dailyTemperature.description
            tvCurTime.text = dailyTemperature.time
            tvCurDate.text = dailyTemperature.date

            tvFells.text = dailyTemperature.feelsLike
            tvRain.text = dailyTemperature.rain
            tvWind.text = dailyTemperature.wind
            tvHumidity.text = dailyTemperature.humidity
        }
    }

}
