/*
 * Holds one tab entry read from JSON, keeps that JSON as its string form, and becomes an AdRequest
 * once bind supplies an AdRequestConfig. parse reads each field with a default, so a missing key
 * leaves that field at its default instead of failing.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

open class TabInfo(
    val tag: String,
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val activeIconUrl: String,
    val badgeCount: Int,
    val text: String,
    val ctaText: String,
    val ctaSubtext: String,
    val link: String,
    val extra: String,
    val extraSecondary: String,
    val items: List<Map<String, JSONObject>>,
    val style: DownloadRequest
) {

    /**
     * Only parse fills this; toString returns it.
     */
    var rawJson: String = ""

    /**
     * Copies every field unchanged and adds config.
     */
    fun bind(config: AdRequestConfig): AdRequest {
        return AdRequest(
            tag = tag,
            title = title,
            subtitle = subtitle,
            iconUrl = iconUrl,
            activeIconUrl = activeIconUrl,
            badgeCount = badgeCount,
            text = text,
            ctaText = ctaText,
            ctaSubtext = ctaSubtext,
            link = link,
            extra = extra,
            extraSecondary = extraSecondary,
            items = items,
            style = style,
            config = config
        )
    }

    override fun toString(): String {
        return rawJson
    }

    companion object {
        // Keeps only the members of each array entry whose values are JSON objects
        fun parseObjectList(array: JSONArray?): List<Map<String, JSONObject>> {
            val result = mutableListOf<Map<String, JSONObject>>()
            // A null array yields an empty list, and entries that are not objects are skipped. For
            // example, [{"a":{},"b":1},5] gives [{a={}}].
            array ?: return result
            for (i in 0 until array.length()) {
                val obj = array.optJSONObject(i) ?: continue
                val map = HashMap<String, JSONObject>()
                for (key in obj.keys()) {
                    val child = obj.optJSONObject(key)
                    if (child != null) {
                        map[key] = child
                    }
                }
                if (map.isNotEmpty()) {
                    result.add(map)
                }
            }
            return result
        }

        fun parse(obj: JSONObject): TabInfo {
            val meta = obj.optJSONObject(Labels.metaKey)
            val tag = obj.optString(Labels.tagKey, "")
            val title = obj.optString(Labels.titleKey, "")
            val subtitle = obj.optString(Labels.subtitleKey, "")
            // The icon URLs come from the nested meta object and are empty when meta or the key is
            // missing.
            val iconUrl = meta?.optString(Labels.iconUrlKey) ?: ""
            val activeIconUrl = meta?.optString(Labels.activeIconUrlKey) ?: ""
            // badgeCount is -1 when the key is absent or its value cannot be converted to a
            // number.
            val badgeCount = obj.optInt(Labels.badgeCountKey, -1)
            val text = obj.optString(Labels.textKey, "")
            val ctaText = obj.optString(Labels.ctaTextKey, "")
            val ctaSubtext = obj.optString(Labels.ctaSubtextKey, "")
            val link = obj.optString(Labels.linkKey, "")
            val extra = obj.optString(Labels.extraKey, "")
            val extraSecondary = obj.optString(Labels.extraSecondaryKey, "")
            val items = parseObjectList(obj.optJSONArray(Labels.itemsKey))
            val sObj = obj.optJSONObject(Labels.styleKey)
            // A missing style object is parsed as an empty JSONObject rather than passed as null.
            val style = DownloadRequest.fromJson(sObj ?: JSONObject())

            return TabInfo(
                tag, title, subtitle, iconUrl, activeIconUrl, badgeCount, text, ctaText,
                ctaSubtext, link, extra, extraSecondary, items, style
            ).apply {
                // Stores the source JSON so that toString reproduces the input object.
                rawJson = obj.toString()
            }
        }
    }
}
