/*
 * Lets the user pick one of three alarm kinds and opens AlarmSettingActivity with that kind's
 * integer code in the "alarm_type" extra. Each kind's handler launches the settings screen first
 * and then reports c_alarm_choose with its own index. This activity is not finished when settings
 * open, so returning lands back here. A page-view event is sent in onCreate and a close event in
 * onDestroy.
 */
package app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import app.client.main.base.ui.BaseBindingActivity
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ActivityAlarmTypeBinding
import unnamed.AlarmType
import unnamed.Analytics
import unnamed.setSingleClickListener

/**
 * 闹钟类型选择页面
 * 用于选择闹钟类型（早安/晚安/空气质量）
 * 点击对应的类型按钮会跳转到闹钟设置页面
 */
class AlarmTypeActivity : BaseBindingActivity<ActivityAlarmTypeBinding>() {

    override fun initStatusBar() {
        ImmersionBar.with(this).transparentStatusBar()
            .statusBarDarkFont(false)
            .fitsSystemWindows(false).init()
    }

    /**
     * 初始化ViewBinding
     */
    override fun initBinding(): ActivityAlarmTypeBinding {
        return ActivityAlarmTypeBinding.inflate(layoutInflater)
    }

    /**
     * 重写返回布局ID（使用ViewBinding，无需传入布局ID）
     */
    override fun getLayoutId(): Int = 0

    /**
     * Activity创建时的初始化
     */
    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 页面浏览埋点
        trackPageView()
        // 绑定所有点击事件
        bindClickListeners()
    }

    /**
     * 绑定所有点击监听器
     * - 早安闹钟按钮
     * - 晚安闹钟按钮
     * - 空气质量按钮
     * - 返回按钮
     */
    private fun bindClickListeners() {
        // 绑定早安闹钟点击事件
        // 使用防双击点击监听器
        binding.stvMorning.setSingleClickListener { onMorningClicked(it) }

        // 绑定晚安闹钟点击事件
        binding.stvEvening.setSingleClickListener { onEveningClicked(it) }

        // 绑定空气质量点击事件
        binding.stvAir.setSingleClickListener { onAirClicked(it) }

        //  绑定返回按钮点击事件
        binding.ivBack.setSingleClickListener { onBackClicked(it) }
    }

    /**
     * 早安闹钟点击事件处理
     * @param view 点击的视图
     */
    private fun onMorningClicked(view: View) {
        // The enum's Int code is passed rather than the enum itself, so the receiver must read an
        // Int under "alarm_type".
        openAlarmSetting(AlarmType.MORNING.code)
        // The reported values 1, 2 and 3 follow the morning, evening and air button order; they
        // are not the AlarmType codes.
        Analytics.track("c_alarm_choose", 1)
    }

    /**
     * 晚安闹钟点击事件处理
     * @param view 点击的视图
     */
    private fun onEveningClicked(view: View) {
        openAlarmSetting(AlarmType.EVENING.code)
        Analytics.track("c_alarm_choose", 2)
    }

    /**
     * 空气质量点击事件处理
     * @param view 点击的视图
     */
    private fun onAirClicked(view: View) {
        openAlarmSetting(AlarmType.AIR.code)
        Analytics.track("c_alarm_choose", 3)
    }

    /**
     * 返回按钮点击事件处理
     * @param view 点击的视图
     */
    private fun onBackClicked(view: View) {
        // No event is tracked here; close_alarm_choose is still sent from onDestroy once finish
        // completes.
        finish()
    }

    /**
     * 页面浏览埋点上报
     */
    private fun trackPageView() {
        Analytics.track("view_alarm_choose")
    }

    /**
     * 页面销毁时上报埋点
     */
    override fun onDestroy() {
        // This runs on every destroy, whether it follows the back button or any other finish, and
        // it is tracked before the base class tears down.
        Analytics.track("close_alarm_choose")
        super.onDestroy()
    }

    /**
     * 打开闹钟设置页面
     * @param alarmType 闹钟类型（MORNING/EVENING/AIR）
     */
    private fun openAlarmSetting(alarmType: Int) {
        // 创建Intent，跳转到闹钟设置页面
        Intent(this, AlarmSettingActivity::class.java).apply {
            // 传递闹钟类型参数
            putExtra("alarm_type", alarmType)
            // 启动Activity
            startActivity(this)
        }
    }
}
