/*
 * Decides whether to show the rating dialog. If it may, a value is set one second later through
 * lifecycle-bound LiveData, and the observer turns that value into an XPopup dialog. Once the
 * dialog shows, a preference flag is stored, which blocks later unforced requests. Only one dialog
 * is tracked, by weak reference, and an earlier one is dismissed before a new one opens. openStore
 * opens the Play Store listing and falls back to the web page.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import cqu.lsif.rkypfd.module_evaluation.EvaluationDialog
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 应用评分引导（评分弹窗）
 */
object RatingGuide {

    private const val DIALOG_SHOWED = "dialog_showed"

    /**
     * The preference store is created only when a check or a write first reads prefs.
     */
    private val prefsLazy = lazy { createPrefs() }
    private val prefs: PrefsStore get() = prefsLazy.value

    private val showState = MutableLiveData(false)
    /**
     * Only the newest observer is kept. showIfNeeded removes the previous one before it registers
     * a replacement.
     */
    private var observer: Observer<Boolean>? = null
    private var dialogRef: WeakReference<EvaluationDialog>? = null

    private fun createPrefs() = PrefsStore.getInstance("evaluation_dialog")

    /**
     * 拉起弹窗（带 1s 延时）
     */
    fun showIfNeeded(fragment: Fragment, forceShow: Boolean) {
        // Computed before the checks. It also goes to the dialog as its riskInterceptJump flag.
        val riskControlled = RiskControlManager.checkEvaluateJump()

        // A forced call or a risk-controlled result skips the drawer-ad and already-shown checks,
        // so it can show the dialog again. The switch being off still blocks it.
        if (!shouldShowDialog(forceShow, riskControlled)) return

        observer?.let { showState.removeObserver(it) }
        observer = ObserverCallback(fragment, forceShow, riskControlled)
        // Tied to the fragment's lifecycle, so the callback only runs while the fragment is active
        // and is removed when it is destroyed. showState is set back to false first, so a new
        // observer does not get a true held from an earlier call.
        showState.value = false
        showState.observe(fragment, observer!!)

        // The delay is not tied to the fragment. If the fragment is stopped or gone by then,
        // LiveData holds the true value or has already dropped the observer.
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000L)
            showState.value = true
        }
    }

    /** 判断是否满足展示条件 */
    private fun shouldShowDialog(forceShow: Boolean, riskControlled: Boolean): Boolean = when {
        // Order matters. The switch blocks every case, forceShow wins before risk logging, and
        // only unforced, non-risk calls reach the preference checks.
        !ViewUtils.isOne(ConfigHolder.instance.getConfig().getRatingGuideSwitch()) -> {
            DebugLog3.logTest { appendSwitchOff(it) }
            false
        }
        forceShow -> true
        riskControlled -> {
            DebugLog3.logTest {  appendRiskControlled(it) }
            true
        }
        isDrawerAdShown() -> {
            DebugLog3.logTest { appendDrawerAdShown(it) }
            false
        }
        hasShownDialog() -> {
            DebugLog3.logTest { appendAlreadyShown(it) }
            false
        }
        else -> true
    }

    /** 点击反馈按钮后的处理：小于 5 星才弹 Toast */
    private fun onFeedbackClicked(starCount: Int) {
        // Any count from 0 to 4 shows the toast; exactly 5 or more shows nothing.
        if (starCount < 5) ToastUtils.showShort(StringIds.instance.getFeedbackToastText())
    }

    private fun onDismissed() = Unit
    private fun onCloseClicked(rate: Int) = Unit

    private class ObserverCallback(
        private val fragment: Fragment,
        private val forceShow: Boolean,
        private val evaluateJump: Boolean,
    ) : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            // Only a true value opens the dialog. The false reset in showIfNeeded passes through
            // with no effect.
            if (value) showEvaluationDialog(fragment.requireContext(), forceShow, evaluateJump)
        }
    }

    private fun showEvaluationDialog(context: Context, forceShow: Boolean, evaluationJump: Boolean) {
        // 关闭上一次的弹窗
        dialogRef?.get()?.let {
            // The reference is cleared, so the old dialog is not dismissed again on the next call.
            it.onDismiss()
            dialogRef = null
        }

        val dialog = EvaluationDialog(context).also {
            // A weak reference lets a closed dialog be collected while it can still be dismissed
            // here.
            dialogRef = WeakReference(it)
            it.riskInterceptJump = evaluationJump
            it.rateJumpGp = ViewUtils.isOne(ConfigHolder.instance.getConfig().getRateJumpGpSwitch())
            // The shown flag is written when the dialog appears, not when it is built.
            it.onShowCallback = Runnable { onShown() }
            it.onClickCloseCallback = { rate -> onCloseClicked(rate) }
            it.onClickFeedbackCallback = { rate -> onFeedbackClicked(rate) }
            it.dismissCallback = { onDismissed() }
        }

        // Touching outside cannot close the dialog; only the back button does.
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asCustom(dialog)
            .show()
    }

    private fun onShown() { setDialogShown(true) }

    /* ---------------- 工具 ---------------- */

    /** 跳转应用商店 */
    fun openStore(context: Context) {
        openStoreListing(context, context.packageName)
    }

    private fun openStoreListing(context: Context, appPkg: String) {
        // With the Play Store installed, an explicit market intent is aimed at it. NEW_TASK allows
        // a non-Activity context.
        if (PackageUtils.isAppInstalled("com.android.vending")) {
            try {
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=$appPkg")
                ).apply {
                    `package` = "com.android.vending"
                    addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(this)
                }
            } catch (e: ActivityNotFoundException) {
                // If the store app cannot handle the intent, the web listing for the same package
                // opens instead.
                e.printStackTrace()
                WebNavigator.instance.openUrl(
                    context, "https://play.google.com/store/apps/details?id=$appPkg"
                )
            }
        } else {
           // Without the Play Store, the web listing opens directly.
           WebNavigator.instance.openUrl(
                context, "https://play.google.com/store/apps/details?id=$appPkg"
            )
        }
    }

    /* ---------------- SP 访问 ---------------- */

    private fun hasShownDialog(): Boolean = prefs.getBoolean(DIALOG_SHOWED, false)

    private fun setDialogShown(shown: Boolean) {
        // Set from onShown. Later unforced, non-risk calls are refused by hasShownDialog.
        prefs.put(DIALOG_SHOWED, shown, true)
    }

    /**
     * Read from the same evaluation_dialog store. When true, it blocks unforced, non-risk
     * requests.
     */
    private fun isDrawerAdShown(): Boolean =
        prefs.getBoolean("is_showed_app_drawer_ad", false)

    /**
     * The append helpers build the DebugLog3 test-log text for each refusal or risk case in
     * shouldShowDialog.
     */
    private fun appendDrawerAdShown(sb: StringBuilder) {
        sb.append("[评分引导弹出框]")
        sb.append("用户触发过抽屉插屏广告位后，不再触发评分引导弹窗")
    }

    private fun appendAlreadyShown(sb: StringBuilder) {
        sb.append("[评分引导弹出框]")
        sb.append("已经展示过，不需要再展示了")
    }

    private fun appendSwitchOff(sb: StringBuilder) {
        sb.append("[评分引导弹出框]")
        sb.append("评分引导开关是关闭的，不需要进行评分引导展示")
    }

    private fun appendRiskControlled(sb: StringBuilder) {
        sb.append("[评分引导弹出框]")
        sb.append("被风控了，需要进行评分引导展示")
    }
}
