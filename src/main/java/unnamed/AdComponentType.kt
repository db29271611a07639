/*
 * Enumerates ad component kinds, each carrying the lowercase string key that KeyProvider requires.
 */
package unnamed

// 定义一个枚举类，代表不同的广告组件类型
enum class AdComponentType(override val key: String) : KeyProvider {
    // Mraid 类型，通常用于富媒体广告
    Mraid("mraid"),

    // 视频广告
    Video("video"),

    // 图片广告
    Image("image"),

    // 文本标签广告
    Label("label"),

    // 倒计时
    Countdown("countdown"),

    // 进度
    Progress("progress");

    companion object
}
