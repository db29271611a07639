package app.beans.push_infos

/**
 * 大标签通知栏布局信息
 */
class NotificationBigInfo (
                                var smallPicResId: Int,//小图标

                                //通知 标题
                                var titleResId: Int,
                                //通知内容
                                var contentResId: Int,

                                var bgResId: Int,
                                var btnBgResId: Int = 0,
                                var btnGifResId: Int = 0,
                                var btnTextResId: Int = 0,//文字

                                var titleText: String = "",//标题资源

                                var titlePicResId: Int = 0,
                                var addressText: String = "",
                                var addressTitlePicResId: Int = 0,
                                var emptyContentPicResId: Int = 0,
                                var emptyContentResId: Int = 0,
                                var isNoDataShow: Boolean = false,
                                val replaceList: MutableList<String> = mutableListOf(),
                                val replaceColors: MutableList<Int> = mutableListOf()
										)
