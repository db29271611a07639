/*
 * Builds the air-quality screen from two sources. The header shows index text, level icons, a tip
 * and six pollutant values, all read once from the first entry of WeatherDataManager's pollution
 * data. The chart list is filled from the view model's observed data. The four-tab grid shares its
 * clicked position with both the tab highlight and the chart adapter's metric type. onCreate
 * configures both lists before binding data, and starts the view-model load before attaching the
 * chart observer.
 */
package app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import app.client.main.base.ui.BaseBindingActivity
import app.location.manager.WeatherDataManager
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreActivityAirqualityBinding
import unnamed.AirDetailAdapter
import unnamed.AirQualityViewModel
import unnamed.AirTypeAdapter
import unnamed.Analytics
import unnamed.StatusBarHelper
import unnamed.setDebouncedClickListener

class AirQualityActivity : BaseBindingActivity<CoreActivityAirqualityBinding>() {

    //  ViewModel
    private val viewModel by viewModels<AirQualityViewModel>()

    //  Tab 适配器
    private val typeAdapter by lazy { AirTypeAdapter() }

    //  图表列表适配器
    private val chartAdapter by lazy {
        AirDetailAdapter()
    }

    /** 初始化沉浸式状态栏 */
    override fun initStatusBar() {
        // Light status-bar text over a transparent bar, with content not fitted to system windows,
        // so the layout extends under the status bar.
        ImmersionBar.with(this).transparentStatusBar()
            .statusBarDarkFont(false)
            .fitsSystemWindows(false).init()
    }

    /** 初始化数据绑定 */
    override fun initBinding(): CoreActivityAirqualityBinding {
        return CoreActivityAirqualityBinding.inflate(layoutInflater)
    }

    /** layoutId 由 ViewBinding 管理，这里无需提供 */
    override fun getLayoutId(): Int {
        return 0
    }

    /** 初始化页面 UI 和数据 */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        StatusBarHelper.applyTo(this,binding.ivBack)

        // Order matters: both RecyclerViews get their adapters before any header or chart data is
        // pushed into them.
        setupViews()       // 初始化基础视图
        bindAirQualityData()// 绑定空气质量数据到 UI
        observeChartData()  // 监听图表数据变更
        setupBackButton()

    }

    /** 点击返回按钮，返回上一页 */
    private fun setupBackButton() {
        // 为返回按钮添加防抖点击事件
        binding.ivBack.setDebouncedClickListener {
            Analytics.track("back_index")
            finish()
        }

    }

    /** 初始化基础视图：页面展示埋点 */
    private fun setupViews() {
        Analytics.track("view_data_show")
        setupTypeTabs() // 配置 Tab 切换
        setupChartList() // 配置图表列表
    }

    /** 初始化空气指标 Tab 列表 */
    private fun setupTypeTabs() {
        // The list size sets the grid span count (4 equal columns), and each title's index is the
        // metric value sent on click. Reordering this list therefore changes which metric a title
        // selects.
        val types = listOf(
            "Air quality index",
            "PM2.5",
            "PM10",
            "O3"
        )
        binding.rvAirType.apply {
            // 使用固定数量列，等分布局
            layoutManager = GridLayoutManager(this@AirQualityActivity, types.size)
            adapter = typeAdapter
            // 点击 Tab 切换切换选中状态，以及图表数据展示
            typeAdapter.setOnItemClickListener { _, _, position ->
                typeAdapter.setSelectedIndex(position)

                // The position is reported 1-based, so tapping PM10 (position 2) reports 3.
                Analytics.track("click_tab_switch", position + 1)

                // The raw 0-based position is passed, e.g. O3 gives 3.
                chartAdapter.setMetricType(position)
            }
        }
        // 将 Tab 标题提交给适配器
        typeAdapter.submitList(types)
    }

    /** 配置图表列表 */
    private fun setupChartList() {
        binding.rvChar.apply {
            layoutManager = LinearLayoutManager(this@AirQualityActivity)
            adapter = chartAdapter
            isNestedScrollingEnabled = false // 关闭嵌套滚动,防止滚动冲突
        }
    }

    /**
     * 绑定空气质量主数据：
     * - 获取当前指数和等级文案
     * - 控制等级图标显隐
     * - 获取提示文案
     * - 显示六大污染物浓度
     */
    private fun bindAirQualityData() {
        // The load starts here, before observeChartData attaches the observer later in onCreate.
        viewModel.loadChartData()


        val pollution = WeatherDataManager.getPollutionData()
        // Only the first pollution entry is used. With an empty list, every header view keeps its
        // layout defaults and no tip or level icon is set.
        if (pollution.list.isNotEmpty()) {
            val aqi = pollution.list[0].main.aqi
            // Of the returned triple, only first (label text) and third (text color) are used
            // here.
            val levelInfo = WeatherDataManager.getAqiLevelInfo(aqi)
            binding.tvDesc.text = levelInfo.first
            binding.tvDesc.setTextColor(levelInfo.third)

            // 更新空气质量等级图标
            updateLevelIcons(aqi)

            // 获取一条建议文案
            val tip = WeatherDataManager.pickRandomTip(aqi)
            // Only the first element of the returned tip pair is shown.
            binding.tvDesc2.text = tip.first

            // 绑定六大污染物浓度
            val d = pollution.list[0].components
            binding.tvPm25.text = d.pm25.toString()
            binding.tvPm10.text = d.pm10.toString()
            binding.tvSo2.text = d.so2.toString()
            binding.tvNo2.text = d.no2.toString()
            binding.tvO3.text = d.o3.toString()
            binding.tvCo.text = d.co.toString()
        }


    }

    /** 根据 AQI 指数更新三栏等级图标的可见性 */
    private fun updateLevelIcons(aqi: Int) {
        // The three ranges split AQI into 1 or below, 2–3 and 4–5. For example, aqi 3 shows only
        // ivLevel2, while a value above 5 hides all three icons.
        binding.ivLevel1.visibility = if (aqi <= 1) View.VISIBLE else View.GONE
        binding.ivLevel2.visibility = if (aqi in 2..3) View.VISIBLE else View.GONE
        binding.ivLevel3.visibility = if (aqi in 4..5) View.VISIBLE else View.GONE
    }

    /** 监听图表配置数据变化，并更新图表列表 */
    private fun observeChartData() {
        viewModel.getChartData().observe(this) { data ->
            handleChartData(data)
        }
    }

    /** 处理图表配置数据 */
    private fun handleChartData(data: List<unnamed.AirDetailItem>) {
        // The list is submitted even when empty, which clears the chart. In that case the two
        // tracking events are skipped.
        chartAdapter.submitList(data)
        // 有数据时上报埋点
        if (data.isNotEmpty()) {
            Analytics.track("chart_data_sussesss")
            Analytics.track("view_chart_show")
        }
    }

}
