/*
 * Shows a full-screen alarm page over the lock screen, styled by the alarm type read from the
 * launching intent. onCreate sets the lock-screen and screen-on behaviour, reads the intent extras
 * and then builds the views, so alarmId is known before anything is drawn. setupViews chooses
 * colours, images and titles through pickByAlarmType, fills the content from AlarmRepository and
 * reports the page as shown. Each click handler reports to AlarmScheduler2 and then either opens
 * the launch intent or just finishes. TimeUtils flags follow the lifecycle: active from create to
 * destroy, enabled only between resume and pause.
 */
package app.alarm.push

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.WindowCompat
import com.blankj.utilcode.util.Utils
import org.libpag.PAGFile
import org.libpag.PAGView
import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ActivityPushAlarmFullBinding
import unnamed.AlarmRepository
import unnamed.AlarmScheduler2
import unnamed.AlarmType
import unnamed.IntentFactory
import unnamed.Logger2
import unnamed.NotificationHelper
import unnamed.StringIds
import unnamed.TimeUtils
import unnamed.ViewUtils
import unnamed.buildHighlightedText
import unnamed.setDebouncedClickListener
import core.common.ui.base.activity.BaseActivity

class AlarmFullScreenActivity : BaseActivity<ActivityPushAlarmFullBinding>() {


    /**
     * Holds the MORNING id until readIntentExtras runs; unless it equals the evening or air id,
     * pickByAlarmType falls through to the third entry.
     */
    var alarmId = AlarmType.MORNING.id
    var pushTime: Long = System.currentTimeMillis()
    var isNight = false

    override val enableImmersive: Boolean
        get() = true

    override fun isShowWhenLocked(): Boolean = true

    override fun initListeners() {
    }

    override fun inflateBinding(): ActivityPushAlarmFullBinding {
        return ActivityPushAlarmFullBinding.inflate(layoutInflater)
    }

    // Entries are ordered: evening, air, any other alarm type.
    fun <T> pickByAlarmType(id: Int, type: List<T>): T {
        // A list shorter than three throws, and entries past index 2 are ignored; for example, the
        // air id with the three colours below returns the second colour.
        if (type.size >= 3) {
            return if (id == AlarmType.EVENING.id) {
                type[0]
            } else if (id == AlarmType.AIR.id) {
                type[1]
            } else {
                type[2]
            }
        } else {
            throw Exception("type list size illegal")
        }
    }

    fun setupViews() {
        val context = Utils.getApp()
        NotificationHelper.cancelNotification(context, 20023)
        // Loads the big check-button PAG asset into pagViewLockAlarm and puts the lock-alarm
        // button text into its first text layer.
        showPagAnimation(
            requireBinding().pagViewLockAlarm.id,
            ViewUtils.getStringRes(StringIds.instance.lockAlarmButtonText()),
            "pag/push_btn_big_check.pag"
        )
        requireBinding().bgStv.setSolidColor(
            pickByAlarmType(
                id = alarmId,
                listOf(
                    Color.parseColor("#9919294C"),
                    Color.parseColor("#CC156CDF"),
                    Color.parseColor("#991D4579")
                )
            ),
        )
        requireBinding().ivBg.setImageResource(
            pickByAlarmType(
                id = alarmId,
                listOf(
                    R.drawable.k,
                    R.drawable.l,
                    R.drawable.j,
                )
            )
        )
        requireBinding().tvTitle.text =
            pickByAlarmType(
                id = alarmId,
                listOf(
                    ViewUtils.getStringRes(StringIds.instance.eveningAlarmTitle()),
                    ViewUtils.getStringRes(StringIds.instance.airAlarmTitle()),
                    ViewUtils.getStringRes(StringIds.instance.defaultAlarmTitle())
                )
            )

        requireBinding().ivTitle.setImageResource(
            pickByAlarmType(
                id = alarmId,
                listOf(
                    R.drawable.G0,
                    R.drawable.F0,
                    R.drawable.H0
                )
            )
        )

        val alarmData = AlarmRepository.getAlarmContent(alarmId)
        // A zero resource id means there is no string resource, so the plain emptyContent is
        // shown; otherwise the resolved string has each keyword in replaceList coloured with the
        // matching replaceColors entry.
        requireBinding().tvContent.text = if (alarmData.contentTextResId == 0) {
            alarmData.emptyContent
        } else {
            buildHighlightedText(
                ViewUtils.getStringRes(alarmData.contentTextResId),
                keywords = alarmData.replaceList,
                colors = alarmData.replaceColors
            )
        }
        requireBinding().tvAddress.text = alarmData.addressText

        // Tapping the background acts the same as tapping the lock button below: the alarm is
        // reported as clicked and the launch intent is opened.
        requireBinding().ivBg.setDebouncedClickListener {
            AlarmScheduler2.onAlarmClicked(true,alarmId)
            launchFromAlarm()
        }

        requireBinding().ivBtnLockAlarm.setDebouncedClickListener {
            AlarmScheduler2.onAlarmClicked(true,alarmId)
            launchFromAlarm()
        }

        // Close reports the alarm as closed and only finishes, without opening the launch intent.
        requireBinding().ivClose.setDebouncedClickListener {
            AlarmScheduler2.onAlarmClosed(true,alarmId)
            finish()
        }

        // Reported once for each setupViews call, which runs only from onCreate.
        AlarmScheduler2.onAlarmShown(true,alarmId)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These window settings are applied before super.onCreate, so they are already in place
        // when the base class sets up the content.
        this@AlarmFullScreenActivity.setShowWhenLocked(true)
        this@AlarmFullScreenActivity.setTurnScreenOn(true)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        TimeUtils.setActive(true)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        try {
            // The portrait lock is skipped on API 26 (O), and any exception from the request is
            // swallowed so onCreate continues.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            )
        } catch (ignored: Exception) {
        }
        // Must run before setupViews, which reads alarmId for every per-type choice.
        readIntentExtras()
        setupViews()
    }


    override fun onDestroy() {
        super.onDestroy()
        Logger2.logAlarm("---闹钟onDestroy: $this")
        // Clears both flags, whereas onPause clears only the enabled one.
        TimeUtils.setEnabled(false)
        TimeUtils.setActive(false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // readIntentExtras reads getIntent(), so the new intent must be stored first; views
        // already drawn by setupViews stay unchanged.
        setIntent(intent)
        readIntentExtras()
    }

    override fun onPause() {
        super.onPause()
        TimeUtils.setEnabled(false)

    }

    override fun onResume() {
        super.onResume()
        Logger2.logAlarm("-叮叮叮，闹钟触发成功,展示闹钟锁屏页面, $this")
        TimeUtils.setEnabled(true)

    }

    fun showPagAnimation(viewId: Int, title: String, assetName: String) {
        val file = PAGFile.Load(assets, assetName)
        if (file.numTexts() > 0) {
            val text = file.getTextData(0)
            text.text = title
            file.replaceText(0, text)
        }
        val pagView = findViewById<PAGView>(viewId)!!
        pagView.setComposition(file)
        // In PAG a repeat count of 0 makes the animation loop without end.
        pagView.setRepeatCount(0)
        // The !! above throws if no PAGView has this id.
        pagView.play()
    }

    fun launchFromAlarm() {
        // Finishes this page first, then starts the launch intent with source marker 2 and the
        // alarm type id. NEW_TASK lets it start from this context, and REORDER_TO_FRONT brings an
        // already running instance forward.
        finish()
        val intent = IntentFactory.createLaunchIntent(this)
        intent.putExtra("key_from_alarm_notification", 2)
        intent.putExtra("key_from_alarm_notification_type_id", alarmId)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
    }

    // Reads the alarm type, push time and night flag from the launching intent.
    fun readIntentExtras() {
        // Each missing extra falls back to a default: the MORNING id, the current time, and false.
        alarmId = intent.getIntExtra("KEY_ALARM_ID", AlarmType.MORNING.id)
        pushTime = intent.getLongExtra("KEY_ALARM_PUSH_TIME", System.currentTimeMillis())
        isNight = intent.getBooleanExtra("KEY_ALARM_IS_NIGHT", false)
    }
}
