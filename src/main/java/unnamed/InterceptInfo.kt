package unnamed

/**
 * Why a push was held back; [code] is the number the interception report sends.
 */
enum class InterceptReason(val code: Int) {
    PUSH_SWITCH(1),
    FOREGROUND(2),
    LANDSCAPE_SCREEN(3),
    LOCK(4),
    START_TIME(5),
    TIME_NOT_ARRIVED(6),
    NOT_PERMISSION(7),
    NOT_MEET_INTERVAL(8),
    SCREEN_OFF_SWITCH(9),
    UNLOCK_SWITCH(10),
    SCREEN_SWITCH(11),
    SCREEN_OFF_ALREADY_EXIT(12),
    NO_DATE_OR_SCENE(13)
}

/**
 * What the interceptors judge: the push way and the event that triggered it (screen on, unlock,
 * timed, screen off, the swipe-closed full-screen page), the permission state, and, once a check
 * fails, the [reason] that PushStatsReporter reports.
 */
class InterceptInfo(
    var way: String,
    /** Screen-on trigger (亮屏). */
    val isBright: Boolean,
    /** Unlock trigger (解锁). */
    val isUnlock: Boolean,
    /** Timed trigger (定时). */
    val isTiming: Boolean,
    val isSecondPush: Boolean,
    val isActivityWay: Boolean,
    val canShowActivity: Boolean,
    val hasNotificationPermission: Boolean
) {
    @set:JvmName("assignReason")
    lateinit var reason: InterceptReason

    /** Screen-off trigger (熄屏). */
    var isScreenOff = false
        private set

    /** The swipe-closed full-screen page asks for the unlock page. */
    var isSuspended = false
        private set

    /** A condition push (set by the condition flow). */
    private var checkFlag = false

    var isMieping = false
        private set
    var isJiesuo = false
        private set

    val isScreenOn: Boolean get() = isBright
    val isAutoUpgrade: Boolean get() = isUnlock
    val isLiangping: Boolean get() = isBright
    /**
     * Read by the report with [isJiesuo]: when neither is set the failure is reported as timed
     * (定时), else as unlock (解锁); so it holds for the unlock trigger.
     */
    val isDingshi: Boolean get() = isUnlock
    val isTimeFailedCondition: Boolean get() = checkFlag
    val pushDetail: InterceptReason get() = reason

    fun pushWay(): String = way

    fun setFlag(screenOff: Boolean) = setScreenOffFlag(screenOff)

    fun setScreenOffFlag(screenOff: Boolean) {
        isScreenOff = screenOff
    }

    fun setActivityFlag(suspended: Boolean) {
        isSuspended = suspended
    }

    fun setCheckFlag(check: Boolean) {
        checkFlag = check
    }

    fun setReason(reason: InterceptReason) {
        this.reason = reason
    }

    fun setInterceptReason(reason: InterceptReason) = setReason(reason)

    /** Screen off counts as 熄屏; the unlock page after a swipe-close counts as 解锁. */
    fun prepareReport() {
        isMieping = isScreenOff
        isJiesuo = isSuspended
    }

    fun clearCardInfo() {
        checkFlag = false
    }

    fun clearSceneInfo() {
        way = ""
    }
}
