/*
 * Holds the images, texts and weather values a lock screen shows. Six constructor properties
 * describe the page images and the button, and mutable body properties carry background ids, alert
 * text and weather defaults in Fahrenheit. Only the constructor properties take part in equality,
 * hashing and toString.
 */
package app.beans.push_infos

import unnamed.ColoredText

data class LockScreenInfo(
    /**锁屏页面背景图*/
    var bgResId: Int = 0,
    /**锁屏中间图(折叠图)*/
    var contentResId: Int = 0,
    /**锁屏展开图*/
    var contentPicResId: Int = 0,
    /**按钮文案*/
    var btnText: String = "",
    /**按钮pag动画名*/
    var btnPagAnimName: String? = null,
    /**按钮文案资源id*/
    var btnTextResId: Int = 0
) {
    /**锁屏页面背景*/
    var bgResId1: Int = 0
    /**天气图标*/
    var bgWeatherResId: Int = 0
    /**预警信息*/
    var lockAlertGroup: ColoredText? = null

    /**锁屏页面中间背景*/
    var lockBgCenterResId: Int = 0

    var lockWeatherTipPair: Pair<Int, String>? = null

    /**天气*/
    var weather = "Sunny"

    /**温度*/
    var temperature = "80"

    /**低温*/
    var lowTem = "75℉"

    /**高温*/
    var highTem = "86℉"

    /**湿度*/
    var humidity = ""

    /**单位*/
    var unit = "°F"
    /**降雨概率，锁屏天气*/
    var lockRainPro: String = "0%"
    /**空气质量，锁屏天气*/
    var lockAir: String = "Good"

    /**风，锁屏天气*/
    var lockWind: String = "7.72 m/s"

    /**
     * Compares only the six constructor properties, so two instances that differ just in weather,
     * temperature or any other body property are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LockScreenInfo) return false
        if (bgResId != other.bgResId) return false
        if (contentResId != other.contentResId) return false
        if (contentPicResId != other.contentPicResId) return false
        if (btnText != other.btnText) return false
        if (btnPagAnimName != other.btnPagAnimName) return false
        if (btnTextResId != other.btnTextResId) return false
        return true
    }

    /**
     * Combines the same six properties as equals with the usual 31-multiplier scheme, with a null
     * btnPagAnimName adding 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = bgResId.hashCode()
        result = 31 * result + contentResId.hashCode()
        result = 31 * result + contentPicResId.hashCode()
        result = 31 * result + btnText.hashCode()
        result = 31 * result + (btnPagAnimName?.hashCode() ?: 0)
        result = 31 * result + btnTextResId.hashCode()
        return result
    }

    /**
     * Shows only the constructor properties, so body values such as weather never appear.
     */
    override fun toString(): String {
        return "DOL(bgResId=$bgResId, contentResId=$contentResId, contentPicResId=$contentPicResId, btnText=$btnText, btnPagAnimName=$btnPagAnimName, btnTextResId=$btnTextResId)"
    }


}
