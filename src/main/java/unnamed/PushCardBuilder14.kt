package unnamed

import android.content.Context
import app.beans.push_infos.PushInfo
import app.beans.push_infos.PushInfo2

/** Abnormal heart-rate card (p_heart_abnormal): the heart card's art under its own scene. */
class PushCardBuilder14 : BasePushHandler(), PushBuilder {
    override fun buildPush(context: Context, commonInfo: NotificationPushConfig, showPush: PushCardCallback): PushInfo2 =
        HeartPushBuilder().buildPush(context, commonInfo, showPush).also {
            it.pushCommonInfo = PushInfo("p_heart_abnormal", "心率异常", commonInfo.pushWay)
            fillPushInfos(it, cache.current())
        }
}
