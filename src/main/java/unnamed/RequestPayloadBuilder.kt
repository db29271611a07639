/*
 * Assembles JSON payloads for network calls: a device-info object, and an encrypted request body
 * paired with matching headers.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import org.json.JSONObject

object RequestPayloadBuilder {

    @JvmStatic
    fun buildDeviceInfo() : JSONObject {
        val context = Utils.getApp()
        val jsonObject = JSONObject()
        val deviceId = DeviceIdProvider2.getAdvertisingId(context)
        val basicInfo = JSONObject()
        val productId = JsonResourceLoader.getPrimaryInt(context)
        basicInfo.put("productId", productId)
        // The advertising id fills both uuid and android_id, so the two fields always carry the
        // same value.
        basicInfo.put("uuid", deviceId)
        basicInfo.put("android_id", deviceId)
        jsonObject.put("basic", basicInfo)
        return jsonObject
    }

    @JvmStatic
    fun buildEncryptedRequest(apiHost: String, apiUrl: String, json: String): Pair<JSONObject, Map<String, String>> {
        // Null params become an empty map. The encrypted JSON is the only body field, and the
        // headers come from an AnalyticsEvent2 stamped with the current time.
        val params = UrlParams.buildParams(apiHost, apiUrl) ?: HashMap()
        val requestData = CryptoUtils.aesEncrypt(json)
        val request: SignedRequest2 = AnalyticsEvent2(
            requestData,
            System.currentTimeMillis(),
            params
        )
        val body = JSONObject()
        body.put("request_data", requestData)
        return body to request.buildHeaders().toMap()
    }
}
