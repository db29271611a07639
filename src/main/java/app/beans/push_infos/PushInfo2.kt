package app.beans.push_infos

import unnamed.PushCardCallback

/**
 * 锁屏卡片信息
 */
class PushInfo2(var pushCommonInfo: PushInfo ?=null,
                var acCardInfo: AcCardInfo ?=null,//解锁时，卡片数据
                var acFullInfo: LockScreenInfo ?=null,
                var notificationSmallInfo: PushViewStyle? = null,//小标签通知栏布局信息
                var notificationBigInfo: NotificationBigInfo? = null,
												@Transient var showPush: PushCardCallback?

)
