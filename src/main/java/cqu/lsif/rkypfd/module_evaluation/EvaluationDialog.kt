/*
 * Shows a centered rating popup with five stars, a feedback box and close and action buttons.
 * onCreate binds the view, reports the show event, runs onShowCallback, wires the watcher, buttons
 * and stars, registers a receiver that dismisses the popup, and clears all stars. The first star
 * tap fixes starCount. updateStepUi then chooses the feedback step or the store step from
 * starCount, riskInterceptJump and rateJumpGp, and submitFeedbackOrRate applies the same test when
 * the action button is pressed. Either button dismisses the popup before its callbacks run.
 */
package cqu.lsif.rkypfd.module_evaluation

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.blankj.utilcode.util.Utils
import com.lxj.xpopup.core.CenterPopupView
import cqu.lsif.rkypfd.R
import cqu.lsif.rkypfd.databinding.ModuleCommonDialogEvaluationBinding
import lifecycle.receivers.util.LifecycleBroadcastReceiver
import unnamed.AdLoadConfig
import unnamed.DimenUtils
import unnamed.EventTracker
import unnamed.HomeKeyReceiver
import unnamed.RatingGuide
import unnamed.ScreenUtils
import unnamed.StringIds
import unnamed.TrackHolder

class EvaluationDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: ModuleCommonDialogEvaluationBinding

    /**
     * Runs from 1 to 5 after a tap and stays 0 if the user closes without rating, which is the
     * value the close callback then receives.
     */
    private var starCount: Int = 0
    /**
     * Set by the first star tap, so any later tap returns early and the rating cannot change.
     */
    private var starSelected: Boolean = false
    /**
     * Gates the action button: only when true does a press dismiss and submit, and otherwise a
     * toast asks for feedback.
     */
    private var feedbackEnabled: Boolean = false
    var riskInterceptJump: Boolean = false
    var rateJumpGp: Boolean = false // 是否执行跳转 gp 市场
    /**
     * Lazy because the list reads binding, which exists only after onCreate; reading it earlier
     * would hit the uninitialised lateinit.
     */
    private val starViewList by lazy { createStarViews() }

    private var receiver: LifecycleBroadcastReceiver? = null

    override fun getImplLayoutId() = R.layout.b

    override fun getMaxWidth() = ScreenUtils.dialogMaxWidth(context)


    var onShowCallback: Runnable? = null
    var onClickCloseCallback: ((Int) -> Unit)? = null
    var onClickFeedbackCallback: ((Int) -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null

    private fun createStarViews() = listOf(
        binding.btnStar1,
        binding.btnStar2,
        binding.btnStar3,
        binding.btnStar4,
        binding.btnStar5
    )

    private fun bindClickListeners() {
        val listener = OnClickListener(::onButtonClick)
        binding.btnClose.setOnClickListener(listener)
        binding.btnFeedBack.setOnClickListener(listener)
    }

    private fun onButtonClick(view: View) {
        when (view) {
            // dismissWith runs the lambda after the popup has closed, so the callbacks fire only
            // once it is gone.
            binding.btnClose -> dismissWith { onCloseClicked() }
            binding.btnFeedBack -> {
                if (!feedbackEnabled) {
                    Toast.makeText(context, "Please fill in your feedback first", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    dismissWith { onFeedbackClicked() }
                }
            }
        }
    }

    private fun onCloseClicked() {
        EventTracker.track(TrackHolder.track, "evaluatepop_close")
        onClickCloseCallback?.invoke(starCount)
        dismissCallback?.invoke()
    }

    private fun onFeedbackClicked() {
        submitFeedbackOrRate()
        onClickFeedbackCallback?.invoke(starCount)
        dismissCallback?.invoke()
    }

    private fun onStarClicked(view: View) {
        if (starSelected) return
        // The tag must hold the star's zero-based index; a tag of 2 gives starCount 3, and
        // setStar(2) fills indices 0 to 2.
        val i = view.tag.toString().toInt()
        starCount = i + 1
        setStar(i)
        hideHandAnimation()
        updateStepUi()
        starSelected = true
    }

    override fun onCreate() {
        super.onCreate()
        binding = ModuleCommonDialogEvaluationBinding.bind(popupImplView)
        EventTracker.track(TrackHolder.track, "s_evaluatepop_show")
        onShowCallback?.run()
        bindTextWatcher()
        bindClickListeners()
        bindStarClicks()
        registerRiskListener()
        // With -1 no index satisfies index <= star, so all five stars show the unselected image.
        setStar(-1)
    }

    private fun bindTextWatcher() {
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text counts as empty, which dims the button and blocks
                // submission.
                if (s.toString().trim().isEmpty()) {
                    binding.btnFeedBack.alpha = 0.6F
                    feedbackEnabled = false
                } else {
                    binding.btnFeedBack.alpha = 1F
                    feedbackEnabled = true
                }
            }

        })
    }

    /**
     * 隐藏手势动画
     */
    fun hideHandAnimation() {
        binding.lottieHand.removeAllAnimatorListeners()
        binding.lottieHand.removeAllUpdateListeners()
        binding.lottieHand.cancelAnimation()
        binding.lottieHand.clearAnimation()
        binding.lottieHand.visibility = GONE
    }

    /**
     * 低于 4 分时上报反馈内容并提示；否则跳转谷歌市场评分
     */
    fun submitFeedbackOrRate() {
        // A low rating with neither flag set only reports the typed text and shows a thank-you
        // toast. Any other case, including a low rating with either flag set, reports the store
        // event and calls RatingGuide.openStore.
        if (starCount < 4 && !riskInterceptJump && !rateJumpGp) {
            val feedbackContent = binding.etContent.text.toString()
            EventTracker.track(TrackHolder.track, "evaluate_feedback", feedbackContent)
            Toast.makeText(
                context, StringIds.instance.thanksText(),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            EventTracker.track(TrackHolder.track, "evaluate_gp")
            RatingGuide.openStore(context)
        }
    }

    /**
     * 评级五个星星的绑定点击事件
     */
    fun bindStarClicks() {
        val listener = OnClickListener(::onStarClicked)
        starViewList.forEach {
            it.setOnClickListener(listener)
        }
    }

    /**
     * 注册回调，触发时关闭弹窗
     */
    fun registerRiskListener() {
        receiver = HomeKeyReceiver.buildApplicationReceiver(
            Utils.getApp(),
            callback = object : HomeKeyReceiver.HomeKeyCallback {
                override fun onHomeKeyEvent(keyCode: Int) {
                    // Any event delivered to this callback dismisses the popup, and that dismissal
                    // also unregisters the receiver.
                    this@EvaluationDialog.dismiss()
                }
            },
            AdLoadConfig()
        )
    }

    /**
     * 评级完成之后，更新界面
     */
    fun updateStepUi() {
        DimenUtils.hide(binding.vStep1Space)
        DimenUtils.show(binding.btnFeedBack)
        // Uses the same test as submitFeedbackOrRate, so the step shown matches what the button
        // will do.
        if (starCount < 4 && !riskInterceptJump && !rateJumpGp) {
            DimenUtils.show(binding.clNormalTip)
            DimenUtils.show(binding.etContent)
            // 低于 4 分，显示反馈输入
            binding.tvBestTip.text =
                context.resources.getString(StringIds.instance.lowScoreTip())
            feedbackEnabled = false // 还需要进行用户输入
            binding.btnFeedBack.alpha = 0.6F
            binding.btnFeedBack.text = StringIds.instance.feedbackButton()
            EventTracker.track(TrackHolder.track, "evaluate_low")
        } else {
            DimenUtils.show(binding.tvBestTip)
            // 高于或等于 4 分且跳转 GP 商店
            if (starCount >= 4) {
                val starLabel =
                    context.resources.getString(StringIds.instance.starLabel())
                binding.tvBestTip.text = context.resources.getString(
                    StringIds.instance.highScoreTip(),
                    starLabel
                )
                binding.btnFeedBack.text = StringIds.instance.rateButton()
            } else {
                // Reached by a rating below 4 when a flag forces the store path: the low-score
                // text shows, yet the button is enabled at once and leads to the store. For
                // example, 2 stars with rateJumpGp true land here.
                binding.tvBestTip.text =
                    context.resources.getString(StringIds.instance.lowScoreTip())
                binding.btnFeedBack.text = StringIds.instance.feedbackButton()
            }
            EventTracker.track(TrackHolder.track, "evaluate_high")
            feedbackEnabled = true
            binding.btnFeedBack.alpha = 1F
        }
    }

    /**
     * 设置 评级分数，在此调整图标
     */
    private fun setStar(star: Int) {
        starViewList.forEachIndexed { index, appCompatImageView ->
            if (index <= star) {
                appCompatImageView.setImageResource(R.drawable.e)
            } else {
                appCompatImageView.setImageResource(R.drawable.d)
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Unregisters the receiver after the dismiss call, and a null receiver is skipped.
        receiver?.unregister(context)
    }
}
