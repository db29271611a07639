/*
 * Serves as the base for push card activities. It tracks whether the push's outcome has already
 * been recorded, so that onDestroy can lower the weight of pushes that were not clicked. A click
 * records the interaction, adjusts the weight as clicked, launches the target activity and
 * finishes. A dismissal reports and finishes without setting the flag, so onDestroy records it as
 * not clicked. It also loads PAG animations with the button text.
 */
package app.push.ui.base.activity

import android.content.Intent
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import org.libpag.PAGFile
import org.libpag.PAGView

import unnamed.AdjustTracker2
import unnamed.PushIntentFactory
import unnamed.PushPrefs
import unnamed.PushStatsReporter
import unnamed.PushWeightManager
import unnamed.PushService

abstract class BasePushActivity<VB : ViewBinding> : BasePushBindingActivity<VB>() {

    /**
     * 为 true 时 onDestroy 中不再调整权重
     */
    @JvmField
    var finishHandled = false

    /**
     * 关闭卡牌弹窗
     */
    fun dismissCard() {
        reportDismiss()
        finish()
    }

    /**
     * 关闭卡牌回调
     */
    open fun onCloseCard() {}

    /**
     * 处理主按钮点击
     */
    open fun onActionClick() {
        // 记录点击
        AdjustTracker2.trackPushClick()
        // The unlock source takes precedence, so both prefs are never marked for one click.
        if (isFullSourceUnclockIntent() == true) {
            PushPrefs.markUnlockPush()
        } else if (isEnabledFullSourceFullIntent() == true) {
            PushPrefs.markUserFullIntentConfirm()
        }

        // The flag is set before finish so that onDestroy does not also adjust the weight as not
        // clicked.
        finishHandled = true

        val resultInfo = requirePushData()

        PushWeightManager.adjustWeightOnPush(resultInfo, isClicked = true)

        // 上报点击
        PushStatsReporter.reportPushClick(resultInfo)

        PushService.recordPushShown(resultInfo)
        // 启动 Activity
        PushIntentFactory.startPushActivity(this, requirePushData())

        finish()
    }


    open fun playPagAnimation(viewId: Int, btnText: String, btnPagAnimPath: String) {
        // If loading fails, the text replacement is skipped and null is still handed to the view.
        val pagFile = PAGFile.Load(assets, btnPagAnimPath)
        // Only the first text layer, at index 0, gets the button text.
        if (pagFile != null && pagFile.numTexts() > 0) {
            val first = pagFile.getTextData(0)
            first.text = btnText
            pagFile.replaceText(0, first)
        }
        val pagView = requireViewById<PAGView>(viewId)
        pagView.setComposition(pagFile)
        // In libpag a repeat count of 0 loops the animation indefinitely.
        pagView.setRepeatCount(0)
        pagView.play()
    }

    fun updateFinishHandled(finishHandled: Boolean) {
        this.finishHandled = finishHandled
    }

    override fun reportShowTime() {
        PushStatsReporter.reportPushShowTime(requirePushData(), requirePushTimeInfo().pushTimeStr)
    }

    fun reportDismiss() {
        PushStatsReporter.reportPushDismiss(requirePushData(), requirePushTimeInfo().pushTimeStr)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finishHandled = false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused instance showing a new push starts out unhandled again.
        finishHandled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // For example, close leaves the flag false, so the weight is adjusted with
        // isClicked=false; after an action click the flag is true and this step is skipped.
        if (!finishHandled) {
            val currentInfo = pushDataOrNull()
            if (currentInfo != null) {
                PushWeightManager.adjustWeightOnPush(currentInfo, isClicked = false)
            }
        }
        finishHandled = false
    }

}
