package unnamed

import org.json.JSONObject

/** The config server's answer: its code, the ETag of the config and the config itself (Base64). */
class ApiResponse(val code: Int, val etag: String, val body: String) {
    override fun toString(): String = "ApiResponse(code=$code, etag=$etag)"

    companion object {
        const val SUCCESS_CODE = 200

        fun parse(json: String): ApiResponse {
            val obj = JSONObject(json)
            return ApiResponse(obj.optInt("code", -1), obj.optString("etag"), obj.optString(Labels.bodyKey))
        }
    }
}
