/*
 * Shows a push card screen: onCreate wires the close and action clicks first, then fills the views
 * from the card data in the push info. bindCardInfo fills the header and background and starts the
 * button animation. It then chooses one of three layouts. Default style hides the content area.
 * No-data mode shows the empty picture and text. Otherwise bindContent fills the title, address
 * and body. applyNoDataVisibility and hideContentViews switch the same six content views, so a
 * view added to the content area has to be added to both.
 */
package app.push.ui.activity

import android.os.Bundle
import app.beans.push_infos.AcCardInfo
import xya.hfakgbOmyzr.databinding.ModulePushActivityPushCardBinding
import app.push.ui.base.activity.BasePushActivity
import unnamed.ActivityStack
import unnamed.DebugLog3
import unnamed.hide
import unnamed.setHighlightedText
import unnamed.setThrottledClickListener
import unnamed.show

open class PushCardActivity : BasePushActivity<ModulePushActivityPushCardBinding>() {

    override fun createBinding() = ModulePushActivityPushCardBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initClickListeners()
        bindCardInfo()
    }

    open fun initClickListeners() {
        // Exit tracking runs only when push info exists and its common info is flagged as launched
        // from a full intent. A null info, null common info or false flag skips it.
        if (getPushInfoOrNull()?.pushCommonInfo?.isFromFullIntent == true) {
            ActivityStack.trackExit()
        }
        // Close both dismisses the card and reports the close, while the button and the background
        // both lead to the same action handler.
        getBinding().ivCloseCard.setThrottledClickListener {
            dismissCard()
            onCloseCard()
        }
        getBinding().ivBtnClick.setThrottledClickListener {
            onActionClick()
        }
        getBinding().ivBgCard.setThrottledClickListener {
            onActionClick()
        }
    }

    fun bindCardInfo() {
        if (getPushInfoOrNull() == null) return
        // Binding stops quietly when there is no card info. When card info is present, common info
        // must be too, or the !! on the next line throws.
        val cardInfo = requirePushInfo().acCardInfo ?: return
        val commonInfo = requirePushInfo().pushCommonInfo!!
        // 调试日志显示Activity的启动来源
        DebugLog3.logPush { it.append("Activity 是否来自全屏图：${commonInfo.isFromFullIntent}") }

        getBinding().apply {
            tvAppName.text = commonInfo.appName
            ivLogo.setImageResource(commonInfo.appIconResId!!)
            ivBgCard.setImageResource(cardInfo.bgResId)

            // The animation starts before the style branch, so it plays in the default, empty and
            // content layouts alike. A null animation name is passed as an empty string.
            playPagAnimation(pagViewCard.id, cardInfo.btnText, cardInfo.btnPagAnimName.orEmpty())

            // Default style takes precedence over no-data mode. Only the content views are hidden,
            // and the empty views keep whatever visibility they already had.
            if (commonInfo.isDefaultStyle) {
                hideContentViews()
                return
            }
            // A true result means the empty views are showing, so the content area is not bound.
            if (applyNoDataVisibility(cardInfo)) return

            bindContent(cardInfo)
        }
    }

    /**
     * 控制 EMPTY 与 CONTENT 区域互斥显示。
     * @return true 表示已处理（调用方应 early-return），false 表示无数据分支没触发，继续后续 bindContent
     */
    fun applyNoDataVisibility(cardInfo: AcCardInfo): Boolean {
        // For example, with isNoDataShow true the empty picture and string are shown and the six
        // content views are hidden; with false the visibility flips. The flag is returned even if
        // a call inside the try throws.
        val isNoDataMode = cardInfo.isNoDataShow
        try {
            if (isNoDataMode) {
                getBinding().ivEmpty.show()
                getBinding().tvEmpty.show()
                getBinding().ivEmpty.setImageResource(cardInfo.emptyContentPicResId)
                getBinding().tvEmpty.text = getString(cardInfo.emptyContentResId)

                getBinding().ivTitle.hide()
                getBinding().tvTitle.hide()
                getBinding().ivAddress.hide()
                getBinding().tvAddress.hide()
                getBinding().tvContent.hide()
                getBinding().lineView.hide()
            } else {
                getBinding().ivEmpty.hide()
                getBinding().tvEmpty.hide()

                getBinding().ivTitle.show()
                getBinding().tvTitle.show()
                getBinding().ivAddress.show()
                getBinding().tvAddress.show()
                getBinding().tvContent.show()
                getBinding().lineView.show()
            }
        } catch (e: Exception) {
        }
        return isNoDataMode
    }

    /** 绑定正文区域的图片/文字/替换高亮 */
    fun bindContent(cardInfo: AcCardInfo) {
        getBinding().apply {
            ivTitle.setImageResource(cardInfo.titlePicResId)
            tvTitle.text = cardInfo.titleText
            ivAddress.setImageResource(cardInfo.addressTitlePicResId)
            tvAddress.text = cardInfo.addressText
            // A zero content resource id means there is no body string, so tvContent keeps
            // whatever text it already had.
            if (cardInfo.contentResId != 0) {
                tvContent.setHighlightedText(
                    originalText = getString(cardInfo.contentResId),
                    placeholders = cardInfo.replaceList,
                    highlightColors = cardInfo.replaceColors,
                )
            }
        }
    }

    /** 默认样式下隐藏正文区域所有元素 */
    fun hideContentViews() {
        getBinding().ivTitle.hide()
        getBinding().tvTitle.hide()
        getBinding().ivAddress.hide()
        getBinding().tvAddress.hide()
        getBinding().tvContent.hide()
        getBinding().lineView.hide()
    }
}
