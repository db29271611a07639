package app.beans.push_infos

/**
 * 解锁标签信息
 */
data class AcCardInfo(
        var bgResId:Int = 0,
        var contentResId: Int = 0,//文案 图片
        var titleText: String = "",//标题资源
        var titlePicResId: Int = 0,
        var addressText: String = "",
        var addressTitlePicResId: Int = 0,
        var emptyContentPicResId: Int = 0,
        var emptyContentResId: Int = 0,
        var btnText: String = "" ,
        var btnPagAnimName: String? = null,
        var btnTextResId: Int = 0,
        var isNoDataShow: Boolean = false,
        val replaceList: MutableList<String> = mutableListOf(),
        val replaceColors: MutableList<Int> = mutableListOf(),

        var isMatching: Boolean = false,//默认不匹配
        var bgCardResId:Int = 0//卡片背景
)
