package unnamed

import org.json.JSONObject

/** One tab of an ad slot's settings: its label, title and own settings, bound to a request by [AdRequest.bindTab]. */
class TabData(val label: String, val title: String, val settings: JSONObject)
