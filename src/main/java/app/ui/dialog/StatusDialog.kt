/*
 * Bottom sheet that shows ten heart status options as a wrapping row of items, lets the user pick
 * one and returns its text and index through chooseCallBack on Save. selectedIndex is both the
 * incoming preselection and the live selection. fillItems marks the matching item, the click
 * listener moves the selected flag while updating selectedIndex and mCurrentStatus together, and
 * Save reports both values.
 */
package app.ui.dialog

import android.content.Context
import androidx.core.view.updatePadding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.DialogRecordHeartStatusBinding
import unnamed.Analytics
import com.lxj.xpopup.XPopup as PopupBuilder
import unnamed.ResourceIdResolver
import unnamed.SystemBarUtils
import unnamed.setDebouncedClickListener
import unnamed.HeartStatusAdapter
import unnamed.HeartStatusItem
import resources.R.string

class StatusDialog(context: Context, private var selectedIndex: Int, private val chooseCallBack: (String, Int) -> Unit) : BottomPopupView(context) {

    private val items = mutableListOf<HeartStatusItem>()
    private lateinit var mCurrentStatus: String

    lateinit var binding: DialogRecordHeartStatusBinding

    private val adapter by lazy {
        HeartStatusAdapter()
    }

    override fun onCreate() {
        super.onCreate()
        // This starts as the generic default text and is replaced by the preselected item's text
        // once the items are filled. Save then reports it with the passed index.
        mCurrentStatus = context.getString(string.heart_status_default)
        Analytics.logEvent("s_heart_status_pop")

        binding = DialogRecordHeartStatusBinding.bind(popupImplView)

        val systemBarUtils = SystemBarUtils
        binding.root.updatePadding(
            bottom = systemBarUtils.getNavigationBarHeight()
        )

        binding.tvTitle.text = context.getString(string.heart_status_title)
        binding.tvSave.text = context.getString(string.save)

        binding.rvStatusList.adapter = adapter
        // A FlexboxLayoutManager in row direction lays the items out left to right and wraps them
        // onto further lines.
        binding.rvStatusList.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
        }

        // Tapping the already selected item does nothing; otherwise the flags swap and both rows
        // are redrawn, so moving from index 2 to 5 clears item 2, sets item 5 and notifies both
        // positions.
        adapter.setOnItemClickListener { ad, _, position ->
            if (selectedIndex == position) {
                return@setOnItemClickListener
            }
            (ad.items[position] as HeartStatusItem).isSelected = true
            (ad.items[selectedIndex] as HeartStatusItem).isSelected = false
            ad.notifyItemChanged(selectedIndex)
            ad.notifyItemChanged(position)

            selectedIndex = position
            mCurrentStatus = (ad.items[position] as HeartStatusItem).text
            Analytics.logEvent("c_heart_status_pop")

        }

        fillItems()
        // getOrNull keeps the default text when selectedIndex is outside 0 to 9, for example -1.
        items.getOrNull(selectedIndex)?.let { mCurrentStatus = it.text }
        adapter.submitList(items)

        binding.ivClose.setDebouncedClickListener() { v ->
            dismiss()
        }

        binding.tvSave.setDebouncedClickListener() { v ->
            Analytics.logEvent("heart_status_save")
            chooseCallBack.invoke(mCurrentStatus, selectedIndex)
            dismiss()
        }
    }

    /**
     * Adds items for the string resources named heart_status1 to heart_status10 and marks item i-1
     * as selected, so selectedIndex 0 preselects heart_status1.
     */
    fun fillItems() {
        for (i in 1..10) {
            items.add(HeartStatusItem(context.getString(ResourceIdResolver.getStringId("heart_status" + i)), (i - 1) == selectedIndex))
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_record_heart_status
    }

    companion object {
        /**
         * selectIndex becomes the initial selectedIndex, and because the popup is destroyed on
         * dismiss, each call starts again from the given index.
         */
        fun show(context: Context, selectIndex: Int, chooseCallBack: (String, Int) -> Unit) {
            val popupView = PopupBuilder.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(StatusDialog(context, selectIndex, chooseCallBack))
            popupView.show()
        }
    }
}
