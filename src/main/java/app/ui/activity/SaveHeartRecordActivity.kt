package app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.method.ScrollingMovementMethod
import androidx.activity.viewModels
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreActivitySaveHeartRecordBinding
import app.ui.dialog.GenderDialog
import app.ui.dialog.HeartAgePickerDialog
import app.ui.dialog.StatusDialog
import app.ui.dialog.TimedDismissDialog
import app.client.main.base.ui.BaseBindingActivity
import java.util.Date
import unnamed.AdManager2
import unnamed.Analytics
import unnamed.DateFormatter
import unnamed.HeartRateRecord
import unnamed.HeartRecordViewModel
import unnamed.PrefStore
import unnamed.StatusBarHelper
import unnamed.setDebouncedClickListener

/**
 * 保存心率记录页面
 */
class SaveHeartRecordActivity : BaseBindingActivity<CoreActivitySaveHeartRecordBinding>() {
    /**
     * Index of the status last picked in StatusDialog; it is passed back to preselect the dialog,
     * saved with the record, and decides which band set updateAgeLevel uses.
     */
    private var statusIndex: Int = 0

    companion object Launcher {
        /**启动 */
        fun launch(context: Context, bundle: Bundle) {
            // Copies every extra from the given bundle onto the intent, so values such as
            // KEY_HEART_MEASURE_VALUE must be put in that bundle by the caller.
            context.startActivity(
                Intent(
                    context,
                    SaveHeartRecordActivity::class.java
                ).apply {
                    putExtras(bundle)
                })
        }
    }

    /**
     * Read once, on first access; falls back to 0 when the intent or the extra is missing.
     */
    private val heartRate by lazy { intent?.getIntExtra("KEY_HEART_MEASURE_VALUE", 0) ?: 0 }

    private val heartLevel by lazy { intent?.getIntExtra("KEY_HEART_MEASURE_VALUE", 0) ?: 0 }

    private val restingRate by lazy { intent?.getIntExtra("KEY_HEART_MEASURE_VALUE", 0) ?: 0 }

    private val measureValue by lazy { intent?.getIntExtra("KEY_HEART_MEASURE_VALUE", 0) ?: 0 }

    /**
     * Level saved with the record; starts at 1 and is recomputed by updateAgeLevel just before
     * each save.
     */
    private var ageLevel: Int = 1

    override fun initBinding(): CoreActivitySaveHeartRecordBinding {
        return CoreActivitySaveHeartRecordBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyToTitle(this, binding.tvTitle)
        initViews()
        bindClicks()
        // The finish step waits on this flag, so leaving the screen depends on the view model
        // emitting a saved id.
        viewModel.savedId().observe(this) {
            dataReady = true
        }
    }

    private var dataReady = false
    /**
     * Set on the first save tap and never cleared, so one screen instance saves at most one
     * record.
     */
    private var saving = false
    /**
     * Main-thread handler that retries tryFinish; clearing queued messages first keeps at most one
     * retry pending.
     */
    private val finishHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            removeCallbacksAndMessages(null)
            tryFinish()
        }
    }

    /**
     * Leaves for MeasureResultActivity only once savedId has emitted; otherwise polls again every
     * 100 ms through finishHandler until it does.
     */
    private fun tryFinish() {
        if (dataReady) {
            MeasureResultActivity.start(this)
            finish()
        } else {
            finishHandler.sendEmptyMessageDelayed(1, 100)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued retry so tryFinish is not called after the activity is destroyed.
        finishHandler.removeCallbacksAndMessages(null)
    }


    private fun initViews() {
        Analytics.logEvent("s_heart_record")

        //初始状态
        PrefStore.putInt("KEY_HEART_STATUS_POSITION", 0)

        binding.apply {
            // Shows the current time with month and day unpadded and a 24-hour clock.
            tvRecordTime.text = DateFormatter.format(Date(), "yyyy/M/d HH:mm")
            tvRecord.text = heartRate.toString()
            // Preloads the ad that is shown after the save, so it can be ready when the timed
            // dialog closes.
            AdManager2.preload("fl_page_heart")
            StatusBarHelper.applyToButton(this@SaveHeartRecordActivity, tvRecordSave)
            tvDisclaimersMsg.movementMethod = ScrollingMovementMethod()
        }
    }

    private fun bindClicks() {
        binding.apply {
            tvRecordStatus.setDebouncedClickListener { _ ->
                Analytics.logEvent("c_heart_status")
                // The callback returns the chosen label and its index; both are kept because the
                // record stores the text and the index.
                StatusDialog.show(this@SaveHeartRecordActivity, statusIndex) { s, h ->
                    tvRecordStatus.text = s
                    statusIndex = h
                }
            }
            tvRecordGender.setDebouncedClickListener { _ ->
                Analytics.logEvent("c_heart_gender")
                // Gender and age are saved straight from the TextView text, so whatever text is on
                // screen at save time goes into the record.
                GenderDialog.show(this@SaveHeartRecordActivity) { str ->
                    tvRecordGender.text = str
                }
            }
            tvRecordAge.setDebouncedClickListener { _ ->
                Analytics.logEvent("c_heart_age")
                HeartAgePickerDialog.show(this@SaveHeartRecordActivity) { str ->
                    tvRecordAge.text = str
                }
            }
            ivBack.setDebouncedClickListener { _ ->
                finishAndRemoveTask()
            }
            tvRecordSave.setDebouncedClickListener { _ ->
                if (saving) return@setDebouncedClickListener
                saving = true
                Analytics.logEvent("heart_record_save")
                updateAgeLevel()
                // The record is built from the extras, the current selections and the level just
                // computed by updateAgeLevel.
                viewModel.save(
                    HeartRateRecord(
                        heartRate = heartRate,
                        maxHeartRate = heartLevel,
                        minHeartRate = restingRate,
                        averageHeartRate = measureValue,
                        createTime = Date(),
                        status = tvRecordStatus.text.toString(),
                        statusIndex = statusIndex,
                        gender = tvRecordGender.text.toString(),
                        age = tvRecordAge.text.toString(),
                        level = ageLevel
                    )
                )
                Analytics.logEvent("heart_save_load")
                // After the timed dialog's callback runs, the ad is shown and tryFinish is called
                // only when the ad reports it has finished.
                TimedDismissDialog.show(this@SaveHeartRecordActivity, 5000) {
                    AdManager2.show("fl_page_heart", onFinish = {
                        tryFinish()
                    }, type = 8)
                }
            }
        }
    }

    private val viewModel: HeartRecordViewModel by viewModels()

    /**
     * Status index below 5 uses levels 1–3 (under 60, 60–100, over 100); otherwise levels 4–7
     * (under 112, 112–149, 150–167, 168 and up). Example: heart rate 120 with status index 6 gives
     * 5. The bands cover every integer, so ageLevel is always reassigned.
     */
    private fun updateAgeLevel() {
        if (statusIndex < 5) {
            if (heartRate < 60) {
                ageLevel = 1
            } else if (heartRate in 60..100) {
                ageLevel = 2

            } else if (heartRate > 100) {
                ageLevel = 3
            }

        } else {
            if (heartRate < 112) {
                ageLevel = 4
            } else if (heartRate in 112..149) {
                ageLevel = 5

            } else if (heartRate in 150..167) {
                ageLevel = 6
            } else if (heartRate >= 168) {
                ageLevel = 7
            }

        }
    }

}
