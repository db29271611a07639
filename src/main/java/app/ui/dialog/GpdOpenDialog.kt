/*
 * Shows a centered popup with two buttons that the user must answer: back press and outside taps
 * are turned off, so only those buttons close it. The companion's show puts the three callbacks on
 * a new instance before handing it to the builder, so they are in place when onCreate runs.
 * onCreate binds the layout, calls the show callback, then makes each button dismiss first and run
 * its callback afterwards.
 */
package app.ui.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ModuleCoreAppDialogGpdOpenBinding
import com.lxj.xpopup.XPopup as PopupBuilder
import unnamed.setDebouncedClickListener

/**
 * File: GpdOpenDialog.kt
 * Description: 带“设置”和“忽略”按钮的居中弹框，创建时先回调 show
 */
class GpdOpenDialog(context: Context) : CenterPopupView(context) {

    companion object Launcher {
        fun show(
            context: Context,
            show: () -> Unit,
            set: () -> Unit,
            ignore: () -> Unit
        ) {
            PopupBuilder.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(
                    GpdOpenDialog(context).also {
                        it.onSet = set
                        it.onIgnore = ignore
                        it.onShow = show
                    }
                )
                .show()
        }
    }

    lateinit var mBinding: ModuleCoreAppDialogGpdOpenBinding
    /**
     * Defaults are no-ops, so an instance built without the Launcher still runs; show overwrites
     * all three.
     */
    private var onSet: () -> Unit = {}
    private var onIgnore: () -> Unit = {}
    private var onShow: () -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.module_core_app_dialog_gpd_open

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view XPopup inflated from getImplLayoutId, so mBinding can only be
        // used from here on; reading it earlier throws.
        mBinding = ModuleCoreAppDialogGpdOpenBinding.bind(popupImplView)

        onShow.invoke()

        // dismissWith runs the lambda once the dismissal has finished, so a callback that opens
        // another popup or screen starts only after this one is gone.
        mBinding.btnIgnore.setDebouncedClickListener { dismissWith { onIgnore() } }
        mBinding.btnSet.setDebouncedClickListener    { dismissWith { onSet() } }
    }

}
