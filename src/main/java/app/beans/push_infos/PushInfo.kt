/*
 * Describes one push: the scene it targets and how it is delivered through pushWay, which defaults
 * to "notification". Mutable flags and URLs are set after construction. isActivityPush and
 * isNotificationPush classify pushWay, and equality, hashing and toString use only pushScene,
 * pushSceneName and pushWay.
 */
package app.beans.push_infos

data class PushInfo(
    /**推送到哪个场景*/
    var pushScene: String,
    /**推送场景名称*/
    var pushSceneName: String,
    /**推送方式*/
    var pushWay: String = "notification"
) {
    /**应用Icon*/
    var appIconResId: Int? = null
    /**应用名称*/
    var appName: String = ""
    /**是否使用默认样式*/
    var isDefaultStyle: Boolean = false

    @Deprecated(message = "不需要判具体类型了")
    var beanType: String = "PushBean"
    /**
     * 是否可滑动关闭
     */
    var canSwipeClose: Boolean = false
    /**额外信息，json字符串形式*/
    var extJsonInfo: String? = null
    var hadFullIntentPer:Boolean = false
    var isFromAlarm: Boolean = false
    var isFromFullIntent: Boolean = false
    /**是否常驻*/
    var isResident: Boolean = false
    /**是否锁屏下活页推送*/
    var isScreenOff: Boolean = false
    /**是否亮屏下活页推送*/
    var isScreenOn: Boolean = false
    /**
     * 是否为滑动解锁页面
     */
    var isSwipeUnlockAct: Boolean = false
    var isTiming: Boolean = false
    /**是否要请求解锁*/
    var isUnlock: Boolean = false
    /**
     * 是否是web推送
     **/
    var isWebPush: Boolean = false
    /** 推送的埋点bean*/
    var pushTrackBean: PushSettings? = null
    var targetUrl: String? = null
    /**
     * web推送地址
     */
    var webUrl: String? = null

    /**
     * 非状态栏通知
     */
    val isActivityPush: Boolean
        get() = pushWay in arrayOf("activity", "floating_window")
    /**
     * Exact match only. A pushWay of "activity" or "floating_window" is an activity push instead,
     * and any other value makes both properties false.
     */
    val isNotificationPush: Boolean
        get() = pushWay == "notification"


    /**
     * Compares only the three constructor properties, so two pushes to the same scene and way are
     * equal even when their flags or URLs differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushInfo) return false
        if (pushScene != other.pushScene) return false
        if (pushSceneName != other.pushSceneName) return false
        if (pushWay != other.pushWay) return false
        return true
    }

    override fun hashCode(): Int {
        var result = pushScene.hashCode()
        result = 31 * result + pushSceneName.hashCode()
        result = 31 * result + pushWay.hashCode()
        return result
    }

    /**
     * Lists only the constructor properties.
     */
    override fun toString(): String {
        return "DOK(pushScene=$pushScene, pushSceneName=$pushSceneName, pushWay=$pushWay)"
    }


}
