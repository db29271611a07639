/*
 * Holds one parsed attribution response. parseServerBean reads the JSON envelope and decrypts its
 * "data" string with CryptoUtil. It then puts the decrypted object back into the envelope and
 * copies its fields into Data and AttrData. Any parse or decrypt failure gives null.
 */
package unnamed

import org.json.JSONObject

class ServerAttBean(
    val code: Int,
    val timestamp: Long,
    val description: String,
    val originBodyString: String,
    val attrData: AttrData,
    val data: Data
) {

    override fun toString(): String {
        return "ServerAttBean(code=$code, timestamp=$timestamp, description='$description', originBodyString='$originBodyString', attrData=$attrData, data=$data)"
    }

    class Data(
        val isHit: Boolean,
        val hitType: String,
        val ms: String,
        val cam: String,
        val adg: String,
        val ads: String
    ) {
        override fun toString(): String {
            // The labels follow the JSON keys hit and hit_type rather than the property names.
            return "Data(hit=" + this.isHit + ", hit_type='" + this.hitType + "', ms='" + this.ms + "', cam='" + this.cam + "', adg='" + this.adg + "', ads='" + this.ads + "')"
        }
    }

    companion object {
        fun parseServerBean(bodyString: String): ServerAttBean? {
            try {
                DebugLogger2.logDebug("AttrSdk", "parseData bodyString=$bodyString")
                val responseBodyJson = JSONObject(bodyString)
                val dataString = CryptoUtil.decrypt(responseBodyJson.optString("data"))
                DebugLogger2.logDebug("AttrSdk", "parseData decrypt bodyString=$dataString")
                // The decrypted text must be a JSON object. Otherwise this throws, and the method
                // returns null.
                val dataJson = JSONObject(dataString)
                // The data field is replaced before the envelope is serialised, so
                // originBodyString holds decrypted data instead of ciphertext.
                responseBodyJson.put("data", dataJson)
                // Missing keys default to false or an empty string rather than failing.
                val data = Data(
                    dataJson.optBoolean("hit", false),
                    dataJson.optString("hit_type", ""),
                    dataJson.optString("ms", ""),
                    dataJson.optString("cam", ""),
                    dataJson.optString("adg", ""),
                    dataJson.optString("ads", "")
                )
                // AttrData takes only the four string fields, so hit and hit_type are kept only in
                // Data.
                val attrData = AttrData(data.ms, data.cam, data.adg, data.ads)
                // A missing code or timestamp becomes 0, and a missing description becomes an
                // empty string.
                return ServerAttBean(
                    responseBodyJson.optInt("code", 0),
                    responseBodyJson.optLong("timestamp", 0),
                    responseBodyJson.optString("description", ""),
                    responseBodyJson.toString(),
                    attrData,
                    data
                )

            } catch (e: Exception) {
                // The error is only logged, so callers see just the null result.
                DebugLogger2.logError("AttrSdk", "ServerAttBean parseData error:" + e.message)
            }
            return null
        }
    }
}
