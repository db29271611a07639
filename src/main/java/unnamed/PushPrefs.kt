/*
 * Keeps push-notification bookkeeping in one named preference store: when each kind of push was
 * last marked, sets of shown alert ids, storm names and scene timings, per-day shown flags, and
 * test switches. The store is created lazily on the first getPrefs call, and every accessor goes
 * through it. Mark methods stamp the current time minus one second; getters return 0, false, an
 * empty string or an empty set when a key was never written.
 */
package unnamed

object PushPrefs {
    private const val PREFS_NAME = "push_sp"

    // 延迟初始化
    @JvmField
    val prefsLazy = lazy {
        // Kotlin's default lazy is synchronized, so this runs once, on the first getPrefs call,
        // even with concurrent callers.
        createPrefs()
    }

    fun getPrefs(): PrefsStore = prefsLazy.value

    private const val KEY_USER_FULL_INTENT_CONFIRM = "key_user_full_intent_confirm"
    @JvmStatic
    fun markUserFullIntentConfirm() {
        // The same mark, set and get trio repeats for each timestamp key below, each under its own
        // key with a 0 default.
        setUserFullIntentConfirm(getTimeMinusOneSecond())
    }
    fun setUserFullIntentConfirm(value: Long) {
        getPrefs().putLong(KEY_USER_FULL_INTENT_CONFIRM, value, true)
    }
    fun getUserFullIntentConfirm(): Long {
        // Returns 0 when never marked, which reads the same as an explicitly stored 0.
        return getPrefs().getLong(KEY_USER_FULL_INTENT_CONFIRM, 0L)
    }

    private const val KEY_ACT_CONDITION_PUSH_TIMESTAMP = "KEY_ACT_CONDITION_PUSH_TIMESTAMP"
    @JvmStatic
    fun markActConditionPush() {
        setActConditionPushTimestamp(getTimeMinusOneSecond())
    }
    fun setActConditionPushTimestamp(value: Long) {
        getPrefs().putLong(KEY_ACT_CONDITION_PUSH_TIMESTAMP, value, true)
    }
    fun getActConditionPushTimestamp(): Long {
        return getPrefs().getLong(KEY_ACT_CONDITION_PUSH_TIMESTAMP, 0L)
    }

    private const val KEY_ACTIVITY_PUSH_TIMESTAMP = "KEY_ACTIVITY_PUSH_TIMESTAMP"
    fun setActivityPushTimestamp(value: Long) {
        getPrefs().putLong(KEY_ACTIVITY_PUSH_TIMESTAMP, value, true)
    }
    fun getActivityPushTimestamp(): Long {
        return getPrefs().getLong(KEY_ACTIVITY_PUSH_TIMESTAMP, 0L)
    }
    @JvmStatic
    fun markActivityPush() {
        setActivityPushTimestamp(getTimeMinusOneSecond())
    }

    private const val KEY_NOTIFICATION_TIMESTAMP = "KEY_NOTIFICATION_TIMESTAMP"
    fun setNotificationTimestamp(value: Long) {
        getPrefs().putLong(KEY_NOTIFICATION_TIMESTAMP, value, true)
    }
    fun getNotificationTimestamp(): Long {
        return getPrefs().getLong(KEY_NOTIFICATION_TIMESTAMP, 0L)
    }
    @JvmStatic
    fun markNotificationPush() {
        setNotificationTimestamp(getTimeMinusOneSecond())
    }

    private const val KEY_UNLOCK_PUSH_TIMESTAMP = "KEY_UNLOCK_PUSH_TIMESTAMP"
    @JvmStatic
    fun markUnlockPush() {
        setUnlockPushTimestamp(getTimeMinusOneSecond())
    }
    fun setUnlockPushTimestamp(value: Long) {
        getPrefs().putLong(KEY_UNLOCK_PUSH_TIMESTAMP, value, true)
    }
    fun getUnlockPushTimestamp(): Long {
        return getPrefs().getLong(KEY_UNLOCK_PUSH_TIMESTAMP, 0L)
    }

    private const val KEY_LAST_S_PERMAN_TIMESTAMP = "KEY_LAST_S_PERMAN_TIMESTAMP"
    fun getLastSPermanTimestamp(): Long {
        return getPrefs().getLong(KEY_LAST_S_PERMAN_TIMESTAMP, 0L)
    }

    private const val KEY_FIRST_START_APP_MILLIS = "KEY_FIRST_START_APP_MILLIS"
    @JvmStatic
    fun recordFirstStartAppMillis(nowMillis: Long) {
        // Write-once: a stored value is kept on later calls; since 0 means unset, passing 0 leaves
        // it unset and a later call can still record.
        if (getFirstStartAppMillis() == 0L) {
            getPrefs().putLong(KEY_FIRST_START_APP_MILLIS, nowMillis, true)
        }
    }
    @JvmStatic
    fun getFirstStartAppMillis(): Long {
        return getPrefs().getLong(KEY_FIRST_START_APP_MILLIS, 0L)
    }

    private const val KEY_HAD_SHOW_ALERT_ID = "key_had_show_alert_id"
    fun setAlertIds(value: Set<String>) {
        getPrefs().putStringSet(KEY_HAD_SHOW_ALERT_ID, value, true)
    }
    fun getAlertIds(): Set<String> {
        return getPrefs().getStringSet(KEY_HAD_SHOW_ALERT_ID, emptySet())
    }
    /**
     * Read-copy-write: the stored set is copied into a new LinkedHashSet, the id is added as text,
     * and the whole set is written back; adding an id already present leaves the contents
     * unchanged.
     */
    fun addAlertId(id: Int) {
        val set = LinkedHashSet<String>()
        set.addAll(getAlertIds())
        set.add(id.toString())
        setAlertIds(set)
    }

    private const val KEY_HAD_SHOW_EVENING = "key_had_show_evening"
    fun setHadShowEvening(value: Boolean) {
        // The key is prefixed with today's date in yyyy-MM-dd form plus an underscore, so the flag
        // reads false again once the date changes.
        getPrefs().putBoolean(getDateKeyPrefix() + KEY_HAD_SHOW_EVENING, value, true)
    }
    fun getHadShowEvening(): Boolean {
        return getPrefs().getBoolean(getDateKeyPrefix() + KEY_HAD_SHOW_EVENING, false)
    }

    private const val KEY_HAD_SHOW_MORNING = "key_had_show_morning"
    fun setHadShowMorning(value: Boolean) {
        getPrefs().putBoolean(getDateKeyPrefix() + KEY_HAD_SHOW_MORNING, value, true)
    }
    fun getHadShowMorning(): Boolean {
        return getPrefs().getBoolean(getDateKeyPrefix() + KEY_HAD_SHOW_MORNING, false)
    }

    private const val KEY_PUSH_PRIORITY_SHOWED_TIMING = "push_priority_showed_timing"
    fun setPriorityShowedTiming(value: Set<String>) {
        getPrefs().putStringSet(KEY_PUSH_PRIORITY_SHOWED_TIMING, value, true)
    }
    fun getPriorityShowedTiming(): Set<String> {
        return getPrefs().getStringSet(KEY_PUSH_PRIORITY_SHOWED_TIMING, emptySet())
    }
    /**
     * Same copy-add-write pattern as addAlertId, keyed by scene name.
     */
    fun addPriorityShowedTiming(scene: String) {
        val set = LinkedHashSet<String>()
        set.addAll(getPriorityShowedTiming())
        set.add(scene)
        setPriorityShowedTiming(set)
    }
    fun clearPriorityShowedTiming() {
        // Writes an empty set rather than removing the key, so later reads see an empty set either
        // way.
        setPriorityShowedTiming(emptySet())
    }

    private const val KEY_HAD_SHOW_RAINING = "key_had_show_raining"
    fun setRaining(value: String) {
        getPrefs().putString(KEY_HAD_SHOW_RAINING, value, true)
    }
    fun getRaining(): String {
        return getPrefs().getString(KEY_HAD_SHOW_RAINING, "")
    }

    private const val KEY_HAD_SHOW_STOP_RAIN = "key_had_show_stop_rain"
    fun setStopRain(value: String) {
        getPrefs().putString(KEY_HAD_SHOW_STOP_RAIN, value, true)
    }
    fun getStopRain(): String {
        return getPrefs().getString(KEY_HAD_SHOW_STOP_RAIN, "")
    }

    private const val KEY_HAD_SHOW_STORM_NAME = "key_had_show_storm_name"
    fun setStormNames(value: Set<String>) {
        getPrefs().putStringSet(KEY_HAD_SHOW_STORM_NAME, value, true)
    }
    fun getStormNames(): Set<String> {
        return getPrefs().getStringSet(KEY_HAD_SHOW_STORM_NAME, emptySet())
    }
    /**
     * Adding a name already present rewrites the set with the same contents.
     */
    fun addStormName(name: String) {
        val set = LinkedHashSet<String>()
        set.addAll(getStormNames())
        set.add(name)
        setStormNames(set)
    }

    private const val KEY_HAD_SHOW_SUNSET = "key_had_show_sunset"
    fun setHadShowSunset(value: Boolean) {
        // Date-scoped like the evening and morning flags, so it is false again on each new day.
        getPrefs().putBoolean(getDateKeyPrefix() + KEY_HAD_SHOW_SUNSET, value, true)
    }
    fun getHadShowSunset(): Boolean {
        return getPrefs().getBoolean(getDateKeyPrefix() + KEY_HAD_SHOW_SUNSET, false)
    }

    private const val SP_KEY_TEST_CONDITION_SCENE = "test_conditicon_scene_open"
    @JvmStatic
    fun getTestConditionScene(): String {
        // Defaults to "-1" when no test scene has been set.
        return getPrefs().getString(SP_KEY_TEST_CONDITION_SCENE, "-1")
    }

    @JvmStatic
    fun setTestConditionScene(value: String) {
        getPrefs().putString(SP_KEY_TEST_CONDITION_SCENE, value, true)
    }
    private const val SP_KEY_TEST_PUSH_DEFAULT_STYLE: String = "test_push_default_style"
    @JvmStatic
    fun getTestPushDefaultStyle(): Boolean {
        return getPrefs().getBoolean(SP_KEY_TEST_PUSH_DEFAULT_STYLE, false)
    }

    @JvmStatic
    fun setTestPushDefaultStyle(value: Boolean) {
        getPrefs().putBoolean(SP_KEY_TEST_PUSH_DEFAULT_STYLE, value, true)
    }

    // ----------------- 工具函数 -----------------
    fun getTimeMinusOneSecond(): Long {
        // 返回 (当前时间 - 1秒)
        return System.currentTimeMillis() - 1000L
    }

    fun getDateKeyPrefix(): String {
        // Uses the device's current time, so a change of day, or of the clock, makes the per-day
        // flags read from a different key.
        return formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd") + "_"
    }

    /**
     * 按名称创建 push 偏好存储
     */
    @JvmStatic
    fun createPrefs(): PrefsStore = PrefsStore.create(PREFS_NAME)
}
