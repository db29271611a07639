package app.push.ui.activity

import android.os.Bundle
import app.beans.push_infos.AcCardInfo
import app.beans.push_infos.PushInfo
import xya.hfakgbOmyzr.databinding.ModulePushActivityPushHeartBinding
import app.push.ui.base.activity.BasePushActivity
import unnamed.AdjustTracker2
import unnamed.DebugLog3
import unnamed.PushIntentFactory
import unnamed.PushPrefs
import unnamed.PushStatsReporter
import unnamed.PushWeightManager
import unnamed.ScreenPushManager
import unnamed.setThrottledClickListener

/**
 * 卡片推送页面
 */
open class HeartPushActivity : BasePushActivity<ModulePushActivityPushHeartBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindClickListeners()
        bindCardInfo()
    }

    override fun inflateBinding(): ModulePushActivityPushHeartBinding {
        return ModulePushActivityPushHeartBinding.inflate(layoutInflater)
    }

    open fun bindClickListeners() {
        requireBinding().ivClose.setThrottledClickListener {
            dismissCard()
            onCloseCard()
        }
        requireBinding().ivBtn.setThrottledClickListener {
            onActionClick()
        }
        requireBinding().ivBg.setThrottledClickListener {
            onActionClick()
        }
    }

    /**
     * Order: click tracking, unlock mark, handled flag, weight, stats, dispatch, start the next
     * activity, then finish.
     */
    override fun onActionClick() {
        AdjustTracker2.instance.trackPushClick()
        // Null from isFromUnlock counts as false, so no unlock mark is stored.
        if (isFromUnlock() == true) PushPrefs.markUnlockPush()
        // Set before the finish() at the end of this method.
        updateFinishHandled(true)
        val pushData = requirePushData()
        PushWeightManager.instance.adjustWeightOnPush(pushData, true)
        // 打点
        PushStatsReporter.reportActionClick(pushData)
        ScreenPushManager.dispatchPushByType(pushData)
        PushIntentFactory.instance.startPushActivity(this, requirePushData(),true)

        finish()
    }

    private fun bindCardInfo() {
        if (pushDataOrNull() == null) return
        // A push without card info leaves the page unbound, with no animation or text.
        val acCardInfo = requirePushData().acCardInfo ?: return
        // Throws if the push data has no common info.
        val pushCommonInfo = requirePushData().pushCommonInfo!!
        DebugLog3.logPush { it.appendActivityFlag(pushCommonInfo) }
        requireBinding().ivBg.setImageResource(acCardInfo.bgResId)
        playPagAnimation(
            viewId = requireBinding().pagView.id,
            btnText = acCardInfo.btnText,
            btnPagAnimPath = acCardInfo.btnPagAnimName ?: ""
        )
        showCardContent(acCardInfo)
    }

    private fun showCardContent(cardInfo: AcCardInfo) {
        // 显示内容文本
        if (cardInfo.contentResId != 0) {
            requireBinding().tvContent.setText(getString(cardInfo.contentResId))
        }
    }
    private fun StringBuilder.appendActivityFlag(commonInfo: PushInfo) {
        append("Activity 是否来自全屏图：${commonInfo.isFromFullIntent}")
    }
}
