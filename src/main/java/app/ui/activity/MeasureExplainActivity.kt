/*
 * Explains how to measure the heart rate. onCreate records in PrefStore that the explanation was
 * seen; PermissionGuideActivity reads that flag to skip this screen later. It also reads the
 * source extra that tags each analytics event. The measure button either closes this screen, when
 * the measuring screen opened it, or opens HeartRateMeasureActivity.
 */
package app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreActivityMeasureExplainBinding
import app.client.main.base.ui.BaseBindingActivity
import unnamed.Analytics
import unnamed.PrefStore
import unnamed.StatusBarHelper
import unnamed.setDebouncedClickListener

class MeasureExplainActivity : BaseBindingActivity<CoreActivityMeasureExplainBinding>() {

    companion object {
        fun start(context: Context, extras: Bundle) {
            val intent = Intent(context, MeasureExplainActivity::class.java)
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }

    var source = "1"

    /**
     * Nullable Boolean; only an explicit true counts, so a null intent behaves like false.
     */
    val fromMeasure by lazy {
        intent?.getBooleanExtra("KEY_FROM_MEASURE", false)
    }

    override fun initBinding() = CoreActivityMeasureExplainBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setupStatusBar(this, binding.tvTitle)

        markExplainShown()
        readSource()
        bindClicks()
    }

    private fun markExplainShown() {
        PrefStore.putBoolean("KEY_HEART_RATE_MEASURE_EXPLAIN", true)
    }

    private fun readSource() {
        // A missing extra becomes the text "null" through toString, so the fallback to "1" applies
        // only to an empty string.
        source = intent?.getStringExtra("EXT_KET_2").toString()
        if (source.isEmpty()) source = "1"

        Analytics.track("s_help", source)
    }

    private fun bindClicks() {
        binding.ivBack.setDebouncedClickListener {
            Analytics.track("b_help", source)
            finishAndRemoveTask()
        }


        binding.tvMeasureTo.setDebouncedClickListener {
            Analytics.track("c_help", source)
            // HeartRateMeasureActivity sets KEY_FROM_MEASURE to true when it opens this screen;
            // PermissionGuideActivity does not set it.
            if (fromMeasure == true) {
                finishAndRemoveTask()
            } else {
                HeartRateMeasureActivity.start(this)
                finish()
            }
        }
    }
}
