/*
 * A lock-screen push screen. onCreate binds click handlers, renders the push content and registers
 * a Home-key listener that reports and finishes. Content comes from the push's acFullInfo unless a
 * caller passes one, and the weather block is filled only for non-default styles. On every resume
 * after the first, refreshTimer decides whether to fetch fresh info from PushService and
 * re-render. Back presses are swallowed, so the screen leaves through the close icon, a content
 * tap or the Home key.
 */
package app.push.ui.activity

import android.graphics.Color
import android.os.Bundle
import app.beans.push_infos.LockScreenInfo
import app.beans.push_infos.PushInfo
import xya.hfakgbOmyzr.databinding.ModulePushActivityPushFullBinding
import app.push.ui.base.activity.BasePushActivity
import unnamed.ActivityStack
import unnamed.AdLoadConfig
import unnamed.DebugLog3
import unnamed.HomeKeyReceiver
import unnamed.PushStatsReporter
import unnamed.PushService
import unnamed.setHighlightedText
import unnamed.setThrottledClickListener
import unnamed.show

/**
 * 锁屏推送Activity
 */
open class LockScreenPushActivity : BasePushActivity<ModulePushActivityPushFullBinding>() {

    /**
     * The timer is built on first access, which is the second onResume, because the first resume
     * returns before touching it.
     */
    val refreshTimer by lazy { createRefreshTimer() }

    /**
     * The resume that follows onCreate is skipped, since showInfo has already rendered the
     * content.
     */
    private var firstResume = true

    /**
     * 展示天气信息
     */
    fun showWeatherInfo(info: LockScreenInfo) {
        requireBinding().clWeatherInfo.show()   // 展示数据中的天气布局
        requireBinding().tvUnit.setText(info.unit)
        requireBinding().tvTemperature.setText(info.temperature)
        requireBinding().tvWeather.setText(info.weather)
        // A resource id of 0 leaves the layout's default weather image.
        if (info.bgWeatherResId != 0) requireBinding().ivWeather.setImageResource(info.bgWeatherResId)
        // For example, lowTem 12 and highTem 20 show as "12~20".
        requireBinding().tvTempeRange.setText("${info.lowTem}~${info.highTem}")
        // 天气tips群组
        val weatherTipGroup = info.lockWeatherTipPair
        if (weatherTipGroup != null) {
            // The pair's first value is an image resource id and its second is the tip text.
            requireBinding().ivWeatherTip.setImageResource(weatherTipGroup.first)
            requireBinding().tvWeatherTip.setText(weatherTipGroup.second)
        }

        requireBinding().tvRainProb.setText(info.lockRainPro)
        requireBinding().tvAir.setText(info.lockAir)
        requireBinding().tvWind.setText(info.lockWind)

        // 提示群组
        val alertTipGroup = info.lockAlertGroup
        if (alertTipGroup != null) {
            // The icon is turned into a resource id with toInt, and a null icon keeps the current
            // image.
            alertTipGroup.icon?.let { requireBinding().ivAlertTip.setImageResource(it.toInt()) }
            val tvAlertTip = requireBinding().tvAlertTip
            // Null entries are dropped from both lists before use, so placeholders and colors can
            // fall out of step. Color.parseColor throws IllegalArgumentException on a string it
            // cannot parse.
            tvAlertTip.setHighlightedText(
                originalText = alertTipGroup.originalText,
                placeholders = alertTipGroup.replaceList.filterNotNull(),
                highlightColors = alertTipGroup.replaceColors.filterNotNull().map { Color.parseColor(it) },
                default = alertTipGroup.defaultColor
            )
        }

        if (info.lockBgCenterResId != 0) {
            requireBinding().bgCenter.setImageResource(info.lockBgCenterResId)
        }


    }

    /**
     * 展示推送内容，未传入时使用当前推送的全屏信息
     */
    fun showInfo(info: LockScreenInfo? = null) {
        // Without push data nothing is rendered, even if info was passed.
        if (pushDataOrNull() == null) return

        val pushCommonInfo = requirePushData().pushCommonInfo!!
        DebugLog3.logPush { it.appendFullScreenFlag(pushCommonInfo) }
        // The !! throws when no info is passed and the push has no acFullInfo.
        val lockInfo = info ?: requirePushData().acFullInfo!!
        if (lockInfo.bgResId != 0) requireBinding().ivBgLock.setImageResource(lockInfo.bgResId)
        // isDefaultStyle true skips the whole weather block and leaves it as laid out.
        if (!pushCommonInfo.isDefaultStyle) showWeatherInfo(lockInfo)
        playPagAnimation(
            viewId = requireBinding().pagViewLock.id,
            btnText = lockInfo.btnText,
            btnPagAnimPath = lockInfo.btnPagAnimName ?: ""
        )
    }

    override fun reportShowTime() {
        super.reportShowTime()
        // PushService.initTask runs after the base report, and the close handler also runs it.
        PushService.initTask?.run()
    }

    override fun onBackPressed() {
        // 不处理
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindClickListeners()
        showInfo()
        showCloseConfirm()
    }

    override fun inflateBinding(): ModulePushActivityPushFullBinding {
        return ModulePushActivityPushFullBinding.inflate(layoutInflater)
    }

    open fun bindClickListeners() {
        // trackExit is called once, when handlers are bound, and only for pushes opened from a
        // full-screen intent.
        if (pushDataOrNull()?.pushCommonInfo?.isFromFullIntent == true) {
            ActivityStack.trackExit()
        }

        requireBinding().ivClose.setThrottledClickListener {
            PushService.initTask?.run()
            dismissCard()
            onCloseCard()
        }
        requireBinding().ivBtnLock.setThrottledClickListener {
            // The first argument is true for the button and false for the background and parent
            // taps.
            PushStatsReporter.reportClick(
                true,
                pushDataOrNull()?.pushCommonInfo
            )
            onActionClick()
        }
        requireBinding().ivBgLock.setThrottledClickListener {
            PushStatsReporter.reportClick(
                false,
                pushDataOrNull()?.pushCommonInfo
            )
            onActionClick()
        }
        requireBinding().clParent.setThrottledClickListener {
            PushStatsReporter.reportClick(
                false,
                pushDataOrNull()?.pushCommonInfo
            )
            onActionClick()
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            return
        }

        val shouldRefresh = refreshTimer.isTimeUp()
        if (shouldRefresh) {
            val pushData = pushDataOrNull()
            val commonInfo = pushData?.pushCommonInfo
            val scene = commonInfo?.pushScene
            // scene is null when there is no push data, and the lookup is tagged with "activity".
            val latestInfo = PushService.findPushInfo(this, scene, "activity")
            if (latestInfo != null) {
                // If latestInfo.acFullInfo is null, showInfo falls back to the current push's
                // acFullInfo.
                showInfo(latestInfo.acFullInfo)
                DebugLog3.logChunked("dev") { builder -> builder.appendUpdateMessage() }
            }
        } else {
            // This branch logs when the timer has not yet run out, which the message describes as
            // less than two minutes.
            DebugLog3.logChunked("dev") { builder -> builder.appendSkipMessage() }
        }
    }

    /**
     * 创建锁屏推送刷新的时间间隔
     */
    private fun createRefreshTimer(): AdLoadConfig = AdLoadConfig(120_000L)

    /**
     * 多次到前台的时候显示的提示信息
     */
    private fun StringBuilder.appendUpdateMessage() {
        append("--更新锁屏推送数据")
    }

    /**
     * 假如和上次间隔很短，不刷新页面
     */
    private fun StringBuilder.appendSkipMessage() {
        append("距离上次展示更新间隔小于2分钟，不更新数据")
    }

    /**
     * 通过[DebugLog3]打印的信息
     */
    private fun StringBuilder.appendFullScreenFlag(commonInfo: PushInfo) {
        append("Lock 是否来自全屏图：${commonInfo.isFromFullIntent}")
    }

    /**
     * 监听Home键，按下时上报并关闭页面
     */
    fun showCloseConfirm(){
        HomeKeyReceiver.buildActivityReceiver(this,object :HomeKeyReceiver.HomeKeyCallback{
            override fun onHomeKeyEvent(type: Int) {
                // Only type 1 reports and finishes; all other Home-key event types are ignored.
                if (type == 1) {
                    PushStatsReporter.reportHomeKey()
                    finish()
                }
            }
        }, AdLoadConfig())
    }
}
