// Stand-in for the Kwai Ads SDK (com.kwai.network), which no registry here serves: the SDK's implementation, its version.
package com.kwai.network.sdk.impl

class KwaiAdSDKImpl {
    fun getSDKVersion(): String = VERSION

    companion object {
        const val VERSION = "0.0.0-standin"
    }
}
