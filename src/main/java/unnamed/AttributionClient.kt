/*
 * Sends an attribution query and hands the outcome to the caller's OkHttp Callback.
 * queryAttribution builds a JSON body from the package name and the provider values. encryptBody
 * encrypts that body with CryptoUtil and wraps it with a timestamp. The wrapper is then signed
 * with SignUtil and posted through the shared client. One timestamp feeds the wrapper, the sign
 * payload and the "timestamp" header. Extra headers come from CryptoUtil.buildHeaders, keyed on
 * the URL host and the fixed path.
 */
package unnamed

import android.content.Context
import java.io.IOException
import java.net.URL
import java.security.GeneralSecurityException
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object AttributionClient {
    /**
     * One client serves every query, with a 10 s connect timeout and 30 s read and write timeouts.
     */
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     *  生成body数据
     */
    fun encryptBody(bodyDataStr: String, timestamp: Long): String {
        // Errors never leave this method. A failed encryption puts an empty request_data, and the
        // outer catch keeps whatever was already put, so a JSON string still comes back.
        val finalParams = JSONObject()

        try {
            DebugLogger2.logDebug("AttrSdk", "request origin params：$bodyDataStr")

            val requestData = try {
                CryptoUtil.encrypt(
                    "AES_KEY_PLACEHOLDER",
                    "AES_IV_PLACEHOLDER", bodyDataStr
                ).apply {
                    DebugLogger2.logDebug("AttrSdk", "request params encrypt after：$this")
                }
            } catch (e: Exception) {
                DebugLogger2.logError("AttrSdk","request params encrypt error：${e.message}")
                ""
            }

            finalParams.put("request_data", requestData)
            finalParams.put("timestamp", timestamp)
        } catch (e: Exception) {
            DebugLogger2.logError("AttrSdk", "createBodyData error: ${e.message}")
        }

        DebugLogger2.logDebug("AttrSdk", "request final params：$finalParams")

        return finalParams.toString()
    }

    /**
     * 查询归因信息
     */
    fun queryAttribution(
        context: Context,
        finalUrl: String,
        callback: Callback
    ) {
        // The timestamp is taken once, so the body wrapper, the signature and the header all carry
        // the same value.
        val timestamp = System.currentTimeMillis()
        val reqId = UUID.randomUUID()
        DebugLogger2.logDebug("AttrSdk", "queryAttr finalUrl=$finalUrl, originPath=/service_attr/attribution/info")
        val sequenceAttrNo = AttrSdkConstant.getProviderKey()

        //真正请求的数据体
        val bodyData = JSONObject()
        bodyData.put("req_id", reqId)
        bodyData.put("api_version", "v1.0")
        bodyData.put("bundle", context.packageName)
        bodyData.put("attribution_id", sequenceAttrNo)
        bodyData.put("device_id", AttrSdkConstant.getProviderSecret())
        val bodyDataStr = bodyData.toString()

        // This encrypted wrapper string is both the posted body and the signed payload, so the two
        // must stay the same string.
        val encryptedBodyStr = encryptBody(bodyDataStr, timestamp)
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = encryptedBodyStr.toRequestBody(mediaType)

        // This stays null if the URL fails to parse or buildHeaders throws, and the request then
        // goes out without those headers.
        var headerMap: MutableMap<String, String?>? = null
        try {
            val url = URL(finalUrl)
            val domain = url.host
            headerMap = CryptoUtil.buildHeaders(domain, "/service_attr/attribution/info")
            DebugLogger2.logDebug(
                "AttrSdk",
                "Url V3 api encrypt:originPath=/service_attr/attribution/info headerMap=$headerMap"
            )
        } catch (e: Exception) {
            DebugLogger2.logError("AttrSdk","Url V3 encrypt error:${e.message}")
        }
        // This stays empty when getInitVector throws, and then no "invector" header is added.
        var initVectorHex = ""
        try {
            initVectorHex = CryptoUtil.getInitVector("AES_IV_PLACEHOLDER")
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
        }
        // 计算签名

        val encodedBody = encryptedBodyStr
        // The salt goes before, between and after the body and timestamp. With salt S, body B and
        // timestamp 123, the payload is "SBS123S".
        val signPayload = (
                SignUtil.getSalt() + encodedBody
                        + SignUtil.getSalt() + timestamp
                        + SignUtil.getSalt()
                )

        val sign = SignUtil.sign(signPayload)

        val builder = Request.Builder()
            .url(finalUrl)
            .addHeader("timestamp", timestamp.toString())
            //固定写死
            .addHeader("encoder", "s0514")
            .addHeader("sign", sign)
            .post(body)
        if (initVectorHex.isNotEmpty() && initVectorHex.length > 0) {
            builder.addHeader("invector", initVectorHex)
        }
        // These are appended with addHeader after the fixed headers. A name that repeats one
        // already set adds a second header instead of replacing it.
        if (headerMap != null) {
            for ((key, value) in headerMap) {
                builder.addHeader(key, value!!)
            }
        }

        val request = builder.build()
        DebugLogger2.logDebug("AttrSdk", "queryAttr headers=" + request.headers)
        val call = client.newCall(request)
        // The check runs after the Call is created so the callback gets a real Call. The failure
        // is reported synchronously on the caller's thread, and nothing is enqueued.
        if (sequenceAttrNo.isEmpty()) {
            callback.onFailure(call, IOException("attribution_id is empty"))
            return
        }
        call.enqueue(callback)
    }
}
