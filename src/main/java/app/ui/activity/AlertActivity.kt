/*
 * Lists weather alerts taken once from WeatherDataManager when the screen is created; there is no
 * later refresh. When the list is empty, the adapter shows an inflated empty view with two links,
 * one to the hourly detail screen and one to the daily detail screen. onCreate attaches the
 * adapter and back button before loading the data. Each link and the load itself report analytics
 * events, with numeric values that tell the cases apart.
 */
package app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import app.client.main.base.ui.BaseBindingActivity
import app.location.manager.WeatherDataManager
import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreActivityAlertBinding
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreEmptyAlertBinding
import unnamed.Analytics
import unnamed.AlertListAdapter
import unnamed.StatusBarHelper
import unnamed.setDebouncedClickListener

class AlertActivity : BaseBindingActivity<CoreActivityAlertBinding>() {

    /**
     * 初始化预警列表适配器
     */
    private val alertAdapter by lazy {
        AlertListAdapter()
    }

    /**
     * 创建空状态视图
     */
    private fun createEmptyView(): View {
        // A throwaway FrameLayout is used as the parent with attachToRoot false, so the root gets
        // layout params without being added to any view. Only the returned root is kept, as the
        // adapter's state view.
        val emptyBinding = CoreEmptyAlertBinding.inflate(
            layoutInflater,
            FrameLayout(this),
            false
        )

        // findViewById 可能返回 null，需判空
        emptyBinding.tvToday.apply {
            setDebouncedClickListener { openAlertDetailPage(it) }
        }
        emptyBinding.tvDaily.apply {
            setDebouncedClickListener { openAlertHistoryPage(it) }
        }
        return emptyBinding.root
    }

    /**
     * 打开小时详情页面
     */
    private fun openAlertDetailPage(view: View) {
        // c_alert value 1 marks the hourly link and 2 marks the daily link.
        Analytics.track("c_alert", 1)
        startActivity(Intent(this, HourDetailActivity::class.java))
    }

    /**
     * 打开每日详情页面
     */
    private fun openAlertHistoryPage(view: View) {
        Analytics.track("c_alert", 2)
        startActivity(Intent(this, DayDetailActivity::class.java))
    }

    /**
     * 初始化沉浸式状态栏
     */
    override fun initStatusBar() {
        // Unlike the other screens, this one uses dark status-bar text.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
            .fitsSystemWindows(false).init()
    }

    /**
     * 初始化ViewBinding（无需传 LayoutId）
     */
    override fun initBinding(): CoreActivityAlertBinding {
        return CoreActivityAlertBinding.inflate(layoutInflater)
    }

    /**
     * 返回布局ID（使用 ViewBinding，无需布局ID）
     */
    override fun getLayoutId(): Int {
        return 0 // 用 ViewBinding 替代 layoutId，返回 0 即可
    }

    /**
     * 初始化页面
     */
    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // 状态栏适配
        StatusBarHelper.applyTo(this,binding.ivBack)

        // 初始化视图组件
        setupAlertList()
        // setupAlertList must run before loadAlerts so the adapter is already attached to rvAlert
        // when the list is submitted.
        bindBackButton()
        loadAlerts()
    }

    /**
     * 绑定返回按钮点击事件
     */
    private fun bindBackButton() {
        binding.ivBack.setOnClickListener { onBackClicked(it) }
    }

    /**
     * 返回按钮点击事件处理
     * @param view 点击的视图
     */
    private fun onBackClicked(view: View) {
        Analytics.track("back_alert")
        finish()
    }

    /**
     * 加载当前告警列表
     */
    private fun loadAlerts() {
        // 获取预警数据列表
        val list = WeatherDataManager.getAlertData()

        // 启用空态并设置自定义空视图
        alertAdapter.apply {
            // The state view is enabled and set before submitList, so an empty list shows the
            // custom empty view right away.
            isStateViewEnable = true
            stateView = createEmptyView()
            submitList(list)
        }
        //埋点上报-告警数据展示
        Analytics.track("s_alert", if (list.isEmpty()) 2 else 1)
    }


    /**
     * 初始化预警信息列表：
     * - 设置适配器
     */
    private fun setupAlertList() {
        binding.rvAlert.apply {
            layoutManager = LinearLayoutManager(this@AlertActivity)

            adapter = alertAdapter

        }
    }
}
