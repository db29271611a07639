/*
 * Bundles resource ids for a push view's picture, texts and backgrounds; optional ids default to
 * zero and replaceList starts empty.
 */
package app.beans.push_infos

class PushViewStyle(
    var smallPicResId: Int,
    var titleResId: Int,
    var contentResId: Int,
    var bgResId: Int,
    var btnBgResId: Int = 0,
    var btnGifResId: Int = 0,
    var btnTextResId: Int = 0,
    var isNoDataShow: Boolean = false,
    var emptyContentResId: Int = 0,
    val replaceList: MutableList<String> = mutableListOf()
)
