/*
 * Shows a small popup below an anchor view for choosing Celsius or Fahrenheit. show builds it with
 * XPopup and stores the caller's callback. onCreate binds the inflated layout, highlights the unit
 * currently stored in AppPreferences2 and wires up both options. A tap saves the unit, dismisses
 * the popup and then passes 1 for Celsius or 2 for Fahrenheit to the callback.
 */
package app.ui.widget

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.example.health.monitor.app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreDialogUnitBinding
import unnamed.AppPreferences2
import unnamed.parseColorOrWhite
import unnamed.setThrottledClickListener

class TemperatureUnitPopup(context: Context) : AttachPopupView(context) {
    private lateinit var mBinding: CoreDialogUnitBinding

    private var onUnitSelected: ((Int) -> Unit)? = null

    companion object {
        fun show(context: Context, view: View, onClickDismiss: ((Int) -> Unit)) {
            // There is no dimmed backdrop, the popup closes on an outside touch or a back press,
            // and its view is destroyed on dismissal, so each call builds a fresh popup.
            val popupView = XPopup.Builder(context)
                .atView(view)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .shadowBgColor("#00000000".parseColorOrWhite())
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(TemperatureUnitPopup(context).apply {
                    // Set before show, so the callback is already in place when a click can
                    // arrive.
                    onUnitSelected = onClickDismiss
                })

            popupView.show()

        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.core_dialog_unit
    }

    private fun bindClicks() {
        mBinding.tvUnitC.setThrottledClickListener { onCelsiusClick(it) }
        mBinding.tvUnitF.setThrottledClickListener { onFahrenheitClick(it) }
    }

    // Stores the unit, then reports it once the popup has been dismissed.
    private fun onCelsiusClick(view: View) {
        AppPreferences2.setTemperatureUnit(1)
        dismissWith { notifyCelsius() }
    }

    private fun notifyCelsius() {
        onUnitSelected?.invoke(1)
    }

    private fun onFahrenheitClick(view: View) {
        AppPreferences2.setTemperatureUnit(2)
        dismissWith { notifyFahrenheit() }
    }

    private fun notifyFahrenheit() {
        onUnitSelected?.invoke(2)
    }

    private fun applyBackgrounds() {
        val unit = AppPreferences2.getTemperatureUnit()
        // Only a stored 1 highlights Celsius; a stored 2 or any other value highlights Fahrenheit.
        if (unit == 1) {
            mBinding.tvUnitC.setBackgroundResource(R.drawable.bg_unit_selected)
            mBinding.tvUnitF.setBackgroundResource(R.drawable.bg_unit_unselected)
        } else {
            mBinding.tvUnitC.setBackgroundResource(R.drawable.bg_unit_unselected)
            mBinding.tvUnitF.setBackgroundResource(R.drawable.bg_unit_selected)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView holds the layout named by getImplLayoutId, and it must be bound before the
        // two calls below, which use mBinding.
        mBinding = CoreDialogUnitBinding.bind(popupImplView)
        applyBackgrounds()
        bindClicks()
    }
}
