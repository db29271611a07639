/*
 * Routes a MainActivity launched from a push, alarm or resident notification to a page, tab or
 * secondary activity, and feeds a badge LiveData to it. The constructor registers on the
 * activity's lifecycle; ON_CREATE starts badge observation and ON_DESTROY drops the activity,
 * after which calls through activity?. do nothing. handleLaunchIntent is the entry point: it
 * derives a source index, sets pageIndex through showNotificationIcon, then hands off to alarm
 * handling, handleTapPosition, routeByPushType or handlePushJump. handlePushJump keeps the current
 * push in a companion field until clearPushInfo reports and clears it.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.beans.push_infos.PushInfo2
import app.ui.activity.AirQualityActivity
import app.ui.activity.AlertActivity
import app.ui.activity.BloodPressureRecordActivity
import app.ui.activity.DayDetailActivity
import app.ui.activity.HeartRateMeasureActivity
import app.ui.activity.HourDetailActivity
import app.ui.activity.MainActivity
import app.ui.activity.RainfallActivity
import app.ui.activity.SettingsActivity
import com.ralrodex.ac.WebActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * 推送通知观察者
 */
class PushNotificationObserver(
        var activity: MainActivity?)
    : LifecycleEventObserver {
    /**
     * Mutable backing for badge; outside code sees only the read-only LiveData.
     */
    private val badgeData = MutableLiveData<Int>()
    val badge: LiveData<Int> = badgeData

    init {
        // If the activity is already past CREATED, the lifecycle replays the missed events to the
        // new observer, so ON_CREATE still reaches onStateChanged.
        activity?.lifecycle?.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                observeBadge()
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Releasing the activity avoids holding a destroyed one; afterwards every
                // activity?. call in this class becomes a no-op.
                this.activity = null
                source.lifecycle.removeObserver(this)
            }

            else -> {

            }
        }
    }

    fun openAirActivity(alarmType: Int) {
        if (alarmType == AlarmType.EVENING.code) {
        } else if (alarmType == AlarmType.AIR.code) {
            activity?.let {
                val intent = Intent(it, AirQualityActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    fun handleTapPosition(intent: Intent) {
        // -1 is the default when the extra is absent; only positions 0 and 1 select a tab, and any
        // other value is ignored.
        val tapPosition = intent.getIntExtra("tap_position", -1)
        if (tapPosition == -1) return //没有定义点击事件
        when (tapPosition) {
            0 -> showPanel0()
            1 -> showPanel1()
        }
    }

    fun routeByPushType(isHot: Boolean) {
        // With no activity the action is read from a null intent; action codes outside 1 to 10
        // fall through without doing anything.
        val action = FeedbackIntents.getFeedbackAction(activity?.intent)
        when (action) {
            1 -> {
                activity?.let {
                    SettingsActivity.start(it)
                }
            }

            2 -> {
                showPanel6()
            }

            3 -> {
                activity?.let {
                    val intent = Intent(it, AlertActivity::class.java)
                    it.startActivity(intent)
                }
            }

            4 -> {
                showPanel2()
            }

            5 -> {
                showPanel1()
            }

            6 -> {//空气质量
                activity?.let {
                    val intent = Intent(it, AirQualityActivity::class.java)
                    it.startActivity(intent)
                }
            }

            7 -> {
                activity?.let {
                    val intent = Intent(it, RainfallActivity::class.java)
                    it.startActivity(intent)
                }
            }

            8 -> {
                activity?.let {
                    val intent = Intent(it, HourDetailActivity::class.java)
                    it.startActivity(intent)
                }
            }

            9 -> {
                activity?.let {
                    val intent = Intent(it, DayDetailActivity::class.java)
                    it.startActivity(intent)
                }
            }

            10 -> {
                showPanel3()
            }
        }
    }

    /**
     * Entry for handle receiving push intent
     */
    fun handleLaunchIntent(isHot: Boolean) {

        val host = activity ?: return
        // Throws if the activity has no intent, so this must run with the launching intent set.
        val intent = host.intent!!
        val type = IntentFactory.getPushCode(intent)
        val isResident = NotificationHelper.isResident(intent)
        val object2: PushInfo2? = PushExtrasWriter.read(intent)

        // The raw push code is the default index and decoded push info overrides it. Example:
        // pushWay "activity" with isScreenOn false and isUnlock true gives 12, which
        // showNotificationIcon sends to its else branch, pageIndex 8; a resident "notification"
        // gives 5, pageIndex 3. Unknown ways keep the raw code.
        var index = type
        object2?.let {
            // Any decoded push must carry pushCommonInfo; a null value throws here.
            val common = object2.pushCommonInfo!!
            val way = common.pushWay
            when (way) {
                "activity", "floating_window" -> {
                    index = when {
                        common.isScreenOn -> {
                            //亮屏弹窗
                            11
                        }
                        common.isUnlock -> {
                            //解锁弹窗
                            12
                        }
                        else -> {
                            //息屏弹窗
                            4
                        }

                    }
                }
                "notification" -> {
                    //普通
                    index = if (isResident) 5 else 3
                }


            }
        }
        showNotificationIcon(index)

        // Alarm intents are handled first and return early, so they skip the routing below and the
        // key_from_health and key_from_weather checks.
        if (AlarmScheduler2.isAlarmIntent(intent)) {
            val alarmFlag = AlarmScheduler2.isAlarmFlagged(intent)
            val alarmType = AlarmScheduler2.getAlarmType(intent)
            AlarmScheduler2.applyAlarm(alarmFlag, alarmType)
            openAirActivity(alarmType)
            return
        }
        //常驻通知栏
        if (isResident) {
            // Resident notifications also return right after tap handling and never reach the
            // extra checks at the end.
            Logger2.logTest("--处理常驻通知栏")
            handleTapPosition(intent)
            return
        } else if (index == 15) {
            //15 负一屏
            routeByPushType(isHot)
        } else {
            handlePushJump(isHot)
        }

        // Reached only after the index-15 route or a push jump: a health launch then switches to
        // tab 3, and a weather launch switches to tab 0 unless FeatureFlags is enabled.
        if (intent.getBooleanExtra("key_from_health", false)) {
            showPanel3()
        }
        if (intent.getBooleanExtra("key_from_weather", false)) {
            if (!FeatureFlags.isEnabled()) {
                showPanel0()
            }
        }
    }

    /**
     * 根据不同的推送场景跳转
     */
    fun handlePushJump(isHot: Boolean) {
        val host = activity ?: return
        val intent = host.intent ?: return

        // Without decoded push info nothing is stored or reported; otherwise the push is stored so
        // clearPushInfo can report it once handling ends.
        val netEasePushInfo: PushInfo2 = PushExtrasWriter.read(intent) ?: return
        currentPushInfo = netEasePushInfo
        val common = netEasePushInfo.pushCommonInfo!!
        Logger2.logDebug("dev", "推送跳转pushScene= " + common.pushScene)
        when (common.pushScene) {
            //空气质量
            "p_air_quality" -> {
                host.startActivity(Intent(host, AirQualityActivity::class.java))
            }
            //降雨变天气
            "c_weather_raining", "c_weather_raining_stop",
            "c_weather_morning", "c_weather_evening",
            "p_weather_cur", "weather_lock",
            //日落
            "c_sunset"
            -> {
                showPanel0()
            }
            //预警推送
            "c_weather_alert" -> {
                host.startActivity(Intent(host, AlertActivity::class.java))
            }
            "p_heart_abnormal", "p_heart_analyze" -> {
                host.startActivity(Intent(host, HeartRateMeasureActivity::class.java))
            }
            //台风
            "c_tropical_storms" -> {
                showPanel2()
            }
            //血压记录
            "p_blood_note" -> {
                host.startActivity(Intent(host, BloodPressureRecordActivity::class.java))
            }
            "p_weather_forecast_15", "p_weather_cooling" -> {
                host.startActivity(Intent(host, DayDetailActivity::class.java))
            }
            else -> {
                // Unmatched scenes return before the final clearPushInfo: a push with a URL opens
                // the web page and stays stored, and one without a URL is reported at once unless
                // it is resident.
                val targetUrl = common.targetUrl
                if (!targetUrl.isNullOrEmpty()) {
                    WebActivity.start(host, targetUrl)
                    return
                } else {
                    if (!common.isResident) {
                        clearPushInfo()
                    }
                    return
                }
            }

        }
        //处理完成之后清空推送数据
        clearPushInfo()
    }

    //推送数据统计上报
    companion object {
        /**
         * Held in the companion, so one pending push is shared by every instance, and storing a
         * new one replaces any unreported push without reporting it.
         */
        private var currentPushInfo: PushInfo2? = null
        /**
         * Reports each stored push at most once because the field is nulled afterwards; with
         * nothing stored it does nothing.
         */
        fun clearPushInfo() {
            currentPushInfo?.let {
                PushStatsReporter.reportPushInfo(it)
                currentPushInfo = null
            }
        }

    }


    /**
     * 观察角标数据
     */
    fun observeBadge() {
        val host = activity ?: return
        // The activity is the lifecycle owner, so LiveData stops delivering and removes this
        // observer when the activity is destroyed.
        badge.observe(host, Observer {
            onBadgeChanged(host, it)
        })
    }

    /**
     * 根据启动来源设置页面索引
     *
     * @param type 推送来源类型
     */
    fun showNotificationIcon(type: Int) {
        // Maps a launch source to MainActivity.pageIndex; 15 only logs and leaves pageIndex
        // unchanged, and any unlisted value, 12 included, sets 8.
        when (type) {
            6 -> {
                Logger2.logTest("--桌面左上角的悬浮按钮（快速入口）")
                activity?.run {
                    pageIndex = 4
                }
            }
            10 -> {
                Logger2.logTest("--新手桌面授权引导结束")
                activity?.run {
                    pageIndex = 11
                }
            }
            11 -> {
                //亮屏推送
                Logger2.logTest("--亮屏推送")
                activity?.run {
                    pageIndex = 6
                }
            }
            15 -> {
                //负一屏
                Logger2.logTest("--负一屏")
            }
            8 -> {
                Logger2.logTest("--桌面首屏icon图标")
                activity?.run {
                    pageIndex = 5
                }
            }
            1 -> {
                Logger2.logTest("--系统图标")
                activity?.run {
                    pageIndex = 1
                }
            }
            4 -> {
                Logger2.logTest("--activity推送")
                activity?.run {
                    pageIndex = 2
                }
            }
            3 -> {
                Logger2.logTest("--普通通知推送")
                activity?.run {
                    pageIndex = 10
                }
            }
            5 -> {
                Logger2.logTest("--常驻通知栏")
                activity?.run {
                    pageIndex = 3
                }
            }
            14 -> {
                Logger2.logTest("--抽屉应用列表的图标")
                activity?.run {
                    pageIndex = 7

                }
            }
            else -> {
                activity?.run {
                    pageIndex = 8
                }
            }
        }
    }


    /**
     * Each showPanel helper selects the tab with that index and does nothing once the activity has
     * been released.
     */
    fun showPanel0() {
        activity?.selectTab(0)
    }

    fun showPanel1() {
        activity?.selectTab(1)
    }

    fun showPanel2() {
        activity?.selectTab(2)
    }

    fun showPanel3() {
        activity?.selectTab(3)
    }

    fun showPanel6() {
        activity?.selectTab(6)
    }

    // 延迟后切换调度器
    private fun onBadgeChanged(badge: MainActivity, num: Int?) {
        // Runs in the activity's lifecycleScope, so it is cancelled on destroy. It waits 100 ms on
        // Dispatchers.IO before switching to Dispatchers.Main.
        badge.lifecycleScope.launch(Dispatchers.IO) {
            delay(100)
            withContext(Dispatchers.Main) {
            }
        }
    }


}
