/*
 * Shows a full-screen card for a timed push and binds it from the push's AcCardInfo. The card
 * plays a PAG button animation over a background image. It then does one of three things: hides
 * the content views for the default style, shows an empty-state layout, or fills in the title,
 * address and highlighted content. The close icon dismisses the card through the base class and
 * then calls the onCloseCard hook. The button and both background images all lead to
 * onActionClick.
 */
package app.push.ui.activity

import android.os.Bundle

import app.beans.push_infos.AcCardInfo
import app.beans.push_infos.PushInfo
import xya.hfakgbOmyzr.databinding.ModulePushActivityTimeFullBinding
import app.push.ui.base.activity.BasePushActivity

import unnamed.ActivityStack
import unnamed.DebugLog
import unnamed.hide
import unnamed.setHighlightedText
import unnamed.setThrottledClickListener
import unnamed.setThrottledClickListeners
import unnamed.show

open class PushTimeFullActivity : BasePushActivity<ModulePushActivityTimeFullBinding>() {

    override fun inflateBinding() = ModulePushActivityTimeFullBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are wired before the card is bound, so they stay active even when
        // setupCardView returns early because there is no data.
        initClickListeners()
        setupCardView()
    }

    private fun setupCardView() {
        // This guard ensures the requirePushData calls below only run when push data exists.
        if (pushDataOrNull() == null) return

        val acCardInfo = requirePushData().acCardInfo ?: return
        // A missing pushCommonInfo throws here, because the code only checks acCardInfo for null.
        val pushCommonInfo = requirePushData().pushCommonInfo!!
        DebugLog.logPush { builder -> appendFullIntentInfo(pushCommonInfo, builder) }
        // The background and animation are set before the style branch, so default-style cards
        // still show them.
        setupPagView(acCardInfo)
        if (pushCommonInfo.isDefaultStyle) {
            hideContentViews()
            return
        }

        // A true result means the empty-state layout is showing, so the normal content is not
        // bound.
        if (applyNoDataLayout(acCardInfo)) return
        bindCardContent(acCardInfo)
    }

    private fun appendFullIntentInfo(pushCommonInfo: PushInfo, builder: StringBuilder) {
        builder.append("Activity 是否来自全屏图：${pushCommonInfo.isFromFullIntent}")
    }


    private fun setupPagView(acCardInfo: AcCardInfo) {
        viewBinding().ivBgTime.setImageResource(acCardInfo.bgResId)
        playPagAnimation(viewBinding().pagViewCard.id, acCardInfo.btnText, acCardInfo.btnPagAnimName.orEmpty())
    }

    /**
     * Shows either the empty-state pair or the six content views, hiding the other group. Any
     * exception while switching views is swallowed, and the flag is still returned.
     */
    private fun applyNoDataLayout(acCardInfo: AcCardInfo): Boolean {
        val pushIsNoDataShow = acCardInfo.isNoDataShow
        try {
            if (pushIsNoDataShow) {
                viewBinding().ivEmpty.show()
                viewBinding().tvEmpty.show()
                viewBinding().ivEmpty.setImageResource(acCardInfo.emptyContentPicResId)
                viewBinding().tvEmpty.text = getString(acCardInfo.emptyContentResId)

                viewBinding().ivTitle.hide()
                viewBinding().tvTitle.hide()
                viewBinding().ivAddress.hide()
                viewBinding().tvAddress.hide()
                viewBinding().tvContent.hide()
                viewBinding().lineView.hide()

            } else {
                viewBinding().ivEmpty.hide()
                viewBinding().tvEmpty.hide()

                viewBinding().ivTitle.show()
                viewBinding().tvTitle.show()
                viewBinding().ivAddress.show()
                viewBinding().tvAddress.show()
                viewBinding().tvContent.show()
                viewBinding().lineView.show()
            }
        } catch (e: Exception) {
        }

        return pushIsNoDataShow
    }

    private fun bindCardContent(acCardInfo: AcCardInfo) {
        if (acCardInfo.bgResId != 0) {
            viewBinding().ivBgCard.setImageResource(acCardInfo.bgCardResId)
        }
        viewBinding().ivTitle.setImageResource(acCardInfo.titlePicResId)
        viewBinding().tvTitle.text = acCardInfo.titleText

        viewBinding().ivAddress.setImageResource(acCardInfo.addressTitlePicResId)
        viewBinding().tvAddress.text = acCardInfo.addressText

        // When contentResId is 0, tvContent keeps whatever text the layout gives it; otherwise the
        // string resource is passed along with replaceList and replaceColors.
        if (acCardInfo.contentResId != 0) {
            viewBinding().tvContent.setHighlightedText(
                getString(acCardInfo.contentResId),
                acCardInfo.replaceList,
                acCardInfo.replaceColors
            )
        }

    }

    /**
     * Hides the same six views as the no-data branch but leaves the empty-state views as the
     * layout defines them.
     */
    private fun hideContentViews() {
        viewBinding().ivTitle.hide();
        viewBinding().tvTitle.hide();
        viewBinding().ivAddress.hide();
        viewBinding().tvAddress.hide();
        viewBinding().tvContent.hide();
        viewBinding().lineView.hide()
    }


    open fun initClickListeners() {
        // ActivityStack.trackExit runs only for full-intent launches; missing data counts as
        // false.
        if (pushDataOrNull()?.pushCommonInfo?.isFromFullIntent == true) {
            ActivityStack.trackExit()
        }

        viewBinding().ivCloseCard.setThrottledClickListener {
            dismissCard()
            onCloseCard()
        }

        viewBinding().ivBtnClick.setThrottledClickListener {
            onActionClick()
        }

        // Both background images act as a second action button.
        listOf(viewBinding().ivBgTime, viewBinding().ivBgCard).setThrottledClickListeners {
            onActionClick()
        }
    }

}
