/*
 * Shows a full-screen push. onCreate wires the clicks in initClickListeners, then bindFullData
 * fills the app name, logo, background, body text and button label from the full data in the push
 * info and starts the button animation. Close dismisses the card and reports the close. The
 * background, the button and the parent container all trigger the same action.
 */
package app.push.ui.activity

import android.os.Bundle
import xya.hfakgbOmyzr.databinding.ModulePushActivityPushFull2Binding
import app.push.ui.base.activity.BasePushActivity
import unnamed.AppHolder
import unnamed.setThrottledClickListener

open class PushFullActivity : BasePushActivity<ModulePushActivityPushFull2Binding>() {

    override fun createBinding() = ModulePushActivityPushFull2Binding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initClickListeners()
        bindFullData()
    }
    private fun bindFullData() {
        if (getPushInfoOrNull() == null) return
        // With push info present, missing full or common info throws at these !! calls. With no
        // push info, the views keep the layout defaults and the logo set in initClickListeners.
        val fullInfo = requirePushInfo().acFullInfo!!
        val commonInfo = requirePushInfo().pushCommonInfo!!
        // 文本赋值
        getBinding().tvAppName.text = commonInfo.appName
        // 图片赋值
        getBinding().ivLogo.setImageResource(commonInfo.appIconResId ?: 0)
        getBinding().ivBgContent.setImageResource(fullInfo.bgResId)
        getBinding().tvContent.setText(fullInfo.contentResId)
        // 动画效果
        playPagAnimation(getBinding().pagViewFull2.id, fullInfo.btnText, fullInfo.btnPagAnimName.orEmpty())
        // The label is set as plain text as well as being passed to the animation.
        getBinding().tvBtnText.text = fullInfo.btnText
    }

    open fun initClickListeners() {
        getBinding().ivLogo.setImageResource(AppHolder.appConfig().getAppIcon())
        getBinding().ivLogo.setImageResource(AppHolder.appConfig().getAppIcon())
        getBinding().apply {
            ivClose.setThrottledClickListener {
                dismissCard()
                onCloseCard()
            }
            ivBg.setThrottledClickListener {
                onActionClick()
            }
            ivBtn.setThrottledClickListener {
                onActionClick()
            }
            // A tap anywhere on the parent triggers the action, not only a tap on the background
            // image or the button.
            clParent.setThrottledClickListener {
                onActionClick()
            }
        }
    }


}
