// Stand-in for the Kwai Ads SDK (com.kwai.network), which no registry here serves: the settings the SDK starts with.
package com.kwai.network.sdk.api

class SdkConfig private constructor(
    val appId: String,
    val token: String,
    val debug: Boolean,
    val initCallback: KwaiInitCallback?,
) {
    class Builder {
        private var appId = ""
        private var token = ""
        private var debug = false
        private var initCallback: KwaiInitCallback? = null

        fun appId(appId: String) = apply { this.appId = appId }

        fun token(token: String) = apply { this.token = token }

        fun debug(debug: Boolean) = apply { this.debug = debug }

        fun setInitCallback(callback: KwaiInitCallback) = apply { initCallback = callback }

        fun build() = SdkConfig(appId, token, debug, initCallback)
    }
}
