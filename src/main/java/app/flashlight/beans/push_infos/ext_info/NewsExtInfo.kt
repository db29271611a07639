/*
 * Carries an API flag and a news id, and turns them into a JSON string through JsonUtil2.
 */
package app.flashlight.beans.push_infos.ext_info

import unnamed.JsonUtil2

data class NewsExtInfo(
    var apiFlag: String,
    var newsId: String
) {

    /**
     * 转json字符串
     */
    fun toJson() = JsonUtil2.toJson(this)

    companion object {

    }

}
