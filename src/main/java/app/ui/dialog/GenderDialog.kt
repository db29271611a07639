/*
 * Bottom sheet that lets the user pick one of three gender labels on a wheel and passes the chosen
 * label text to chooseCallBack on Save. The choice lives in mCurrentChoose, which the wheel
 * listener updates and only the Save handler reads, while close dismisses without calling back.
 * Display and dismissal behaviour of the sheet is set up in show.
 */
package app.ui.dialog

import android.content.Context
import androidx.core.view.updatePadding
import com.lxj.xpopup.core.BottomPopupView
import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.DialogRecordHeartGenderBinding
import unnamed.Analytics
import com.lxj.xpopup.XPopup as PopupBuilder
import unnamed.SystemBarUtils
import unnamed.setDebouncedClickListener
import resources.R.string

class GenderDialog(context: Context, private val chooseCallBack: (String) -> Unit) : BottomPopupView(context) {

    private val items = mutableListOf<String>()
    private lateinit var mCurrentChoose: String

    lateinit var binding: DialogRecordHeartGenderBinding

    override fun onCreate() {
        super.onCreate()
        // Preset to the male label, which is also the first item added to the wheel, so Save
        // without scrolling reports that label.
        mCurrentChoose = context.getString(string.gender_male)
        Analytics.logEvent("s_heart_gender_pop")

        binding = DialogRecordHeartGenderBinding.bind(popupImplView)

        val systemBarUtils = SystemBarUtils
        // Pads the bottom by the navigation bar height so the buttons stay above the system bar.
        binding.root.updatePadding(
            bottom = systemBarUtils.getNavigationBarHeight()
        )

        binding.tvTitle.text = context.getString(string.heart_gender_title)
        binding.tvSave.text = context.getString(string.save)
        items.add(context.getString(string.gender_male))
        items.add(context.getString(string.gender_female))
        items.add(context.getString(string.gender_other))

        binding.wheelView.setData(items)
        binding.wheelView.setOnItemSelectedListener { _, data, _ ->
            mCurrentChoose = data.toString()
            Analytics.logEvent("c_heart_gender_pop")
        }

        binding.ivClose.setDebouncedClickListener() { v ->
            dismiss()
        }

        binding.tvSave.setDebouncedClickListener() { v ->
            Analytics.logEvent("heart_gender_save")
            chooseCallBack.invoke(mCurrentChoose)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_record_heart_gender
    }

    companion object {
        fun show(context: Context, chooseCallBack: (String) -> Unit) {
            // Back press and outside taps dismiss the sheet, dragging is off, and the popup is
            // destroyed on dismiss, so each call builds a new instance.
            val popupView = PopupBuilder.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(GenderDialog(context, chooseCallBack))
            popupView.show()
        }
    }
}
