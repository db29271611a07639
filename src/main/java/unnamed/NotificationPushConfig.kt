package unnamed

/**
 * 消息推送配置类
 *
 * @param appName 应用名称
 * @param iconResId 应用图标资源ID
 * @param pushWay 推送方式
 * @param notificationBtnPicResId 通知按钮图片资源ID
 * @param notificationBtnGifResId 通知按钮GIF资源ID
 * @param notificationBtnTextResId 通知按钮文本资源ID
 * @param acBtnPagAnimName 主页按钮PAG动画名称
 * @param btnText 按钮文本1
 * @param btnText1 按钮文本2
 * */
data class NotificationPushConfig(
    val appName: String,
    val iconResId: Int,
    val pushWay: String,
    val notificationBtnPicResId: Int,
    val notificationBtnGifResId: Int,
    val notificationBtnTextResId: Int,
    val acBtnPagAnimName: String,
    val btnText: String,
    val btnText1: String,
) {
    override fun toString(): String {
        return "DNP(appName=$appName, iconResId=$iconResId, pushWay=$pushWay, notificationBtnPicResId=$notificationBtnPicResId, notificationBtnGifResId=$notificationBtnGifResId, notificationBtnTextResId=$notificationBtnTextResId, acBtnPagAnimName=$acBtnPagAnimName, btnText=$btnText, btnText1=$btnText1)"
    }
}
