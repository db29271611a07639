// Stand-in for the Kwai Ads SDK (com.kwai.network), which no registry here serves: told once the SDK has started.
package com.kwai.network.sdk.api

interface KwaiInitCallback {
    fun onSuccess()

    fun onFail(errorCode: Int, errorMsg: String)
}
