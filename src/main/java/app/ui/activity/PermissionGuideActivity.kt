/*
 * Asks for camera access before a heart-rate measurement. The back and cancel buttons close the
 * task. The confirm button requests CAMERA through XXPermissions. When access is granted, it opens
 * MeasureExplainActivity until that screen has set its preference flag, and
 * HeartRateMeasureActivity from then on. When access is not granted, nothing further happens here.
 */
package app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreActivityPermissionGuideBinding
import com.hjq.permissions.XXPermissions
import app.client.main.base.ui.BaseBindingActivity
import unnamed.Analytics
import unnamed.PrefStore
import unnamed.StatusBarHelper
import unnamed.setDebouncedClickListener

class PermissionGuideActivity : BaseBindingActivity<CoreActivityPermissionGuideBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PermissionGuideActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initBinding() = CoreActivityPermissionGuideBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setupStatusBar(this, binding.tvTitle)

        trackShown()
        bindClicks()
    }

    private fun trackShown() {
        Analytics.track("s_permi")
    }

    private fun bindClicks() {
        binding.ivBack.setDebouncedClickListener {
            Analytics.track("b_permi")
            finishAndRemoveTask()
        }

        binding.tvCancel.setDebouncedClickListener {
            Analytics.track("x_permi")
            finishAndRemoveTask()
        }

        binding.tvSure.setDebouncedClickListener {
            Analytics.track("c_permi")
            // The result lambda acts only when allGranted is true; a denial leaves this screen
            // open with no message.
            XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .request { permissions, allGranted ->
                    if (allGranted) {
                        Analytics.track("sus_loca")
                        val extras = Bundle().apply {
                            // Source "1" tags the explain screen's analytics as coming from this
                            // flow.
                            putString("EXT_KET_2", "1")
                        }
                        if (!PrefStore.getBoolean("KEY_HEART_RATE_MEASURE_EXPLAIN", false)) {
                            MeasureExplainActivity.start(this, extras)
                            // Only this branch finishes the guide; after a direct start of the
                            // measurement, the guide stays below it in the back stack.
                            finish()
                        } else {
                            HeartRateMeasureActivity.start(this)
                        }
                    }
                }
        }
    }
}
