/*
 * Shows a bottom sheet with a wheel of heart-age choices: a not-set label followed by the numbers
 * 0 to 120. The wheel's selection listener keeps currentChoice in step with the item shown.
 * Pressing save passes that string to chooseCallback and then dismisses. Closing with the icon,
 * the back button or an outside touch never calls chooseCallback. show builds and displays a fresh
 * instance, which is destroyed on dismiss.
 */
package app.ui.dialog

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.DialogRecordHeartAgeBinding
import common.resources.R as CommonR
import unnamed.Analytics
import unnamed.Logger2
import com.lxj.xpopup.XPopup as PopupBuilder
import unnamed.SystemBarUtils
import unnamed.setSingleClickListener

class HeartAgePickerDialog(
    context: Context,
    private val chooseCallback: (String) -> Unit
) : BottomPopupView(context) {
    private val options = mutableListOf<String>()
    private lateinit var currentChoice: String
    private lateinit var binding: DialogRecordHeartAgeBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_record_heart_age

    override fun onCreate() {
        super.onCreate()
        // Starts as the not-set label, so saving without scrolling returns the same string as
        // wheel position 0.
        currentChoice = context.getString(CommonR.string.heart_age_not_set)
        Analytics.logEvent("s_heart_age_pop")
        binding = DialogRecordHeartAgeBinding.bind(popupImplView)
        binding.root.apply {
            // Bottom padding is replaced with the navigation bar height so the save row stays
            // clear of the bar, while the other paddings keep their layout values.
            val navigationBarHeight = SystemBarUtils.getNavigationBarHeight()
            setPadding(paddingLeft, paddingTop, paddingRight, navigationBarHeight)
        }
        binding.tvTitle.text = context.getString(CommonR.string.heart_age_title)
        binding.tvSave.text = context.getString(CommonR.string.save)
        options.add(context.getString(CommonR.string.heart_age_not_set))
        // The range is inclusive, so the wheel holds 122 entries: index 0 is the label and index
        // i+1 holds the number i.
        for (i in 0..120) {
            options.add(i.toString())
        }
        binding.wheelView.data = options
        binding.wheelView.setSelectedItemPosition(0)

        binding.wheelView.setOnItemSelectedListener { picker, data, position ->
            Logger2.logTest("wheelView data:$data, position:$position")
            currentChoice = data.toString()
            Analytics.logEvent("c_heart_age_pop")
        }

        binding.ivClose.setSingleClickListener { dismiss() }
        binding.tvSave.setSingleClickListener {
            Analytics.logEvent("heart_age_save")
            chooseCallback(currentChoice)
            dismiss()
        }
    }

    companion object {
        fun show(context: Context, chooseCallBack: (String) -> Unit) {
            PopupBuilder.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(HeartAgePickerDialog(context, chooseCallBack))
                .show()
        }
    }
}
